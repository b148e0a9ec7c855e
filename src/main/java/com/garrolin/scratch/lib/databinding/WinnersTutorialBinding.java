/*
 * Gives typed access to the winners_tutorial layout's two image views and its root. inflate builds
 * the layout, attaches it to the parent only on request, and passes the root to bind. bind looks
 * up the two images and throws a NullPointerException naming the first missing id. No id lookup is
 * done for the root, because winnersTutorialLayout and the private root are the same
 * RelativeLayout instance.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * View binding for the winners tutorial layout.
 */

public final class WinnersTutorialBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView bubble;
    
    @NonNull
    public final ImageView face;
    
    /**
     * Same object as rootView: bind passes the root twice rather than finding this view by id.
     */
    @NonNull
    public final RelativeLayout winnersTutorialLayout;
    
    private WinnersTutorialBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final ImageView bubble,
            @NonNull final ImageView face,
            @NonNull final RelativeLayout winnersTutorialLayout) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.face = face;
        this.winnersTutorialLayout = winnersTutorialLayout;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static WinnersTutorialBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static WinnersTutorialBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params while the inflated
        // root, not the parent, is returned.
        final View root = inflater.inflate(R.layout.winners_tutorial, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static WinnersTutorialBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.bubble;
            final ImageView bubble = rootView.findViewById(id);
            if (bubble == null) {
                break missingId;
            }
            
            id = R.id.face;
            final ImageView face = rootView.findViewById(id);
            if (face == null) {
                break missingId;
            }
            
            // Both casts require the bound view to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new WinnersTutorialBinding((RelativeLayout) rootView, bubble, face,
                    (RelativeLayout) rootView);
        }
        // Reached only through a break: id still holds the failed lookup's id, which is converted
        // to its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
