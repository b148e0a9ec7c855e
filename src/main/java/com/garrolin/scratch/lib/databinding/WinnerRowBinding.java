/*
 * Gives typed access to the views of the winner_row layout, so callers don't need to look them up
 * by id. Either inflate method builds the layout and hands its root to bind. bind looks up seven
 * child views in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. getRoot returns the view that bind was given, which
 * bind casts to RelativeLayout, so the layout's root must be a RelativeLayout.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * View binding for a winner row showing the winner's name, address, date and winnings.
 */

public final class WinnerRowBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view that bind received, not a child found by
     * id.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final CustomAppCompatTextView address;
    
    @NonNull
    public final CustomAppCompatTextView date;
    
    @NonNull
    public final CustomAppCompatTextView name;
    
    @NonNull
    public final ImageView thumb;
    
    @NonNull
    public final RelativeLayout winnings;
    
    @NonNull
    public final CustomAppCompatTextView winningsAmount;
    
    @NonNull
    public final CustomAppCompatTextView winningsType;
    
    private WinnerRowBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final CustomAppCompatTextView address,
            @NonNull final CustomAppCompatTextView date,
            @NonNull final CustomAppCompatTextView name,
            @NonNull final ImageView thumb,
            @NonNull final RelativeLayout winnings,
            @NonNull final CustomAppCompatTextView winningsAmount,
            @NonNull final CustomAppCompatTextView winningsType) {
        this.rootView = rootView;
        this.address = address;
        this.date = date;
        this.name = name;
        this.thumb = thumb;
        this.winnings = winnings;
        this.winningsAmount = winningsAmount;
        this.winningsType = winningsType;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static WinnerRowBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, so the caller must
        // attach it where suitable params are supplied.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static WinnerRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach set to false even when attaching is wanted. That way the call
        // returns the layout's own root rather than the parent, while a non-null parent still
        // supplies layout params for it.
        final View root = inflater.inflate(R.layout.winner_row, parent, false);
        if (attachToParent) {
            // The parent is nullable in the signature, but passing attachToParent true requires a
            // non-null parent, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static WinnerRowBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name whichever
        // view was missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below,
        // so one error path serves all seven lookups.
        missingId:
        {
            id = R.id.address;
            final CustomAppCompatTextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }
            
            id = R.id.date;
            final CustomAppCompatTextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }
            
            id = R.id.name;
            final CustomAppCompatTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            
            id = R.id.thumb;
            final ImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }
            
            id = R.id.winnings;
            final RelativeLayout winnings = rootView.findViewById(id);
            if (winnings == null) {
                break missingId;
            }
            
            id = R.id.winnings_amount;
            final CustomAppCompatTextView winningsAmount = rootView.findViewById(id);
            if (winningsAmount == null) {
                break missingId;
            }
            
            id = R.id.winnings_type;
            final CustomAppCompatTextView winningsType = rootView.findViewById(id);
            if (winningsType == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if bind is called on a root that is not a
            // RelativeLayout.
            return new WinnerRowBinding((RelativeLayout) rootView, address, date, name, thumb,
                    winnings, winningsAmount, winningsType);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, so the message
        // names the missing view readably.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
