/*
 * Holds an enum naming the ad formats, with no behavior attached.
 */
package com.melbevo.garrolin.ads;

public class AdContent {
    public enum AdFormat {Interstitial, InterstitialStatic, InterstitialVideo, RewardedVideo, Static, Video }
}
