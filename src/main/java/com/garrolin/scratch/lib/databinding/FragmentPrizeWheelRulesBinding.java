/*
 * Binds the fragment_prize_wheel_rules layout: a ConstraintLayout root plus final fields ivClose,
 * pbProgress and wvRules. Both inflate overloads end in bind, which looks the three views up in
 * that order and throws a NullPointerException naming the first absent id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

@SuppressWarnings("NullableProblems")
public final class FragmentPrizeWheelRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final WebView wvRules;

    /**
     * Private and called only from bind after all three views were found, so every field is set.
     */
    private FragmentPrizeWheelRulesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ProgressBar pbProgress, @NonNull WebView wvRules) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.pbProgress = pbProgress;
        this.wvRules = wvRules;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPrizeWheelRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrizeWheelRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the root itself, not the parent, is returned for
        // bind. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_prize_wheel_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentPrizeWheelRulesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose != null) {
                id = R.id.pbProgress;
                ProgressBar pbProgress = rootView.findViewById(id);
                if (pbProgress != null) {
                    id = R.id.wvRules;
                    WebView wvRules = rootView.findViewById(id);
                    if (wvRules != null) {
                        // The only return. It needs all three views present and rootView to be a
                        // ConstraintLayout, or the cast throws ClassCastException.
                        return new FragmentPrizeWheelRulesBinding((ConstraintLayout) rootView, ivClose, pbProgress, wvRules);
                    }
                }
            }
            break missingId;
        }

        // id still holds the lookup that failed, so a missing wvRules is reported by its name even
        // though ivClose and pbProgress were found.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
