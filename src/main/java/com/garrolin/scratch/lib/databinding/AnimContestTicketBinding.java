/*
 * Wraps the anim_contest_ticket layout, whose root FrameLayout is the only view exposed. inflate
 * inflates the layout and passes the root to bind, which neither searches for child ids nor fails
 * on a missing one; it only checks the root is non-null and casts it.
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

public final class AnimContestTicketBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the root itself, so it and getRoot() return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout animContestTicket;

    private AnimContestTicketBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout animContestTicket) {
        this.rootView = rootView;
        this.animContestTicket = animContestTicket;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimContestTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimContestTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the new root is not yet attached.
        View root = inflater.inflate(R.layout.anim_contest_ticket, parent, false);
        // Calling with attachToParent true and a null parent throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimContestTicketBinding bind(@NonNull View rootView) {
        // Rejects a null root up front; casting null would succeed and leave both fields null.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout animContestTicket = (FrameLayout) rootView;

        return new AnimContestTicketBinding((FrameLayout) rootView, animContestTicket);
    }
}
