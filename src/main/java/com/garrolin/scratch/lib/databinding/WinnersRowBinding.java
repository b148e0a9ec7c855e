/*
 * Binds the three winner item views of the winners_row layout directly inside a caller-supplied
 * parent. inflate adds the layout's views to that parent and then binds the parent itself, so
 * getRoot returns the caller's ViewGroup rather than a newly created view. bind checks the three
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.WinnerItemView;
import com.garrolin.scratch.lib.R;

import java.util.Objects;

/**
 * View binding for a row of three winner items.
 */

public final class WinnersRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    
    @NonNull
    public final WinnerItemView winner1;
    
    @NonNull
    public final WinnerItemView winner2;
    
    @NonNull
    public final WinnerItemView winner3;
    
    private WinnersRowBinding(
            @NonNull final View rootView,
            @NonNull final WinnerItemView winner1,
            @NonNull final WinnerItemView winner2,
            @NonNull final WinnerItemView winner3) {
        this.rootView = rootView;
        this.winner1 = winner1;
        this.winner2 = winner2;
        this.winner3 = winner3;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static WinnersRowBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // Fails fast with the message "parent" before inflating, since this layout can only be
        // inflated into an existing container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated views to parent
        // immediately.
        inflater.inflate(R.layout.winners_row, parent);
        // The lookup runs from the parent, so it searches everything the parent contains, not just
        // the views this call inflated.
        return bind(parent);
    }
    
    @NonNull
    public static WinnersRowBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.winner1;
            // Each lookup records its id first, so a null result can be reported by name after the
            // break.
            final WinnerItemView winner1 = rootView.findViewById(id);
            if (winner1 == null) {
                break missingId;
            }
            
            id = R.id.winner2;
            final WinnerItemView winner2 = rootView.findViewById(id);
            if (winner2 == null) {
                break missingId;
            }
            
            id = R.id.winner3;
            final WinnerItemView winner3 = rootView.findViewById(id);
            if (winner3 == null) {
                break missingId;
            }
            
            return new WinnersRowBinding(rootView, winner1, winner2, winner3);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
