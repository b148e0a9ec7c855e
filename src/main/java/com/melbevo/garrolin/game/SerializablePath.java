package com.melbevo.garrolin.game;

import android.graphics.Path;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A scratch stroke. Path itself cannot be serialized, so the stroke's points are kept beside it and
 * saved; loadPathPointsAsLineTo rebuilds the path from them.
 */
public class SerializablePath extends Path implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<float[]> pathPoints = new ArrayList<>();

    /** Records a point, {x, y}. The first point is where the stroke starts. */
    public void addPathPoints(float[] points) {
        pathPoints.add(points);
    }

    /** Rebuilds the path: a move to the first recorded point, then a line to each following one. */
    public void loadPathPointsAsLineTo() {
        reset();
        for (int i = 0; i < pathPoints.size(); i++) {
            float[] point = pathPoints.get(i);
            if (i == 0) {
                moveTo(point[0], point[1]);
            } else {
                lineTo(point[0], point[1]);
            }
        }
    }
}
