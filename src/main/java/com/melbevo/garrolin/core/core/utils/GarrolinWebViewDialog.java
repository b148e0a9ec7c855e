/*
 * Shows a web page in a dialog fragment and turns requests from that page into callbacks on a
 * listener. showWebViewDialog puts the options into the fragment arguments. onCreateDialog reads
 * them into fields and sets cancel and back-key behaviour. onCreateView sets up the WebView and
 * the exit button. onStart sizes the window and loads the URL with the screen size added. While
 * the page loads, each resource URL is checked against fixed webview_message URLs for complete,
 * close, error, refer, register and settings, and against a linkout prefix that carries a target
 * URL.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebChromeClient;
import com.melbevo.garrolin.core.core.utils.web.GarrolinWebViewClient;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GarrolinWebViewDialog {

    private static final String ARG_IS_CANCELABLE = "is_cancelable";
    private static final String ARG_EXIT_BUTTON = "exit_button";
    private static final String ARG_SCREEN_PERCENTAGE = "screen_percentage";
    private static final String ARG_WEB_URL = "web_url";

    /**
     * Options go into a Bundle rather than fields so that a fragment the system recreates still
     * has them. The listener is passed separately and is not saved.
     */
    public static CustomWebViewDialog showWebViewDialog(FragmentActivity fragmentActivity, Boolean isCancelable, String webUrl, Float screenPercentage, Boolean hasExitButton, GarrolinWebViewDialogOnClickListener onClickListener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_CANCELABLE, isCancelable);
        bundle.putBoolean(ARG_EXIT_BUTTON, hasExitButton);
        bundle.putFloat(ARG_SCREEN_PERCENTAGE, screenPercentage);
        bundle.putString(ARG_WEB_URL, webUrl);
        CustomWebViewDialog dialog = CustomWebViewDialog.newInstance(bundle, onClickListener);
        dialog.show(fragmentActivity.getSupportFragmentManager(), "showWebViewDialog");
        return dialog;
    }

    /**
     * Returns null when the label has no '?'. Otherwise it splits the part after '?' on '&' and
     * then '=', and keeps only pairs that split into exactly two parts, so a value with a raw '='
     * in it is dropped. For example, "…/linkout?id=a&url=x%3Dy" gives {id=a, url=x%3Dy}.
     */
    private static Map<String, String> extractLabelParams(final String label) {
        final int argsBegin = label.indexOf('?');
        if (argsBegin == -1) {
            // No query parameters found.
            return null;
        }

        final int labelLength = label.length();
        if (labelLength == -1) {
            return null;
        }
        // Values are kept URL-encoded here; the caller decodes the one it needs.
        String mLabelParams = label.substring(argsBegin + 1, labelLength);

        final String[] keysAndValues = mLabelParams.split("&");
        final Map<String, String> mExtractedParams = new HashMap<String, String>();
        for (final String entry : keysAndValues) {
            final String[] keyVal = entry.split("=");
            if (keyVal.length != 2) {
                continue;
            }
            mExtractedParams.put(keyVal[0], keyVal[1]);
        }

        return mExtractedParams;
    }

    public static class CustomWebViewDialog extends GarrolinDialogFragment {

        private Boolean mIsCancelable;
        private Boolean mExitButton;
        private Float mScreenPercentage;
        private String mWebUrl;

        public enum UrlAction { COMPLETE, CLOSE, ERROR, REFER, REGISTER, SETTINGS }

        /**
         * Keys are whole URLs and are matched exactly against the trimmed resource URL, so a
         * callback URL with any query or extra path does not match.
         */
        private static Map<String, UrlAction> callbackUrlAction = new HashMap<String, UrlAction>();
        static {
            callbackUrlAction.put("http://webview_message/complete", UrlAction.COMPLETE);
            callbackUrlAction.put("http://webview_message/close", UrlAction.CLOSE);
            callbackUrlAction.put("http://webview_message/error", UrlAction.ERROR);
            callbackUrlAction.put("http://webview_message/refer", UrlAction.REFER);
            callbackUrlAction.put("http://webview_message/register", UrlAction.REGISTER);
            callbackUrlAction.put("http://webview_message/settings", UrlAction.SETTINGS);
        }

        /**
         * Set per instance, so each open dialog reports to its own listener. It is not stored in the
         * arguments, so a dialog the system restores has none.
         */
        private GarrolinWebViewDialogOnClickListener mListener;

        public static CustomWebViewDialog newInstance(Bundle bundle, GarrolinWebViewDialogOnClickListener onClickListener) {
            CustomWebViewDialog dialog = new CustomWebViewDialog();
            dialog.setOnClickListener(onClickListener);
            dialog.setArguments(bundle);
            return dialog;
        }

        public void setOnClickListener(GarrolinWebViewDialogOnClickListener onClickListener) {
            mListener = onClickListener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Dialog dialog = super.onCreateDialog(savedInstanceState);

            // These fields are filled here, and onCreateView relies on that for mExitButton. A
            // missing argument leaves the dialog not cancelable, without an exit button and at
            // full screen size.
            mIsCancelable = getArguments().getBoolean(ARG_IS_CANCELABLE, false);
            mExitButton = getArguments().getBoolean(ARG_EXIT_BUTTON, false);
            mScreenPercentage = getArguments().getFloat(ARG_SCREEN_PERCENTAGE, 1.0f);
            mWebUrl = getArguments().getString(ARG_WEB_URL);

            // Remove the title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCanceledOnTouchOutside(mIsCancelable);
            dialog.setCancelable(mIsCancelable);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
                    // With a listener set, every back event is consumed and the listener hears
                    // only on key-up, so one press makes one callback. Without a listener, back is
                    // handled as usual and closes the dialog only if it is cancelable.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mListener != null) {
                        // handle back button click event
                        if (event.getAction() == KeyEvent.ACTION_UP)
                            mListener.onNegativeClick(CustomWebViewDialog.this);
                        return true;
                    } else {
                        return false; // pass on to be processed as normal
                    }
                }
            });
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();

            if (getDialog() == null) {
                return;
            }

            WindowUtils.hideSystemUI(getDialog());

            // A percentage of 0 is treated as full screen, so the window is never sized to
            // nothing.
            if (mScreenPercentage == 0.0f) {
                mScreenPercentage = 1.0f;
            }
            DisplayMetrics metrics = new DisplayMetrics();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The same fraction scales both sides. For example, a 1080 × 1920 display at 0.8 gives
            // a 864 × 1536 window.
            int width = (int) (metrics.widthPixels * mScreenPercentage);
            int height = (int) (metrics.heightPixels * mScreenPercentage);
            getDialog().getWindow().setLayout(width, height);

            JsonObject jsonObjectScreen = new JsonObject();
            jsonObjectScreen.addProperty("width", width);
            jsonObjectScreen.addProperty("height", height);
            jsonObjectScreen.addProperty("pxRatio", metrics.density);

            try {
                // The URL is loaded only here, not in onCreateView. It is rebuilt from the
                // original argument each time, so on later starts the page reloads only when the
                // computed size changes the URL. The argument URL is expected to already have a
                // query, because the screen JSON is added with '&'.
                String url = getArguments().getString(ARG_WEB_URL) + "&screen=" + URLEncoder.encode(jsonObjectScreen.toString(), "UTF-8");
                if (!url.equals(mWebUrl) && getView() != null) {
                    mWebUrl = url;
                    ((WebView) getView().findViewById(R.id.dialog_webview)).loadUrl(mWebUrl);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.dialog_webview, container, false);

            final WebView mWebView = (WebView) view.findViewById(R.id.dialog_webview);
            ImageView mExitButtonImageView = (ImageView) view.findViewById(R.id.dialog_close);

            // mExitButton was set in onCreateDialog. The close icon notifies the listener like the
            // back key does, and only the listener closes the dialog.
            if (mExitButton) {
                mExitButtonImageView.setVisibility(View.VISIBLE);
            } else {
                mExitButtonImageView.setVisibility(View.GONE);
            }

            mExitButtonImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onNegativeClick(CustomWebViewDialog.this);
                    }
                }
            });

            // JavaScript is turned on because the page reports back by loading the webview_message
            // URLs handled below.
            mWebView.getSettings().setJavaScriptEnabled(true);

            mWebView.setWebViewClient(new GarrolinWebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if (mListener != null) {
                        mListener.onError(CustomWebViewDialog.this);
                    }
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // With no listener there is nowhere to report to, so page messages are
                    // ignored.
                    if (mListener == null) {
                        return;
                    }
                    // url://webview_message/parameters in an uri, path means action, and query means parameter
                    url = url.trim();
                    if (callbackUrlAction.containsKey(url)) {
                        // Receive message from the page
                        UrlAction action = callbackUrlAction.get(url);
                        switch (action) {
                            case COMPLETE:
                                mListener.onPositiveClick(CustomWebViewDialog.this);
                                break;
                            case CLOSE:
                                mListener.onNegativeClick(CustomWebViewDialog.this);
                                break;
                            case ERROR:
                                mListener.onError(CustomWebViewDialog.this);
                                break;
                            case REFER:
                                mListener.onRefer(CustomWebViewDialog.this);
                                break;
                            case REGISTER:
                                mListener.onRegister(CustomWebViewDialog.this);
                                break;
                            case SETTINGS:
                                mListener.onSettings(CustomWebViewDialog.this);
                                break;
                            default:
                                break;
                        }
                    }
                    //http://webview_message/linkout?id=get_more_coins&name=dialog&url=
                    if (url.startsWith("http://webview_message/linkout")) {
                        Map<String, String> params = extractLabelParams(url);
                        if (params != null && params.containsKey("url")) {
                            try {
                                // The url parameter is decoded once here, so the page must
                                // URL-encode the target before adding it.
                                String linkout = URLDecoder.decode(params.get("url"), "UTF-8");
                                System.out.println(linkout);
                                mListener.onLinkout(CustomWebViewDialog.this, linkout);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

            mWebView.setWebChromeClient(new GarrolinWebChromeClient());

            return view;
        }


    }

    public interface GarrolinWebViewDialogOnClickListener {
        void onPositiveClick(CustomWebViewDialog dialog);

        void onNegativeClick(CustomWebViewDialog dialog);

        void onError(CustomWebViewDialog dialog);

        void onRefer(CustomWebViewDialog dialog);

        void onRegister(CustomWebViewDialog dialog);

        void onSettings(CustomWebViewDialog dialog);
        
        void onLinkout(CustomWebViewDialog dialog, String url);
    }

}
