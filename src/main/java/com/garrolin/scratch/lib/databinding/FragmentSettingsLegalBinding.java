/*
 * Wraps an inflated fragment_settings_legal layout in an object that holds a final, non-null
 * reference to each required child view, so callers do not have to repeat ID searches. Either
 * inflate overload inflates the layout and then calls bind, or a caller can pass an existing root
 * straight to bind. bind runs fourteen lookups in a fixed order. It either finds all of them and
 * passes them to the private constructor, or stops at the first missing ID and throws a
 * NullPointerException that names that ID. After construction the object only hands out the stored
 * references, and getRoot returns the root view bind was given.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentSettingsLegalBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to ConstraintLayout, so the layout's top-level
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineH1;

    @NonNull
    public final Guideline guidelineH2;

    @NonNull
    public final Guideline guidelineV1;

    @NonNull
    public final Guideline guidelineV2;

    @NonNull
    public final AppCompatImageView ivSettingsLegalData;

    @NonNull
    public final AppCompatImageView ivSettingsLegalPrivacy;

    @NonNull
    public final AppCompatImageView ivSettingsLegalTermsAndConditions;

    /**
     * Typed as plain View, so any view class with this ID passes the lookup, and callers only get
     * View methods on it.
     */
    @NonNull
    public final View settingsLegalContainer;

    @NonNull
    public final ConstraintLayout settingsLegalData;

    @NonNull
    public final ConstraintLayout settingsLegalPrivacy;

    @NonNull
    public final ConstraintLayout settingsLegalTermsAndConditions;

    @NonNull
    public final AppCompatTextView tvSettingsLegalData;

    @NonNull
    public final AppCompatTextView tvSettingsLegalPrivacy;

    @NonNull
    public final AppCompatTextView tvSettingsLegalTermsAndConditions;

    private FragmentSettingsLegalBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
            @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
            @NonNull AppCompatImageView ivSettingsLegalData,
            @NonNull AppCompatImageView ivSettingsLegalPrivacy,
            @NonNull AppCompatImageView ivSettingsLegalTermsAndConditions,
            @NonNull View settingsLegalContainer, @NonNull ConstraintLayout settingsLegalData,
            @NonNull ConstraintLayout settingsLegalPrivacy,
            @NonNull ConstraintLayout settingsLegalTermsAndConditions,
            @NonNull AppCompatTextView tvSettingsLegalData,
            @NonNull AppCompatTextView tvSettingsLegalPrivacy,
            @NonNull AppCompatTextView tvSettingsLegalTermsAndConditions) {
        this.rootView = rootView;
        this.guidelineH1 = guidelineH1;
        this.guidelineH2 = guidelineH2;
        this.guidelineV1 = guidelineV1;
        this.guidelineV2 = guidelineV2;
        this.ivSettingsLegalData = ivSettingsLegalData;
        this.ivSettingsLegalPrivacy = ivSettingsLegalPrivacy;
        this.ivSettingsLegalTermsAndConditions = ivSettingsLegalTermsAndConditions;
        this.settingsLegalContainer = settingsLegalContainer;
        this.settingsLegalData = settingsLegalData;
        this.settingsLegalPrivacy = settingsLegalPrivacy;
        this.settingsLegalTermsAndConditions = settingsLegalTermsAndConditions;
        this.tvSettingsLegalData = tvSettingsLegalData;
        this.tvSettingsLegalPrivacy = tvSettingsLegalPrivacy;
        this.tvSettingsLegalTermsAndConditions = tvSettingsLegalTermsAndConditions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field set from bind's argument, so the binding and the caller share one view
        // tree.
        return rootView;
    }

    @NonNull
    public static FragmentSettingsLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent gives the inflater nothing to build layout parameters from, so the
        // root's XML layout attributes are not applied until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With a parent and true, it would return the
        // parent instead of the layout root, and bind would then search and cast the wrong view.
        // Here the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_settings_legal, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if it throws, a root added just above stays inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsLegalBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path below, with id
        // still holding the failing ID. Only a run in which all fourteen lookups succeed reaches
        // the return inside.
        missingId: {
            id = R.id.guidelineH_1;
            // findViewById searches the root and all of its descendants, so nesting inside the
            // layout does not matter. Assigning the result to a Guideline casts it, so a view of
            // another class with this ID throws ClassCastException before the null check runs.
            Guideline guidelineH1 = rootView.findViewById(id);
            if (guidelineH1 == null) {
                break missingId;
            }

            id = R.id.guidelineH_2;
            Guideline guidelineH2 = rootView.findViewById(id);
            if (guidelineH2 == null) {
                break missingId;
            }

            id = R.id.guidelineV_1;
            Guideline guidelineV1 = rootView.findViewById(id);
            if (guidelineV1 == null) {
                break missingId;
            }

            id = R.id.guidelineV_2;
            Guideline guidelineV2 = rootView.findViewById(id);
            if (guidelineV2 == null) {
                break missingId;
            }

            id = R.id.iv_settings_legal_data;
            AppCompatImageView ivSettingsLegalData = rootView.findViewById(id);
            if (ivSettingsLegalData == null) {
                break missingId;
            }

            id = R.id.iv_settings_legal_privacy;
            AppCompatImageView ivSettingsLegalPrivacy = rootView.findViewById(id);
            if (ivSettingsLegalPrivacy == null) {
                break missingId;
            }

            id = R.id.iv_settings_legal_terms_and_conditions;
            AppCompatImageView ivSettingsLegalTermsAndConditions = rootView.findViewById(id);
            if (ivSettingsLegalTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.settings_legal_container;
            View settingsLegalContainer = rootView.findViewById(id);
            if (settingsLegalContainer == null) {
                break missingId;
            }

            id = R.id.settings_legal_data;
            ConstraintLayout settingsLegalData = rootView.findViewById(id);
            if (settingsLegalData == null) {
                break missingId;
            }

            id = R.id.settings_legal_privacy;
            ConstraintLayout settingsLegalPrivacy = rootView.findViewById(id);
            if (settingsLegalPrivacy == null) {
                break missingId;
            }

            id = R.id.settings_legal_terms_and_conditions;
            ConstraintLayout settingsLegalTermsAndConditions = rootView.findViewById(id);
            if (settingsLegalTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.tv_settings_legal_data;
            AppCompatTextView tvSettingsLegalData = rootView.findViewById(id);
            if (tvSettingsLegalData == null) {
                break missingId;
            }

            id = R.id.tv_settings_legal_privacy;
            AppCompatTextView tvSettingsLegalPrivacy = rootView.findViewById(id);
            if (tvSettingsLegalPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_settings_legal_terms_and_conditions;
            AppCompatTextView tvSettingsLegalTermsAndConditions = rootView.findViewById(id);
            if (tvSettingsLegalTermsAndConditions == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was given a root that is not a
            // ConstraintLayout, even after every child was found.
            return new FragmentSettingsLegalBinding((ConstraintLayout) rootView, guidelineH1,
                    guidelineH2, guidelineV1, guidelineV2, ivSettingsLegalData,
                    ivSettingsLegalPrivacy, ivSettingsLegalTermsAndConditions,
                    settingsLegalContainer, settingsLegalData, settingsLegalPrivacy,
                    settingsLegalTermsAndConditions, tvSettingsLegalData, tvSettingsLegalPrivacy,
                    tvSettingsLegalTermsAndConditions);
        }
        // Reached only through a break. getResourceName turns the integer ID into its
        // package:type/entry form; for example, a missing tv_settings_legal_privacy is reported
        // with the entry name tv_settings_legal_privacy.
        String missingId = rootView.getResources().getResourceName(id);
        // When several views are missing, only the first one in lookup order is named, starting
        // with the guidelines and ending with the text views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
