/*
 * Inflates or wraps the fragment_recent_winners view tree and keeps final references to its
 * RelativeLayout root and nine descendants: text views, a GridView, two LinearLayouts, a nested
 * RelativeLayout and a ProgressBar. Both inflate overloads inflate without attaching, attach by
 * hand when asked, and pass the root to bind. Bind resolves each id in a fixed order, and the
 * private constructor runs only when all nine are found. Otherwise bind throws a
 * NullPointerException with the resource name of the first id that failed, so every instance holds
 * non-null fields.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * A view binding for the fragment_recent_winners layout.
 */
@SuppressWarnings("NullableProblems")
public final class FragmentRecentWinnersBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a RelativeLayout. It is the view bind received and
     * the view inflate attaches to a parent.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The public fields are each assigned once in the constructor, in the same order bind looks
     * them up. A new view needs a field, a constructor parameter and a lookup step added together.
     */
    @NonNull
    public final CustomAppCompatTextView recentWinnersBigWinners;
    @NonNull
    public final CustomAppCompatTextView recentWinnersContestWinners;
    @NonNull
    public final GridView recentWinnersGrid;
    @NonNull
    public final CustomAppCompatTextView recentWinnersInstantWinners;
    @NonNull
    public final LinearLayout recentWinnersTabs;
    @NonNull
    public final CustomAppCompatTextView recentWinnersTotalWinners;
    /**
     * This is a second RelativeLayout, distinct from rootView. Bind finds it by the
     * recent_winners_total_winners_banner id, so it must be a descendant with that id and not the
     * root itself.
     */
    @NonNull
    public final RelativeLayout recentWinnersTotalWinnersBanner;
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final LinearLayout totalWinnersRect;

    /**
     * Stores the references it is given and does nothing else. The checks all happen in bind,
     * which is the only caller.
     */
    private FragmentRecentWinnersBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CustomAppCompatTextView recentWinnersBigWinners,
            @NonNull CustomAppCompatTextView recentWinnersContestWinners,
            @NonNull GridView recentWinnersGrid,
            @NonNull CustomAppCompatTextView recentWinnersInstantWinners,
            @NonNull LinearLayout recentWinnersTabs,
            @NonNull CustomAppCompatTextView recentWinnersTotalWinners,
            @NonNull RelativeLayout recentWinnersTotalWinnersBanner,
            @NonNull ProgressBar spinner,
            @NonNull LinearLayout totalWinnersRect
    ) {
        this.rootView = rootView;
        this.recentWinnersBigWinners = recentWinnersBigWinners;
        this.recentWinnersContestWinners = recentWinnersContestWinners;
        this.recentWinnersGrid = recentWinnersGrid;
        this.recentWinnersInstantWinners = recentWinnersInstantWinners;
        this.recentWinnersTabs = recentWinnersTabs;
        this.recentWinnersTotalWinners = recentWinnersTotalWinners;
        this.recentWinnersTotalWinnersBanner= recentWinnersTotalWinnersBanner;
        this.spinner = spinner;
        this.totalWinnersRect = totalWinnersRect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent. The root's own layout params from the XML are not applied, and the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static FragmentRecentWinnersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since it is dereferenced directly. With
     * a non-null parent, the parent's layout params are used when inflating even though attaching
     * is deferred.
     */
    @NonNull
    public static FragmentRecentWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, because attaching during inflation would make LayoutInflater return
        // the parent. Bind needs the inflated root to search from and to cast to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_recent_winners, parent, false);
        if (attachToParent) {
            // Appends the root as the parent's last child. This happens before bind runs, so a
            // later missing-view exception leaves the root already attached.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentRecentWinnersBinding bind(@NonNull View rootView) {
        // id records the most recent lookup, so on failure it points at the first view that came
        // back null.
        int id;
        // The labeled block exits normally only through the return in the innermost branch. Any
        // failed check falls through to the break and then to the throw.
        missingId:
        {
            id = R.id.recent_winners_big_winners;
            CustomAppCompatTextView recentWinnersBigWinners = rootView.findViewById(id);
            if (recentWinnersBigWinners != null) {
                id = R.id.recent_winners_contest_winners;
                CustomAppCompatTextView recentWinnersContestWinners = rootView.findViewById(id);
                if (recentWinnersContestWinners != null) {
                    id = R.id.recent_winners_grid;
                    GridView recentWinnersGrid = rootView.findViewById(id);
                    if (recentWinnersGrid != null) {
                        id = R.id.recent_winners_instant_winners;
                        CustomAppCompatTextView recentWinnersInstantWinners = rootView.findViewById(id);
                        if (recentWinnersInstantWinners != null) {
                            id = R.id.recent_winners_tabs;
                            LinearLayout recentWinnersTabs = rootView.findViewById(id);
                            if (recentWinnersTabs != null) {
                                id = R.id.recent_winners_total_winners;
                                CustomAppCompatTextView recentWinnersTotalWinners = rootView.findViewById(id);
                                if (recentWinnersTotalWinners != null) {
                                    id = R.id.recent_winners_total_winners_banner;
                                    RelativeLayout recentWinnersTotalWinnersBanner = rootView.findViewById(id);
                                    if (recentWinnersTotalWinnersBanner != null) {
                                        // The id is named spinner, but the field type is
                                        // ProgressBar, so the view found under it must be a
                                        // ProgressBar or a subclass; any other type fails with
                                        // ClassCastException on this assignment.
                                        id = R.id.spinner;
                                        ProgressBar spinner = rootView.findViewById(id);
                                        if (spinner != null) {
                                            id = R.id.total_winners_rect;
                                            LinearLayout totalWinnersRect = rootView.findViewById(id);
                                            if (totalWinnersRect != null) {
                                                // Reached only when all nine lookups succeeded.
                                                // rootView is cast to RelativeLayout only here, so a
                                                // wrong root type is reported after the lookups, not
                                                // as a missing view.
                                                return new FragmentRecentWinnersBinding((RelativeLayout) rootView, recentWinnersBigWinners, recentWinnersContestWinners, recentWinnersGrid, recentWinnersInstantWinners, recentWinnersTabs, recentWinnersTotalWinners, recentWinnersTotalWinnersBanner, spinner, totalWinnersRect);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup. id still holds the id that failed.
            break missingId;
        }

        // Turns the failing numeric id into its package:type/entry resource name. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId1 = rootView.getResources().getResourceName(id);
        // A missing total_winners_rect, for example, produces a message that is the fixed prefix
        // followed by a name ending in id/total_winners_rect.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
