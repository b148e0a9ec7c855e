/*
 * Binds the winners_view layout's greeting text and two WinnersRowView rows inside a
 * caller-supplied parent. inflate adds the layout's views to that parent and binds the parent
 * itself, so getRoot returns the caller's container. bind checks greeting, row1 and row2 in that
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.WinnersRowView;
import com.garrolin.scratch.lib.R;

import java.util.Objects;

/**
 * View binding for the winners view: a greeting text and two winner rows.
 */

public final class WinnersViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    
    @NonNull
    public final TextView greeting;
    
    @NonNull
    public final WinnersRowView row1;
    
    @NonNull
    public final WinnersRowView row2;
    
    private WinnersViewBinding(
            @NonNull final View rootView,
            @NonNull final TextView greeting,
            @NonNull final WinnersRowView row1,
            @NonNull final WinnersRowView row2) {
        this.rootView = rootView;
        this.greeting = greeting;
        this.row1 = row1;
        this.row2 = row2;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static WinnersViewBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // The layout is always inflated into an existing container, so a null parent is rejected
        // with the message "parent" before any inflation.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate call attaches the layout's views to parent.
        inflater.inflate(R.layout.winners_view, parent);
        // Binding from the parent means the lookups search the whole parent subtree.
        return bind(parent);
    }
    
    @NonNull
    public static WinnersViewBinding bind(@NonNull final View rootView) {
        int id;
        // A break from any failed lookup skips the return and reaches the shared throw with id
        // naming the missing view.
        missingId:
        {
            id = R.id.greeting;
            final TextView greeting = rootView.findViewById(id);
            if (greeting == null) {
                break missingId;
            }
            
            id = R.id.row1;
            final WinnersRowView row1 = rootView.findViewById(id);
            if (row1 == null) {
                break missingId;
            }
            
            id = R.id.row2;
            final WinnersRowView row2 = rootView.findViewById(id);
            if (row2 == null) {
                break missingId;
            }
            
            return new WinnersViewBinding(rootView, greeting, row1, row2);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
