/*
 * A WebView that turns signals from page content into calls on an OnWebViewMessageListener. Every
 * constructor runs initGarrolinWebView after super, which installs an anonymous chrome client and
 * web view client. Console messages, page titles and loaded resource URLs from those clients go to
 * private matchers, which compare the text against fixed strings or the webview_message URL
 * prefixes and call the matching listener method. File chooser requests go to a separate
 * OnWebViewFileChooserListener. Both listeners sit in fields read at callback time, so they can be
 * set after construction, and a null listener makes the signal be ignored.
 */
package com.melbevo.garrolin.core.core.utils.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melbevo.garrolin.core.utils.JRGLog;

@SuppressWarnings("ALL")
public class GarrolinWebView extends WebView {

    private final String TAG = GarrolinWebView.class.getSimpleName();

    private final static String HTTP_WEBVIEW_MESSAGE = "http://webview_message/";
    private final static String HTTPS_WEBVIEW_MESSAGE = "https://webview_message/";
    private final static String HTTP_WEBVIEW_MESSAGE_CANCEL = HTTP_WEBVIEW_MESSAGE + "cancel";
    private final static String HTTPS_WEBVIEW_MESSAGE_CANCEL = HTTPS_WEBVIEW_MESSAGE + "cancel";
    private final static String HTTP_WEBVIEW_MESSAGE_CLOSE = HTTP_WEBVIEW_MESSAGE + "close";
    private final static String HTTPS_WEBVIEW_MESSAGE_CLOSE = HTTPS_WEBVIEW_MESSAGE + "close";
    private final static String HTTP_WEBVIEW_MESSAGE_COMPLETE = HTTP_WEBVIEW_MESSAGE + "complete";
    private final static String HTTPS_WEBVIEW_MESSAGE_COMPLETE = HTTPS_WEBVIEW_MESSAGE + "complete";
    private final static String HTTP_WEBVIEW_MESSAGE_ERROR = HTTP_WEBVIEW_MESSAGE + "error";
    private final static String HTTPS_WEBVIEW_MESSAGE_ERROR = HTTPS_WEBVIEW_MESSAGE + "error";
    private final static String HTTP_WEBVIEW_MESSAGE_LINKOUT = HTTP_WEBVIEW_MESSAGE + "linkout";
    private final static String HTTPS_WEBVIEW_MESSAGE_LINKOUT = HTTPS_WEBVIEW_MESSAGE + "linkout";
    private final static String HTTP_WEBVIEW_MESSAGE_REFER = HTTP_WEBVIEW_MESSAGE + "refer";
    private final static String HTTPS_WEBVIEW_MESSAGE_REFER = HTTPS_WEBVIEW_MESSAGE + "refer";
    private final static String HTTP_WEBVIEW_MESSAGE_REGISTER = HTTP_WEBVIEW_MESSAGE + "register";
    private final static String HTTPS_WEBVIEW_MESSAGE_REGISTER = HTTPS_WEBVIEW_MESSAGE + "register";
    private final static String HTTP_WEBVIEW_MESSAGE_SETTINGS = HTTP_WEBVIEW_MESSAGE + "settings";
    private final static String HTTPS_WEBVIEW_MESSAGE_SETTINGS = HTTPS_WEBVIEW_MESSAGE + "settings";

    public GarrolinWebView(Context context) {
        super(context);
        initGarrolinWebView();
    }

