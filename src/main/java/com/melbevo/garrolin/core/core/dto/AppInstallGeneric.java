/*
 * Holds one record decoded from JSON by Gson. Each field is filled from the key named in its
 * SerializedName annotation, not from the field name. The getters are the only way to read the
 * values, and nothing here changes them after parsing.
 */
package com.melbevo.garrolin.core.core.dto;

import com.google.gson.annotations.SerializedName;

public class AppInstallGeneric {
    @SerializedName("xenabled")
    private int xEnabled;

    @SerializedName("xposition")
    private String xPosition;

    @SerializedName("template")
    private int template;

    /**
     * The JSON key is "link", so renaming this field does not change which key is read.
     */
    @SerializedName("link")
    private String appLink;

    @SerializedName("image_dir")
    private String imageDir;

    @SerializedName("com_package")
    private String comPackageID;

    @SerializedName("type")
    private String type;


    public int getxEnabled() {
        return xEnabled;
    }

    public String getxPosition() {
        return xPosition;
    }

    public int getTemplate() {
        return template;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getImageDir() {
        return imageDir;
    }

    public String getComPackageID() {
        return comPackageID;
    }

    public String getType() {
        return type;
    }
}
