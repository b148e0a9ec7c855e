// Stand-in for Google Mobile Ads (AdMob, ad network; the old API): a request only carries its targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private final int gender;

    private AdRequest(int gender) { this.gender = gender; }

    public int getGender() { return gender; }

    public static class Builder {
        private int gender = GENDER_UNKNOWN;

        public Builder setGender(int gender) { this.gender = gender; return this; }
        public AdRequest build() { return new AdRequest(gender); }
    }
}
