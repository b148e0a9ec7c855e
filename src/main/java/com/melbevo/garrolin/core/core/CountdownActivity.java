/*
 * Hosts one CountdownFragment that shows an ad URL from the intent extras in a webview and reports
 * completion through onStepComplete on the host activity. The fragment picks its layout from the
 * label extra. "fspassive" gives a full-screen webview that the first touch finishes. Any other
 * label gives a centered webview with a 3-second countdown that reveals a play button. Both paths
 * share setUpWebviewSettings, whose client sets adLoaded after its style injection, and loadBlank,
 * which finds the webview by R.id.webview to blank it when the step ends.
 */
package com.melbevo.garrolin.core.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.adunits.GarrolinAdActivity;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Shows an ad step's content in a webview: either a default ad with a countdown timer
 * and a play button, or a passive full-screen ad.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CountdownActivity extends GarrolinAdActivity {

    public static final String OPP_ID = "oppId";
    /**
     * URL is the page to load and LABEL chooses the ad type; both are read from the fragment
     * arguments.
     */
    public static final String URL = "url";
    public static final String LABEL = "label";
    public static final String STEP_NUMBER = "stepNumber";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // The same extras bundle is given to the fragment as arguments, first by newInstance and
        // again just below.
        Bundle extras = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(getIntent());
        Fragment fragment = CountdownFragment.newInstance(extras);

        if (fragment != null) {
            fragment.setArguments(extras);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // The wrapper skips replace when the fragment is null; commitAllowingStateLoss lets the
        // commit go through even after state is saved, but then the transaction may not be
        // restored.
        safedk_FragmentTransaction_replace_de8651dbeeddc13313ec72e6e3adb2e1(fragmentTransaction,
                R.id.fragment_container, fragment, "countdown").commitAllowingStateLoss();
    }

    /**
     * Logs the call, then returns the transaction unchanged for a null fragment, or the result of
     * replace otherwise.
     */
    public static FragmentTransaction safedk_FragmentTransaction_replace_de8651dbeeddc13313ec72e6e3adb2e1(FragmentTransaction transaction,
            int containerViewId, Fragment fragment, String tag) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/support/v4/app/FragmentTransaction;->replace(ILandroid/support/v4/app/Fragment;Ljava/lang/String;)Landroid/support/v4/app/FragmentTransaction;");
        if (fragment == null) {
            return transaction;
        }
        return transaction.replace(containerViewId, fragment, tag);
    }

    /**
     * Logs the call, then returns intent.getExtras(), or for a null intent the empty Bundle made
     * by DexBridge.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    public static class CountdownFragment extends Fragment {
        protected CountdownActivity countdownActivity;
        private LinearLayout countdownLayout;
        private ImageView play;
        private LinearLayout gameReadyLayout;
        private Handler countdownHandler;
        private TextView countdownTimer;
        private int countdownCount;

        private static final int SECOND = 1000;
        /**
         * Shared by the play click and the passive touch, so onStepComplete runs only once per
         * fragment.
         */
        private boolean isStopped;
        /**
         * Set only by the webview client after its style injection; the play button blanks the
         * webview only while this is still false.
         */
        private boolean adLoaded = false;

        /**
         * handleContentType compares the string form of these constants, not the enum values.
         */
        protected enum AdTypes {
            DEFAULT("DEFAULT"),
            PASSIVE("PASSIVE")
            ;
            private final String type;

            AdTypes(String type) {
                this.type = type;
            }

            @Override
            public String toString() {
                return type;
            }
        }
        public CountdownFragment() {
            countdownActivity = (CountdownActivity)getActivity();
        }

        public static CountdownFragment newInstance(Bundle extras) {
            CountdownFragment f = new CountdownFragment();
            if (f != null) {
                f.setArguments(extras);
            }
            return f;
        }

        /**
         * "fspassive" maps to PASSIVE and any other label maps to DEFAULT; the label must not be
         * null, because contentEquals is called on it.
         */
        private static String getAdType(String type) {
            String adType = AdTypes.DEFAULT.toString();
            if (type.contentEquals("fspassive")) {
                adType = AdTypes.PASSIVE.toString();
            }
            return adType;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // the fragment is attached here, so the host activity is available
            countdownActivity = (CountdownActivity) getActivity();
            View v = inflater.inflate(R.layout.fragment_countdown, container, false);
            // LABEL comes from the arguments set by newInstance, so the fragment must be created
            // with extras.
            String type = getAdType(getArguments().getString(LABEL));
            if (this != null) {
                handleContentType(type, v, inflater);
            }
            return v;
        }

        /**
         * Same tick logic as in AdLargeActivity, but formatted ":%02d"; with 3 the text goes
         * ":03", ":02", ":01", then ":00" at 4 s, when the play bar appears.
         */
        private void setCountdownTimer(int countdownLength) {
            countdownCount = countdownLength;
            Runnable runnable = new Runnable() {
                public void run() {
                    if (countdownCount > 0) {
                        countdownHandler.postDelayed(this, SECOND);
                    } else {
                        countdownHandler.removeCallbacks(this);
                        countdownLayout.setVisibility(View.GONE);
                        gameReadyLayout.setVisibility(View.VISIBLE);
                    }

                    countdownTimer.setText(String.format(":%02d", countdownCount));
                    countdownCount--;
                }
            };
            countdownHandler = new Handler();
            countdownHandler.postDelayed(runnable, SECOND);
        }

        private void handleContentType(String type, View v, LayoutInflater inflater) {
            String url = getArguments().getString(URL);

            // Any type string other than DEFAULT's takes the passive path.
            if (type.contentEquals(AdTypes.DEFAULT.toString())) {
                if (this != null) {
                    setDefaultView(inflater, v, url);
                }
            } else {
                setPassiveView(v, url);
            }
        }

        private void setDefaultView(LayoutInflater inflater, View v, String url) {
            countdownLayout = (LinearLayout) Utils.findById(v, R.id.linear_layout_bottom_bar_countdown);
            gameReadyLayout = (LinearLayout) Utils.findById(v, R.id.linear_layout_bottom_bar_play);
            play = (ImageView) Utils.findById(v, R.id.imageview_play);

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isStopped) {
                        isStopped = true;
                        if (!adLoaded) {
                            if (CountdownFragment.this != null) {
                                CountdownFragment.this.loadBlank();
                            }
                        }
                        // Runs on the first tap whether or not the ad loaded; an ad that has not
                        // loaded is switched to about:blank first.
                        countdownActivity.onStepComplete();
                    }
                }
            });
            countdownTimer = (TextView) v.findViewById(R.id.textview_countdown_content);
            if (CountdownFragment.this != null) {
                // The default view always counts down from 3, whatever the extras hold.
                CountdownFragment.this.setCountdownTimer(3);
            }
            LinearLayout adContent = (LinearLayout) Utils.findById(v, R.id.linear_layout_ad_content);
            if (CountdownFragment.this != null) {
                CountdownFragment.this.insertNormalImageAdTypeView(inflater, adContent, url);
            }
        }

        private void setPassiveView(View v, String url) {
            LinearLayout parent = (LinearLayout) Utils.findById(v, R.id.linear_layout_parent);
            if (CountdownFragment.this != null) {
                CountdownFragment.this.insertFullscreenImageAdTypeView(parent, url);
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        private void insertNormalImageAdTypeView(LayoutInflater inflater, ViewGroup container, String url) {
            // Inflating with a root attaches the layout to the container and returns the
            // container, so the webview is searched inside it, and loadBlank can later find it in
            // the fragment view.
            View centeredWebview = inflater.inflate(R.layout.centered_webview, container);
            WebView webview = (WebView) Utils.findById(centeredWebview, R.id.webview);
            if (CountdownFragment.this != null) {
                CountdownFragment.this.setUpWebviewSettings(webview);
            }
            webview.loadUrl(url);
        }

        private void insertFullscreenImageAdTypeView(ViewGroup container, String url) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Created in code and given R.id.webview so that loadBlank finds it the same way as
            // the one from the layout.
            WebView webview = new WebView(getActivity());
            webview.setId(R.id.webview);
            container.addView(webview, params);
            if (CountdownFragment.this != null) {
                CountdownFragment.this.setUpWebviewSettings(webview);
            }
            webview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the first ACTION_DOWN completes the step. Returning false still lets the
                    // webview handle the touch.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && !CountdownFragment.this.isStopped) {
                        CountdownFragment.this.isStopped = true;
                        if (CountdownFragment.this != null) {
                            CountdownFragment.this.loadBlank();
                        }
                        countdownActivity.onStepComplete();
                    }
                    return false;
                }
            });
            webview.loadUrl(url);
        }

        /**
         * Same settings and style injection as in AdLargeActivity, except that super is not called
         * for redirects or page finish, and adLoaded is set after the injection.
         */
        private void setUpWebviewSettings(WebView webview) {
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.setVerticalScrollBarEnabled(false);
            webview.setHorizontalScrollBarEnabled(false);
            webview.setInitialScale(1);
            webview.setWebChromeClient(new GarrolinWebChromeClient());
            // keeps redirects inside this webview
            webview.setWebViewClient(new GarrolinWebViewClient(){
                private final int PAGE_STARTED = 1;
                private final int PAGE_REDIRECTED = 2;
                private int webViewPreviousState;
                private boolean show = true;

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                    // Marks a redirect and loads the URL in this same webview; returning true
                    // keeps the system from handling it.
                    webViewPreviousState = PAGE_REDIRECTED;
                    webview.loadUrl(urlNewString);
                    return true;
                }

                @Override
                public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    webViewPreviousState = PAGE_STARTED;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if(show) {
                        // Injects only on the first finish that follows a page start; show then
                        // blocks any later injection.
                        if(webViewPreviousState == PAGE_STARTED) {
                            show = false;
                            // fix width and height of iframe
                            webview.loadUrl(
                                    "javascript:document.getElementsByTagName('html')[0].innerHTML+='" +
                                            "<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; " +
                                            "width:100% !important; height:100% !important;}</style>'");
                            webview.loadUrl("javascript:function f(){if(document.readyState=='complete'){" +
                                    "f = function() {};setTimeout(function(){document.getElementsByTagName" +
                                    "('html')[0].innerHTML+='<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; " +
                                    "width:100% !important; height:100% !important;}</style>'}, 500);}}f();document.onreadystatechange=f;");
                            // Stays false until an injection has happened, so a play tap before
                            // that blanks the webview first.
                            adLoaded = true;
                        }
                    }
                }
            });
        }

        private void loadBlank() {
            // getView() is the view returned by onCreateView; both paths place the webview under
            // R.id.webview inside it.
            WebView myWebView = (WebView) getView().findViewById(R.id.webview);
            myWebView.loadUrl("about:blank");
        }
    }
}
