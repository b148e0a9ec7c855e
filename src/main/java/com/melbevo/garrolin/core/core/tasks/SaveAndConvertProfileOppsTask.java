package com.melbevo.garrolin.core.core.tasks;

import android.os.AsyncTask;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.tasks.cache.OpportunityThumbnailCache;

import java.util.List;

/**
 * Stores a profile_opportunities reply for its view on a background thread (the opportunities,
 * and for DASH the scratch games too, through ClientContent's conversion), queues the tiles'
 * images on the cache when one is given and precaching is on, then hands the reply to the
 * callback on the main thread. objects[0] is the reply, objects[1] the view, objects[2] the
 * callback (null when ClientContent answered the caller already), objects[3] the cache (may be
 * null) and the optional objects[4] a Boolean precache (true when left out).
 */
public class SaveAndConvertProfileOppsTask extends AsyncTask<Object, Void, ProfileOpportunitiesResponse> {

    private static final String TAG = "SaveAndConvertProfileOppsTask";
    private NetworkCallback<ProfileOpportunitiesResponse> networkCallback;

    @SuppressWarnings("unchecked")
    @Override
    protected ProfileOpportunitiesResponse doInBackground(Object... objects) {
        ProfileOpportunitiesResponse profileOpportunitiesResponse = (ProfileOpportunitiesResponse) objects[0];
        String view = (String) objects[1];
        networkCallback = (NetworkCallback<ProfileOpportunitiesResponse>) objects[2];
        OpportunityThumbnailCache cache = (OpportunityThumbnailCache) objects[3];
        boolean precache = objects.length < 5 || (Boolean) objects[4];

        List<OpportunityThumbnail> opportunityThumbnails = ClientContent.INSTANCE
                .convertFromProfileOpportunitiesResponseToOpportunityThumbnailList(profileOpportunitiesResponse, view);
        if (cache != null && precache) {
            cache.precache(GarrolinCore.getInstance(), opportunityThumbnails);
        }
        return profileOpportunitiesResponse;
    }

    @Override
    protected void onPostExecute(ProfileOpportunitiesResponse profileOpportunitiesResponse) {
        if (networkCallback != null) {
            networkCallback.onSuccess(profileOpportunitiesResponse);
        }
    }
}
