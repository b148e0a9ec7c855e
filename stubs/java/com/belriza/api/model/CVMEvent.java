// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): an input event sent to the streamed app.
package com.belriza.api.model;

public class CVMEvent {
    public final int type;
    public final float x;
    public final float y;

    public CVMEvent(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
