/*
 * Inflates or wraps the fragment_redeem_contests view tree and keeps final references to its
 * LinearLayout root and six descendants. Both inflate overloads inflate without attaching, add the
 * root to the parent only on request, and hand it to bind. Bind looks up the six ids in a fixed
 * order and throws a NullPointerException with the first missing id's resource name, so any
 * instance it returns has every field set.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.ExpandableHeightGridView;
import com.garrolin.scratch.lib.R;

@SuppressWarnings("NullableProblems")
public final class FragmentRedeemContestsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton buttonRecentWinners;

    @NonNull
    public final ScrollView contestsContent;

    @NonNull
    public final TextView contestsDescription;

    @NonNull
    public final ExpandableHeightGridView contestsGrid;

    /**
     * Declared as plain View, so the view with id orange_line can be of any type. This is the only
     * lookup here that cannot fail with a type mismatch.
     */
    @NonNull
    public final View orangeLine;

    @NonNull
    public final AppCompatTextView tvSunsetMessage;

    /**
     * Private and called only from bind after all six lookups succeeded. It only stores the
     * references.
     */
    private FragmentRedeemContestsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonRecentWinners, @NonNull ScrollView contestsContent, @NonNull TextView contestsDescription, @NonNull ExpandableHeightGridView contestsGrid, @NonNull View orangeLine, @NonNull AppCompatTextView tvSunsetMessage) {
        this.rootView = rootView;
        this.buttonRecentWinners = buttonRecentWinners;
        this.contestsContent = contestsContent;
        this.contestsDescription = contestsDescription;
        this.contestsGrid = contestsGrid;
        this.orangeLine = orangeLine;
        this.tvSunsetMessage = tvSunsetMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRedeemContestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. Inflation passes false so that the root,
     * not the parent, comes back for bind and getRoot.
     */
    @NonNull
    public static FragmentRedeemContestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_redeem_contests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentRedeemContestsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookups run in the order button_recent_winners, contests_content,
            // contests_description, contests_grid, orange_line, tvSunsetMessage. The first null
            // stops the chain, with id left pointing at it.
            id = R.id.button_recent_winners;
            ImageButton buttonRecentWinners = rootView.findViewById(id);
            if (buttonRecentWinners != null) {
                id = R.id.contests_content;
                ScrollView contestsContent = rootView.findViewById(id);
                if (contestsContent != null) {
                    id = R.id.contests_description;
                    TextView contestsDescription = rootView.findViewById(id);
                    if (contestsDescription != null) {
                        id = R.id.contests_grid;
                        // The view found under contests_grid must be an ExpandableHeightGridView
                        // or a subclass, or this assignment throws ClassCastException.
                        ExpandableHeightGridView contestsGrid = rootView.findViewById(id);
                        if (contestsGrid != null) {
                            id = R.id.orange_line;
                            View orangeLine = rootView.findViewById(id);
                            if (orangeLine != null) {
                                id = R.id.tvSunsetMessage;
                                AppCompatTextView tvSunsetMessage = rootView.findViewById(id);
                                if (tvSunsetMessage != null) {
                                    // Reached only when all six views were found. rootView must be
                                    // a LinearLayout, or the cast here throws ClassCastException.
                                    return new FragmentRedeemContestsBinding((LinearLayout) rootView, buttonRecentWinners, contestsContent, contestsDescription, contestsGrid, orangeLine, tvSunsetMessage);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }

        // Converts the id of the failed lookup into its resource name for the message. For
        // example, a missing tvSunsetMessage gives a name ending in id/tvSunsetMessage.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
