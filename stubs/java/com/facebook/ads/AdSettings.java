// Stand-in for Facebook Audience Network (ad network; both the 4.x and 5.x app-facing APIs): the data processing options are kept in memory.
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];
    private static int country, state;

    public static void setDataProcessingOptions(String[] options) { setDataProcessingOptions(options, 0, 0); }
    public static void setDataProcessingOptions(String[] options, int countryCode, int stateCode) {
        dataProcessingOptions = options; country = countryCode; state = stateCode;
    }
}
