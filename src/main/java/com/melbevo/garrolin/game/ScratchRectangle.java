/*
 * Each tile keeps its bounds twice: as four int edges, which getCenter averages, and as the Rect
 * passed to the constructor, stored as given. The edges and scratchedPercentage are
 * package-private, so code in this package may set them directly; the percentage starts at 0.
 */
package com.melbevo.garrolin.game;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One scratchable tile in the scratch view's coordinates, and how much of it has been scratched,
 * in percent (0 to 100).
 */
public class ScratchRectangle {

    int left;
    int top;
    int right;
    int bottom;
    private final Rect rect;
    int scratchedPercentage;

    public ScratchRectangle(int left, int top, int right, int bottom, Rect rect) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.rect = rect;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public Rect getRect() {
        return rect;
    }

    /**
     * Integer division drops the fraction, so edges 10 and 25 give a centre coordinate of 35 / 2 =
     * 17.
     */
    public Point getCenter() {
        return new Point((left + right) / 2, (top + bottom) / 2);
    }

    public int getScratchedPercentage() {
        return scratchedPercentage;
    }

    public void setScratchedPercentage(int scratchedPercentage) {
        this.scratchedPercentage = scratchedPercentage;
    }
}
