// Stand-in for the SafeDK SDK monitor (not served by any registry): the network switch and request log; network access is enabled for every SDK.
package com.safedk.android.internal.partials;

import android.webkit.WebView;
import com.safedk.android.utils.Logger;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class NetworkBridge {
    public static boolean isNetworkEnabled(String sdkPackage) {
        return true;
    }

    public static void monitorRequest(String sdkPackage, long startTime, Object url) {
        Logger.d("SafeDK: " + sdkPackage + " request " + url + " took " + (System.currentTimeMillis() - startTime) + " ms");
    }

    public static void logWebviewLoadURLRequest(WebView webView, String url) {
        Logger.d("SafeDK: WebView load " + url);
    }

    public static void logWebviewPageFinished(WebView webView, String url, String sdkPackage) {
        Logger.d("SafeDK: " + sdkPackage + " WebView finished " + url);
    }

    /** Calls a method, named by its class and name, on the target. */
    public static Object invokeMethod(String className, String methodName, Object target, Class<?>[] types,
                                      Object[] args) throws IOException {
        try {
            return Class.forName(className).getMethod(methodName, types).invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IOException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
