package com.melbevo.garrolin.core.core.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML text from the server or the resources, as styled text.
 */
public class HtmlUtils {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT);
    }
}
