// Stand-in for the Tremor Video SDK (video ad network).
package com.tremorvideo.sdk.android.videoad;

public class Settings {
    public enum Gender { Unknown, Male, Felmale }

    public int maxAdTimeSeconds;
    public Gender userGender = Gender.Unknown;
    public String userZip;
}
