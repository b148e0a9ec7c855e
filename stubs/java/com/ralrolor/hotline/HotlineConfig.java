// Stand-in for the Hotline SDK: app credentials and messaging options.
package com.ralrolor.hotline;

public class HotlineConfig {
    private final String appId;
    private final String appKey;
    private boolean voiceMessagingEnabled;
    private boolean cameraCaptureEnabled;
    private boolean pictureMessagingEnabled;

    public HotlineConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public HotlineConfig setVoiceMessagingEnabled(boolean enabled) {
        voiceMessagingEnabled = enabled;
        return this;
    }

    public HotlineConfig setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
        return this;
    }

    public HotlineConfig setPictureMessagingEnabled(boolean enabled) {
        pictureMessagingEnabled = enabled;
        return this;
    }
}