    public GarrolinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGarrolinWebView();
    }

    public GarrolinWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGarrolinWebView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GarrolinWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initGarrolinWebView();
    }

    @Deprecated
    public GarrolinWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initGarrolinWebView();
    }

    /**
     * This is public, and calling it again replaces both clients with fresh ones. JavaScript must
     * be on for page scripts to emit the console messages the matchers read.
     */
    public void initGarrolinWebView() {
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new GarrolinWebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // The three console matchers run independently on every message after the
                // superclass has seen it. None of them stops the others.
                super.onConsoleMessage(message, lineNumber, sourceID);
                onClosingWXMLHttpRequestConsoleMessage(message);
                onClosingWithConsoleMessage(message);
                onErrorInCallConsoleMessage(message);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onReceivedWebPageNotAvailableTitle(view, title);
            }

            // Like the other overloads, this forwards only when a file chooser listener is set.
            // Otherwise the callback is never invoked here.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                JRGLog.log(uploadMsg);
                if (onWebViewFileChooserListener != null) {
                    onWebViewFileChooserListener.openFileChooser(uploadMsg);
                }
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                JRGLog.log(uploadMsg, acceptType);
                if (onWebViewFileChooserListener != null) {
                    onWebViewFileChooserListener.openFileChooser(uploadMsg, acceptType);
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                JRGLog.log(uploadMsg, acceptType, capture);
                if (onWebViewFileChooserListener != null) {
                    onWebViewFileChooserListener.openFileChooser(uploadMsg, acceptType, capture);
                }
            }

            // Returns true only when a listener took the request. Under the WebChromeClient
            // contract, the listener must then call filePathCallback, with null to cancel.
            // Returning false leaves the request to default handling.
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                JRGLog.log(webView, filePathCallback, fileChooserParams);
                if (onWebViewFileChooserListener != null) {
                    onWebViewFileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                    return true;
                } else {
                    return false;
                }
            }
        });
        setWebViewClient(new GarrolinWebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                onLoadWebViewMessageResource(view, url);
            }
        });
    }


    /**
     * Null by default. Every message matcher checks it before doing anything.
     */
    private OnWebViewMessageListener listener = null;

    public void setOnWebViewMessageListener(OnWebViewMessageListener listener) {
        this.listener = listener;
    }

    private OnWebViewFileChooserListener onWebViewFileChooserListener = null;

    public void setOnWebViewFileChooserListener(OnWebViewFileChooserListener onWebViewFileChooserListener) {
        this.onWebViewFileChooserListener = onWebViewFileChooserListener;
    }

    /**
     * Requires an exact, case-sensitive match, then reports onClose with the raw message.
     */
    private void onClosingWXMLHttpRequestConsoleMessage(String message) {
        if (!TextUtils.isEmpty(message) && listener != null) {
            if (message.equals("closing w xmlhttprequest")) {
                JRGLog.log(message);
                listener.onClose(this, message);
            }
        }
    }

    private void onClosingWithConsoleMessage(String message) {
        if (!TextUtils.isEmpty(message) && listener != null) {
            if (message.startsWith("closing with : ")) {
                JRGLog.log(message);
                String s = message.substring("closing with : ".length());
                if (s.startsWith("cancel")) {
                    listener.onCancel(this, message);
                } else if (s.startsWith("close")) {
                    listener.onClose(this, message);
                } else if (s.startsWith("complete")) {
                    listener.onComplete(this, message);
                } else if (s.startsWith("error")) {
                    listener.onError(this, message);
                } else if (s.startsWith("linkout")) {
                    // Everything after "linkout" is taken as the URL with no separator removed. So
                    // "closing with : linkout" yields an empty string.
                    listener.onLinkout(this, message, s.substring("linkout".length()));
                } else if (s.startsWith("refer")) {
                    listener.onRefer(this, message);
                } else if (s.startsWith("register")) {
                    listener.onRegister(this, message);
                } else if (s.startsWith("settings")) {
                    listener.onSettings(this, message);
                }
            }
        }
    }

    /**
     * Only logs the message and never calls the listener, although it still requires a listener to
     * be set.
     */
    private void onErrorInCallConsoleMessage(String message) {
        if (!TextUtils.isEmpty(message) && listener != null) {
            if (message.startsWith("Error in call ")) {
                JRGLog.log(message);
            }
        }
    }

    /**
     * Compares case-insensitively and reports the title as the error message. It passes the
     * callback's view rather than this.
     */
    private void onReceivedWebPageNotAvailableTitle(WebView view, String title) {
        if (!TextUtils.isEmpty(title) && listener != null) {
            if (title.equalsIgnoreCase("WebPage not available")) {
                listener.onError(view, title);
            }
        }
    }

    /**
     * The URL must first carry one of the two base prefixes. The sub-paths are then tested in
     * order, and the first match wins. Uri.parse runs for every non-empty URL, even those that do
     * not match.
     */
    private void onLoadWebViewMessageResource(WebView view, String url) {
        if (!TextUtils.isEmpty(url) && listener != null) {
            Uri uri = Uri.parse(url);
            if (url.startsWith(HTTP_WEBVIEW_MESSAGE) || url.startsWith(HTTPS_WEBVIEW_MESSAGE)) {
                if (url.startsWith(HTTP_WEBVIEW_MESSAGE_CANCEL) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_CANCEL)) {
                    listener.onCancel(view, url);
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_CLOSE) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_CLOSE)) {
                    listener.onClose(view, url);
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_COMPLETE) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_COMPLETE)) {
                    listener.onComplete(view, url);
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_ERROR) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_ERROR)) {
                    listener.onError(view, url);
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_LINKOUT) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_LINKOUT)) {
                    listener.onLinkout(view, url, uri.getQueryParameter("url"));
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_REFER) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_REFER)) {
                    listener.onRefer(view, url);
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_REGISTER) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_REGISTER)) {
                    listener.onRegister(view, url);
                } else if (url.startsWith(HTTP_WEBVIEW_MESSAGE_SETTINGS) || url.startsWith(HTTPS_WEBVIEW_MESSAGE_SETTINGS)) {
                    listener.onSettings(view, url);
                }
            }
        }
    }

    /**
     * The message argument is the raw console text, the page title or the full URL, depending on
     * which path fired.
     */
    public interface OnWebViewMessageListener {
        public void onCancel(WebView view, String message);

        public void onClose(WebView view, String message);

        public void onComplete(WebView view, String message);

        public void onError(WebView view, String message);

        /**
         * The url can be null on the URL path when the parameter is missing. It can be empty on
         * the console path.
         */
        public void onLinkout(WebView view, String message, String url);

        public void onRefer(WebView view, String message);

        public void onRegister(WebView view, String message);

        public void onSettings(WebView view, String message);
    }

    public interface OnWebViewFileChooserListener {
        void openFileChooser(ValueCallback<Uri> uploadMsg);

        void openFileChooser(ValueCallback uploadMsg, String acceptType);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        /**
         * Returns void, yet the chrome client reports true once this is called. Implementations
         * therefore take on the duty to invoke filePathCallback.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
