package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.melbevo.garrolin.sdk.leanplum.LeanplumCustomTemplateUtils;

import java.nio.charset.StandardCharsets;

/**
 * Arguments of the "HTML" template: the HTML file to render and the URLs the page navigates to in
 * order to close itself or run one of the message's actions ("<Action URL>?action=<argument>").
 */
public class RichHtmlOptions {
    private final ActionContext context;
    private final String htmlTemplate;
    private final String closeUrl;
    private final String actionUrl;

    public RichHtmlOptions(ActionContext context) {
        this.context = context;
        byte[] bytes = TutorialOptionsBase.getImageBytes(context.streamNamed("Template"));
        this.htmlTemplate = bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
        this.closeUrl = context.stringNamed("Close URL");
        this.actionUrl = context.stringNamed("Action URL");
    }

    public ActionContext getActionContext() {
        return context;
    }

    /**
     * The page's HTML; null when the template file is neither downloaded nor bundled.
     */
    public String getHtmlTemplate() {
        return htmlTemplate;
    }

    public String getCloseUrl() {
        return closeUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public static ActionArgs toArgs() {
        return LeanplumCustomTemplateUtils.toArgs()
                .withFile("Template", null)
                .with("Close URL", "http://leanplum/close")
                .with("Action URL", "http://leanplum/runAction");
    }
}
