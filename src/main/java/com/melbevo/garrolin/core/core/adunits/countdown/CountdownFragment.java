/*
 * Shows an ad in a WebView in one of two layouts and completes the step when the user acts.
 * newInstance turns a CountdownAdConfig into arguments and maps its type to an AdTypes name.
 * onCreateView then builds either the default layout, whose bottom bar counts down three seconds
 * before it shows a play button, or the passive layout, a full-screen WebView that completes on
 * the first touch. Both WebViews go through setUpWebviewSettings, whose client injects full-size
 * styling once after a normal page load and sets adLoaded. isStopped guards both completion
 * handlers, so together they fire completion once at most.
 */
package com.melbevo.garrolin.core.core.adunits.countdown;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.steps.OpStepFragment;
import com.melbevo.garrolin.core.core.utils.Utils;

public class CountdownFragment extends OpStepFragment {

    private static final String IMAGE_URL = "IMAGE_URL";
    private static final String OPP_ID = "OPP_ID";
    /**
     * Delay between countdown ticks, in milliseconds.
     */
    private static final int SECOND = 1000;

    private Handler countdownHandler;

    private ImageView play;
    private TextView countdownTimer;
    private LinearLayout countdownLayout;
    private LinearLayout gameReadyLayout;
    /**
     * Seconds left in the countdown; each run of the Runnable shows this value and then lowers it
     * by one.
     */
    private int countdownCount;
    /**
     * Set by the first play tap or touch-down, so later taps or touches do not complete the step
     * again.
     */
    private boolean isStopped;
    /**
     * Becomes true in onPageFinished once the styling script has been injected.
     */
    private boolean adLoaded = false;

    public static final CountdownFragment newInstance(CountdownAdConfig config) {

        CountdownFragment f = new CountdownFragment();
        Bundle bdl = new Bundle();
        // Arguments carry the AdTypes name, the image URL and the opp id.
        bdl.putString(AdTypes.AD_TYPE, getAdType(config.getType()));
        bdl.putString(IMAGE_URL, config.getImageUrl());
        bdl.putString(OPP_ID, config.getOppId());
        f.setArguments(bdl);
        return f;
    }

    /**
     * type must not be null; only the exact string "fspassive" maps to PASSIVE, and everything
     * else maps to DEFAULT.
     */
    private static String getAdType(String type) {
        String adType =  AdTypes.DEFAULT.toString();
        if(type.contentEquals("fspassive")) {
            adType = AdTypes.PASSIVE.toString();
        }
        return adType;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_countdown, container, false);

        // Any stored value other than DEFAULT's name leads handleContentType to the passive
        // layout.
        String type = getArguments().getString(AdTypes.AD_TYPE);
        handleContentType(type, v, inflater);

