package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

/**
 * Arguments of the "Web Interstitial" template: the page to show, the URL that closes it when the
 * page navigates there, and whether a close button is drawn.
 */
public class WebInterstitialOptions {
    private final String url;
    private final String closeUrl;
    private final boolean hasDismissButton;

    public WebInterstitialOptions(ActionContext context) {
        this.url = context.stringNamed("URL");
        this.closeUrl = context.stringNamed("Close URL");
        this.hasDismissButton = context.booleanNamed("Has dismiss button");
    }

    public String getUrl() {
        return url;
    }

    public String getCloseUrl() {
        return closeUrl;
    }

    public boolean hasDismissButton() {
        return hasDismissButton;
    }

    public static ActionArgs toArgs() {
        return new ActionArgs()
                .with("URL", "https://www.example.com")
                .with("Close URL", "http://leanplum/close")
                .with("Has dismiss button", true);
    }
}
