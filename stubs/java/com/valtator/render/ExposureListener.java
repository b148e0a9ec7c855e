// Stand-in for the Nimbus ad SDK (com.valtator, not served by any registry): listener of the measured exposure of an ad view.
package com.valtator.render;

import android.graphics.Rect;
import java.util.List;

public interface ExposureListener {
    void onMeasured(int exposure, Rect visibleRect, List<Obstruction> obstructions);
}
