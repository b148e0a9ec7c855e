/*
 * Builds small Gson payloads passed to fireStepComplete: getSuppressPkg(true) gives
 * {"suppress":true}, and getClaimPkg adds the claim ID under the key "Claim", capital C included.
 */
package com.melbevo.garrolin.core.core.steps;

import com.google.gson.JsonObject;

public class OpStepPkg {
    public static String CLAIM = "Claim";
    public static String SUPPRESS = "suppress";

    public static JsonObject getClaimPkg(String claimID, boolean suppress) {
        JsonObject pkg = new JsonObject();
        pkg.addProperty(OpStepPkg.CLAIM, claimID);
        pkg.addProperty(OpStepPkg.SUPPRESS, suppress);

        return pkg;
    }

    public static JsonObject getSuppressPkg(boolean suppress) {
        JsonObject pkg = new JsonObject();
        pkg.addProperty(OpStepPkg.SUPPRESS, suppress);

        return pkg;
    }
}
