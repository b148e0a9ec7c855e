/*
 * Declares callbacks for an ad's lifecycle, each keyed by ad unit id; later stages also pass a
 * JRGAdObject, and response, start and complete report success.
 */
package com.melbevo.garrolin.ads.interfaces;

import com.melbevo.garrolin.ads.objects.JRGAdObject;

public interface JRGAdListener {

    public void onAdRequest(String ad_unit_id);
    public void onAdResponse(String ad_unit_id, JRGAdObject adObject, boolean isSuccess);
    public void onAdCallback(String ad_unit_id, JRGAdObject adObject);
    public void onAdStart(String ad_unit_id, JRGAdObject adObject, boolean success);
    public void onAdComplete(String ad_unit_id, JRGAdObject adObject, boolean success);

}