        return v;
    }

    private void setCountdownTimer(int countdownLength) {

        // Trace for a length of 3: the ticks after 1, 2 and 3 seconds show :03, :02 and :01 and
        // post again. The tick at 4 seconds finds 0, stops, swaps the bars and shows :00, leaving
        // countdownCount at -1.
        countdownCount = countdownLength;
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // The Runnable posts itself again before it updates the text, so the ticks
                // continue until the count reaches zero.
                if (countdownCount > 0) {
                    countdownHandler.postDelayed(this, SECOND);
                } else {
                    countdownHandler.removeCallbacks(this);
                    countdownLayout.setVisibility(View.GONE);
                    gameReadyLayout.setVisibility(View.VISIBLE);

                }
                // %02d pads the count to two digits, so 3 is shown as ":03".
                countdownTimer.setText(String.format(":%02d",countdownCount));
                countdownCount--;
            }
        };
        // The Handler is created on the thread that called setCountdownTimer, here the UI thread
        // from onCreateView, so the ticks can update views directly.
        countdownHandler = new Handler();
        countdownHandler.postDelayed(runnable, SECOND);
    }


    private void handleContentType(String type, View v, LayoutInflater inflater) {
        final String url = getArguments().getString(IMAGE_URL);
        if (type.contentEquals(AdTypes.DEFAULT.toString())) {
            setDefaultView(inflater, v, url);
        } else {
            setPassiveView(v, url);
        }

    }

    private void setDefaultView(LayoutInflater inflater, View v, String url) {
        countdownLayout = (LinearLayout) Utils.findById(v, R.id.linear_layout_bottom_bar_countdown);
        gameReadyLayout = (LinearLayout) Utils.findById(v, R.id.linear_layout_bottom_bar_play);
        play = (ImageView) Utils.findById(v, R.id.imageview_play);
        // The play button sits in the bar that is hidden until the countdown ends, so a tap can
        // only come after that.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStopped) {
                    isStopped = true;
                    // The WebView is set to about:blank only when the styling injection never ran;
                    // either way the step completes.
                    if (!adLoaded) {
                        loadBlank();
                    }
                    fireOpStepComplete();
                }
            }
        });
        countdownTimer = (TextView) v.findViewById(R.id.textview_countdown_content);
        // Three ticks of one second each before the play button appears.
        setCountdownTimer(3);

        LinearLayout adContent = (LinearLayout) Utils.findById(v, R.id.linear_layout_ad_content);
        insertNormalImageAdTypeView(inflater, adContent, url);
    }

    private void setPassiveView(View v, String url) {
        LinearLayout parent = (LinearLayout) Utils.findById(v, R.id.linear_layout_parent);
        insertFullscreenImageAdTypeView(parent, url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void insertNormalImageAdTypeView(LayoutInflater inflater, ViewGroup container, String url) {
        // Inflating with a root attaches the layout to container and returns container, so the
        // lookup below finds the WebView inside it.
        final View centeredWebview = inflater.inflate(R.layout.centered_webview, container);
        WebView webview = (WebView) Utils.findById(centeredWebview, R.id.webview);
        setUpWebviewSettings(webview);
        webview.loadUrl(url);
    }


    private void insertFullscreenImageAdTypeView(ViewGroup container, String url) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebView webview = new WebView(getActivity());
        // This id lets loadBlank find the WebView created in code, just as it finds the inflated
        // one in the default layout.
        webview.setId(R.id.webview);
        setUpWebviewSettings(webview);
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts, so moves and lifts of the same gesture do not fire
                // again.
                if(event.getAction() == MotionEvent.ACTION_DOWN && !isStopped) {
                    isStopped = true;
                    loadBlank();
                    fireOpStepComplete();
                }
                // Returning false lets the WebView still receive the touch. Only the first
                // touch-down fires completion.
                return false;
            }
        });
        container.addView(webview, params);
        webview.loadUrl(url);
    }

    private void setUpWebviewSettings(WebView webview) {
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setInitialScale(1);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            // These states record whether the last event before a page finished was a normal page
            // start or a redirect caught in shouldOverrideUrlLoading.
            private final int PAGE_STARTED = 1;
            private final int PAGE_REDIRECTED = 2;
            private int webViewPreviousState;

            // Makes the styling injection run once per WebView.
            private boolean show = true;

            // If redirecting, load inside this webview
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String urlNewString) {
                // Redirects are loaded in this same WebView instead of leaving the app, and the
                // state is marked as a redirect.
                webViewPreviousState = PAGE_REDIRECTED;
                webview.loadUrl(urlNewString);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewPreviousState = PAGE_STARTED;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                if (show) {
                    // The styling is injected only when the page finished after a page start, and
                    // only on the first such finish.
                    if (webViewPreviousState == PAGE_STARTED) {
                        show = false;
                        // Appends a style that stretches body, its children, images, links and
                        // iframes to full width and height with no margins.
                        String webViewAdjustmentJavascript = "javascript:document.getElementsByTagName('html')[0].innerHTML+='<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; width:100% !important; height:100% !important;}</style>'";
                        webview.loadUrl(webViewAdjustmentJavascript);
                        // Applies the same style again, 500 ms after the document reaches
                        // readyState complete; f replaces itself with a no-op so the delayed step
                        // runs once.
                        webViewAdjustmentJavascript = "javascript:function f(){if(document.readyState=='complete'){f = function() {};setTimeout(function(){document.getElementsByTagName('html')[0].innerHTML+='<style>body, body > *, img, a, iframe {min-height:100%; margin:0 !important; width:100% !important; height:100% !important;}</style>'}, 500);}}f();document.onreadystatechange=f;";
                        webview.loadUrl(webViewAdjustmentJavascript);
                        // From here on the play tap skips loadBlank.
                        adLoaded = true;
                    }
                }
            }
        });
    }

    private void loadBlank() {
        // Depends on the WebView carrying R.id.webview inside this fragment's view, which both
        // layouts provide.
        WebView webview = (WebView) getView().findViewById(R.id.webview);
        webview.loadUrl("about:blank");
    }

    /**
     * The enum's string form is what travels in the arguments, and AD_TYPE is the argument key.
     */
    protected enum AdTypes {
        DEFAULT("DEFAULT"), PASSIVE("PASSIVE");

        private final String type;
        public static final String AD_TYPE = "AD_TYPE";

        AdTypes(String type){
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }
}
