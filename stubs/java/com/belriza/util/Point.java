// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): a point in stream coordinates.
package com.belriza.util;

public class Point {
    public float x;
    public float y;
}
