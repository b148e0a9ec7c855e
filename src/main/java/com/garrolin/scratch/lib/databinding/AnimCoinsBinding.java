/*
 * Wraps the anim_coins layout, whose root FrameLayout is the only view the binding exposes.
 * inflate inflates the layout and calls bind, and bind does no id lookups, so it cannot fail on a
 * missing view.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

import java.util.Objects;

public final class AnimCoinsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, kept under its own name; both are set from one cast of the root.
     */
    @NonNull
    public final FrameLayout animTokenCoin;

    private AnimCoinsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout animTokenCoin) {
        this.rootView = rootView;
        this.animTokenCoin = animTokenCoin;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimCoinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params; adding is left to the check below.
        View root = inflater.inflate(R.layout.anim_coins, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimCoinsBinding bind(@NonNull View rootView) {
        // Casting null to FrameLayout would not throw, so without this check a null root would
        // give a binding whose fields are null; here it fails at once with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root of another type throws ClassCastException here.
        FrameLayout animTokenCoin = (FrameLayout) rootView;

        return new AnimCoinsBinding((FrameLayout) rootView, animTokenCoin);
    }
}
