/*
 * Shows either the privacy policy or the terms and conditions page in a WebView. An intent extra
 * picks the action bar title and the URL property. The URL reaches a nested fragment through its
 * arguments and is loaded when that fragment's view is created. Back from the action bar, the home
 * item or the system closes the screen without a transition animation.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.garrolin.scratch.lib.R;

/**
 * Implements the action bar's back listener so that its back button takes the same path as the
 * system back key.
 */
public class WebViewActivity extends GarrolinBaseFragmentActivity implements NewActionBar.OnBackButtonClickListener {

    /**
     * Intent extra key that holds a serialized AssetType value.
     */
    public static final String EXTRA = "ASSET_TYPE";

    public enum AssetType{ PRIVACY_POLICY, TERMS_AND_CONDITIONS}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // The extra must be an AssetType. The switch then sets both the title and the URL from it;
        // the privacy_policy_url and terms_conditions_url settings point the pages at this machine.
        AssetType assetType = (AssetType) getIntent().getSerializableExtra(EXTRA);

        // Each case sets the title from a string resource and then loads the URL read from the
        // matching property key.
        switch (assetType){
            case PRIVACY_POLICY:
                setupActionBar(R.string.action_privacy_policy);
                setupFragments(PropertyUtils.getProperty("privacy_policy_url", "https://site.example/privacy-policy"));
                break;
            case TERMS_AND_CONDITIONS:
                setupActionBar(R.string.action_terms_and_conditions);
                setupFragments(PropertyUtils.getProperty("terms_conditions_url", "https://site.example/terms-conditions"));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity with no transition animation; other items go to the
        // default handling.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Called after super so the closing transition is replaced with none.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackButtonClick() {
        onBackPressed();
    }

    /**
     * Makes the action bar visible, routes its back button to onBackButtonClick and sets the title
     * from the given resource id.
     */
    private void setupActionBar(int titleText){
        NewActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setOnBackButtonClickListener(this);
        actionBar.setTitleText(getString(titleText));
    }

    private void setupFragments(String webUrl){
        // Replaces whatever is in the container, so only one page fragment is present.
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, WebViewFragment.init(webUrl))
                .commitAllowingStateLoss();
    }

    public static final class WebViewFragment extends GarrolinBaseFragment {

        private static final String ARG_WEB_URL = "WEB_URL";
        private String mWebUrl;

        /**
         * The URL is stored in the fragment's arguments, which the platform keeps when it
         * recreates the fragment.
         */
        public static WebViewFragment init(String webUrl) {
            WebViewFragment fragmentFirst = new WebViewFragment();

            // Supply the URL as an argument.
            Bundle args = new Bundle();
            args.putString(ARG_WEB_URL, webUrl);
            fragmentFirst.setArguments(args);

            return fragmentFirst;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Read from the arguments set in init before super.onCreate runs.
            mWebUrl = getArguments().getString(ARG_WEB_URL);
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with attachToRoot false, so the container only supplies layout parameters;
            // the fragment manager adds the view.
            View webAssetsContentLayout = inflater.inflate(R.layout.fragment_android_assets, container, false);
            ((WebView) webAssetsContentLayout.findViewById(R.id.assets_webview)).loadUrl(mWebUrl);
            return webAssetsContentLayout;
        }
    }
}
