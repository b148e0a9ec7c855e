// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): a view that covers part of an ad.
package com.valtator.render;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class Obstruction {
    public final View view;
    public final Rect rect;
    public final Point offset;

    public Obstruction(View view, Rect rect, Point offset) {
        this.view = view;
        this.rect = rect;
        this.offset = offset;
    }
}
