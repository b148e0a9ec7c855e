/*
 * Shared base for tutorial actions. Subclasses declare Leanplum arguments in toArgs, fill the
 * ordered step list from an ActionContext in setup, and turn one step into a Bundle in getBundle.
 * The list starts empty, so getStep returns null and size is 0 until setup has run. getImageBytes
 * converts a file argument's stream into the byte arrays that TutorialStepInfo holds.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.os.Bundle;
import android.util.Log;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class TutorialOptionsBase {

    /**
     * Index 0 is the first step. Subclass setup methods replace this list rather than append to
     * it.
     */
    protected List<TutorialStepInfo> TutorialSteps;
    protected ActionContext context;

    protected TutorialOptionsBase() {
        this.TutorialSteps = new ArrayList<TutorialStepInfo>();
    }

    public TutorialStepInfo getStep(int stepNum) {
        // Only the upper bound is checked. A negative stepNum reaches List.get and throws
        // IndexOutOfBoundsException.
        if ( stepNum < this.TutorialSteps.size()) {
            return this.TutorialSteps.get(stepNum);
        }

        return null;
    }

    public int size() { return this.TutorialSteps.size(); }

    /**
     * Returns null if the stream is null or reading fails. Any error is logged, not thrown. The
     * stream is closed either way.
     */
    public static byte[] getImageBytes(InputStream imageStream) {
        byte[] imageBytes = null;

        if (imageStream != null) {
            try {
                imageBytes = getImageBytesFromStream(imageStream);
            } catch (Throwable throwable) {
                Log.e("Leanplum", "Error loading background image", throwable);
            } finally {
                try {
                    imageStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return imageBytes;
    }

    /**
     * Does not close the stream; getImageBytes does that in its finally block.
     */
    public static byte[] getImageBytesFromStream(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count = -1;
        // Copies up to 1024 bytes per read until read returns -1. For example, a 2500-byte stream
        // might be read as 1024, 1024 and 452 bytes, giving a 2500-byte array.
        while((count = is.read(data, 0, 1024)) != -1)
            os.write(data, 0, count);
        os.flush();
        return os.toByteArray();
    }

    public abstract Bundle getBundle(int stepNum);
    public abstract ActionArgs toArgs();
    public abstract void setup(ActionContext context);

}
