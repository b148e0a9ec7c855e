/*
 * Turns an inflated view back into a ViewStub at the same spot in its parent, so the view can be
 * inflated again later with the same id and layout params.
 */
package com.garrolin.scratch.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

public class ViewStubUtils {

    public static ViewStub deflate(View inflatedView) {
        ViewParent parent = inflatedView.getParent();
        // Without a ViewGroup parent there is no position to put the stub back into, so the method
        // fails instead.
        if ((parent == null) || !(parent instanceof ViewGroup)) {
            throw new IllegalStateException("Inflated View has not a parent");
        }
        ViewGroup parentGroup = (ViewGroup) parent;
        int index = parentGroup.indexOfChild(inflatedView);
        int viewId = inflatedView.getId();

        ViewGroup.LayoutParams layoutParams = inflatedView.getLayoutParams();
        parentGroup.removeView(inflatedView);

        Context context = parentGroup.getContext();
        ViewStub stub = new ViewStub(context);

        stub.setInflatedId(viewId);
        stub.setLayoutParams(layoutParams);
        // The stub is added at the removed view's old child index, which keeps sibling order.
        parentGroup.addView(stub, index);

        return stub;
    }
}
