/*
 * Describes one navigation entry as Gson parses it: id, name, title blurb, body class names,
 * presentation view, availability, sort order and a default-focus value. NavigationResponse holds
 * these in an array, and nothing here sorts them, so SortOrder is only a value for callers to
 * apply.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class Navigation {

    @SerializedName("InnerBodyClass")
    private String innerBodyClass;

    @SerializedName("NavigationID")
    private int navigationId;

    @SerializedName("OppPresentationView")
    private String oppPresentationView;

    @SerializedName("NavigationName")
    private String navigationName;

    @SerializedName("isAvailable")
    private boolean isAvailable;

    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("NavTitleBlurb")
    private String navTitleBlurb;

    @SerializedName("BodyClass")
    private String bodyClass;


    /**
     * Held as an int rather than a boolean, so a missing key reads as 0.
     */
    @SerializedName("DefaultFocus")
    private int defaultFocus;

    public int getNavigationId() {
        return navigationId;
    }

    /**
     * Named getIsAvailable rather than isAvailable, unlike most boolean accessors in these types.
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public String getOppPresentationView() {
        return oppPresentationView;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getNavTitleBlurb() {
        return navTitleBlurb;
    }

    public String getInnerBodyClass() {
        return innerBodyClass;
    }

    public String getBodyClass() {
        return bodyClass;
    }

    public int getDefaultFocus() {
        return defaultFocus;
    }
}
