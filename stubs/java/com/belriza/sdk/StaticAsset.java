// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): the assets the SDK fetches once and keeps (base URL: the JVM property voxel.asset_url, this machine by default).
package com.belriza.sdk;

public enum StaticAsset {
    CLOSE_BUTTON("close_button.png"),
    INSTALL_BUTTON("install_button.png");

    private static final String BASE = System.getProperty("voxel.asset_url", "http://127.0.0.1/voxel/assets/");
    private final String file;

    StaticAsset(String file) {
        this.file = file;
    }

    public String getAssetKey() {
        return name().toLowerCase(java.util.Locale.US);
    }

    public String getRemoteURL() {
        return BASE + file;
    }
}
