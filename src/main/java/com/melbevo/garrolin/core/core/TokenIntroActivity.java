/*
 * Shows a token tutorial screen built from the JSON in the "step_content" intent extra, which is
 * parsed twice: into TokenTutorialContent for the title, main image and two URL lists, and into
 * OnboardingEventsContent for the view event tagged at the end of onCreate. Each URL list becomes
 * image views by calling ImageAdapter.getView directly and appending the results to a
 * LinearLayout. The screen closes with RESULT_OK on the done button, or during onCreate when
 * either list has fewer than two URLs.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.steps.contents.OnboardingEventsContent;
import com.melbevo.garrolin.core.core.steps.contents.TokenTutorialContent;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;

import java.util.List;

public class TokenIntroActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_intro);

        // Both parses read the same extra and differ only in the GsonUtils method and target
        // class.
        final TokenTutorialContent mStepContent = GsonUtils.getInstance()
                .getHackyGsonFromJson(IntentUtils.getString(getIntent(), "step_content"),
                        TokenTutorialContent.class);

        OnboardingEventsContent eventsContent = GsonUtils.getInstance()
                .getGsonFromJson(IntentUtils.getString(getIntent(), "step_content"),
                        OnboardingEventsContent.class);

        TextView titleTextView = (TextView) findViewById(R.id.title);
        ImageView leprechaunImageView = (ImageView) findViewById(R.id.leprechaun);

        titleTextView.setText(mStepContent.getTitle());
        GlideUtils.loadImage(GlideUtils.getRequestManager(this), mStepContent.getLuckyImageURL(),
                leprechaunImageView, null);

        findViewById(R.id.tokenIntroDoneBtn).setOnClickListener(this);

        // At least two URLs are needed: a single contest image falls to the else branch and closes
        // the screen, while three URLs add three image views.
        if (!EmptyUtils.isListEmpty(mStepContent.getContestsImageURLs()) && mStepContent.getContestsImageURLs().size() > 1) {
            List<String> contests = mStepContent.getContestsImageURLs();
            ImageAdapter contestsImageAdapter = new ImageAdapter(TokenIntroActivity.this, contests);
            LinearLayout contestsScrollView = (LinearLayout) findViewById(R.id.tokenIntroContests);
            // Passing null as the convert view makes getView inflate a fresh item for every
            // position.
            for (int i = 0; i < contestsImageAdapter.getCount(); i++) {
                View item = contestsImageAdapter.getView(i, null, null);
                if(item != null) {
                    contestsScrollView.addView(item);
                }
            }
        } else {
            // finish() does not leave onCreate, so the rewards block and the view event below
            // still run after this branch.
            setResult(RESULT_OK);
            finish();
        }

        if (!EmptyUtils.isListEmpty(mStepContent.getRewardsImageURLs()) && mStepContent.getRewardsImageURLs().size() > 1) {
            List<String> rewards = mStepContent.getRewardsImageURLs();
            ImageAdapter rewardsImageAdapter = new ImageAdapter(TokenIntroActivity.this, rewards);
            LinearLayout rewardsScrollView = (LinearLayout) findViewById(R.id.tokenIntroRewards);
            for (int i = 0; i < rewardsImageAdapter.getCount(); i++) {
                View item = rewardsImageAdapter.getView(i, null, null);
                if(item != null) {
                    rewardsScrollView.addView(item);
                }
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }

        //tag on viewing screen event
        EventHandler.getInstance().tagOnboardingViewEvent(eventsContent);
    }

    /**
     * Registered only on the done button, so any click here ends the screen with RESULT_OK.
     */
    @Override
    public void onClick(View v) {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Acts as a view factory: getView turns one URL into one inflated item view that loads that
     * image.
     */
    private class ImageAdapter extends BaseAdapter {

        private final List<String> mData;
        private final LayoutInflater mInflater;


        public ImageAdapter(Context context, List<String> data) {
            // getView later passes this inflater's context to GlideUtils for the request manager.
            mInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder vh;
            // A null convertView inflates token_intro_image and tags it with a new ViewHolder; a
            // reused view gets its holder back from the tag, so the lookup runs once per view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.token_intro_image, parent, false);
                ImageView iv = (ImageView) convertView.findViewById(R.id.tokenIntroImageView);
                vh = new ViewHolder(iv);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // The URL is stored on the holder before loading, so a reused view records which image
            // it now shows.
            vh.mItem = mData.get(position);
            GlideUtils.loadImage(GlideUtils.getRequestManager(mInflater.getContext()), vh.mItem,
                    vh.mImageView, null);
            return convertView;
        }

        /**
         * Holds the image view of a 'token_intro_image' item and the URL shown in it.
         */
        private final class ViewHolder {

            private String mItem;
            private final ImageView mImageView;

            public ViewHolder(ImageView iv) {
                mImageView = iv;
            }

        }

    }

}
