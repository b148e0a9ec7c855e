// Stand-in for the Smart AdServer SDK (not served by any registry): a loaded ad.
package com.smartadserver.android.library.model;

public class SASAdElement {
    private final String htmlContents;

    public SASAdElement(String htmlContents) {
        this.htmlContents = htmlContents;
    }

    public String getHtmlContents() {
        return htmlContents;
    }
}
