/*
 * Contract for a scratch-card view: reset it, toggle scratching, and set overlay colour, reveal
 * size and anti-aliasing.
 */
package com.melbevo.garrolin.game;

public interface ScratchViewInterface {
    void resetView();

    boolean isScratchable();

    void setScratchable(boolean flag);

    void setOverlayColor(int colorRes);

    void setRevealSize(int size);

    void setAntiAlias(boolean antiAlias);
}
