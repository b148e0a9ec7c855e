/*
 * Puts a title and the user's token count into a custom action bar view. Both methods follow one
 * path. On a call with a null layout, they inflate their own layout and install it as the bar's
 * custom view, aligned to the end and centred vertically. Later calls pass that returned view back
 * in, so it is reused, and the title and token views are refreshed in place.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrolin.scratch.lib.R;

public class ActionBarUtils {

    /**
     * title is a string resource id, not text, because it goes to setText(int); with a null layout
     * the activity must have an action bar.
     */
    public static View inflateActionBarWithCash(Activity activity, View layout, int type, ViewGroup container, int title) {
        View cashLayout = null;
        if (layout == null) {
            ActionBar bar = activity.getActionBar();
            // The container only supplies layout params; the inflated layout is returned unattached,
            // so findViewById below searches that layout.
            cashLayout = LayoutInflater.from(activity).inflate(R.layout.action_bar_with_cash, container, false);
            bar.setCustomView(cashLayout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            // Without this flag the bar does not show the custom view.
            bar.setDisplayShowCustomEnabled(true);
        } else
            cashLayout = layout;

        ((TextView) cashLayout.findViewById(R.id.action_bar_title)).setText(title);

        // Runs on every call, including reuse, so passing the same view again refreshes its token
        // text.
        Utils.updateUserTokensInTextViews(Utils.getTokenViewsFromView(cashLayout));
        return cashLayout;
    }

    /**
     * Same flow as inflateActionBarWithCash; only the inflated layout differs.
     */
    public static View inflateActionBarWithTokens(Activity activity, View layout, int type, ViewGroup container, int title) {
        View tokenLayout = null;
        if (layout == null) {
            ActionBar bar = activity.getActionBar();
            tokenLayout = LayoutInflater.from(activity).inflate(R.layout.action_bar_with_tokens, container, false);
            bar.setCustomView(tokenLayout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            bar.setDisplayShowCustomEnabled(true);
        } else
            tokenLayout = layout;

        ((TextView) tokenLayout.findViewById(R.id.action_bar_title)).setText(title);

        Utils.updateUserTokensInTextViews(Utils.getTokenViewsFromView(tokenLayout));
        return tokenLayout;
    }
}
