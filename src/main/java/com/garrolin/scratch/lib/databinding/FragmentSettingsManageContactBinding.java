/*
 * Wraps an inflated fragment_settings_manage_contact layout in an object that exposes each
 * required child as a final, non-null field. The fields cover address, city, email, phone, state
 * and zip rows, plus dividers, guidelines, two image views and two clickable-looking views. Both
 * inflate overloads inflate the layout without letting the inflater attach it, attach it by hand
 * if asked, and then call bind. bind runs thirty-eight lookups in a fixed order. It either finds
 * them all and passes them to the private constructor, or stops at the first missing ID and throws
 * a NullPointerException that names that ID. Apart from the root returned by getRoot, the object
 * only hands out the stored references.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentSettingsManageContactBinding implements ViewBinding {
    /**
     * The exact view given to bind, cast to ConstraintLayout, so the layout's top element has to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each row has three fields: a container, a field named EditText and a field named TextView.
     * All three are found by ID anywhere under the root, not under the row's container.
     */
    @NonNull
    public final ConstraintLayout address1Container;

    /**
     * Fields named EditText are typed CustomAppCompatTextView, not EditText. The view with this ID
     * must be of that class or a subclass, and callers only get the API that class exposes.
     */
    @NonNull
    public final CustomAppCompatTextView address1EditText;

    @NonNull
    public final CustomAppCompatTextView address1TextView;

    @NonNull
    public final ConstraintLayout address2Container;

    @NonNull
    public final CustomAppCompatTextView address2EditText;

    @NonNull
    public final CustomAppCompatTextView address2TextView;

    @NonNull
    public final ConstraintLayout cityContainer;

    @NonNull
    public final CustomAppCompatTextView cityEditText;

    @NonNull
    public final CustomAppCompatTextView cityTextView;

    /**
     * The seven divider fields are plain View, so any view class with these IDs passes the lookup.
     * editDividerName has no matching name container or text fields in this binding.
     */
    @NonNull
    public final View editDividerAddress1;

    @NonNull
    public final View editDividerAddress2;

    @NonNull
    public final View editDividerCity;

    @NonNull
    public final View editDividerName;

    @NonNull
    public final View editDividerPhone;

    @NonNull
    public final View editDividerState;

    @NonNull
    public final View editDividerZipcode;

    @NonNull
    public final ConstraintLayout emailContainer;

    @NonNull
    public final CustomAppCompatTextView emailEditText;

    @NonNull
    public final CustomAppCompatTextView emailTextView;

    /**
     * Six guidelines, mc and mc1 through mc5, are looked up and bound individually. Removing any
     * one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineMc;

    @NonNull
    public final Guideline guidelineMc1;

    @NonNull
    public final Guideline guidelineMc2;

    @NonNull
    public final Guideline guidelineMc3;

    @NonNull
    public final Guideline guidelineMc4;

    @NonNull
    public final Guideline guidelineMc5;

    /**
     * Only the IDs mc_question1 and mc_question3 are looked up; the binding has no field for any
     * other number.
     */
    @NonNull
    public final ImageView mcQuestion1;

    @NonNull
    public final ImageView mcQuestion3;

    @NonNull
    public final ConstraintLayout phoneContainer;

    @NonNull
    public final CustomAppCompatTextView phoneEditText;

    @NonNull
    public final CustomAppCompatTextView phoneTextView;

    /**
     * Typed Button, so the view with profile_goto_next_step must be a Button or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button profileGotoNextStep;

    /**
     * Typed FrameLayout even though the name ends in Btn, so code using this field gets
     * FrameLayout methods, not Button ones.
     */
    @NonNull
    public final FrameLayout settingsMceSaveBtn;

    @NonNull
    public final ConstraintLayout stateContainer;

    @NonNull
    public final CustomAppCompatTextView stateEditText;

    @NonNull
    public final CustomAppCompatTextView stateTextView;

    /**
     * Field names follow the layout IDs exactly: the container is zip_container, while the text
     * fields use zipcode_edit_text and zipcode_text_view.
     */
    @NonNull
    public final ConstraintLayout zipContainer;

    @NonNull
    public final CustomAppCompatTextView zipcodeEditText;

    @NonNull
    public final CustomAppCompatTextView zipcodeTextView;

    /**
     * Private and called only from bind, after every one of the thirty-eight lookups returned
     * non-null. The argument order must match the return statement in bind, because several
     * arguments share a type and swapping two would compile without error.
     */
    private FragmentSettingsManageContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout address1Container,
            @NonNull CustomAppCompatTextView address1EditText,
            @NonNull CustomAppCompatTextView address1TextView,
            @NonNull ConstraintLayout address2Container,
            @NonNull CustomAppCompatTextView address2EditText,
            @NonNull CustomAppCompatTextView address2TextView,
            @NonNull ConstraintLayout cityContainer, @NonNull CustomAppCompatTextView cityEditText,
            @NonNull CustomAppCompatTextView cityTextView, @NonNull View editDividerAddress1,
            @NonNull View editDividerAddress2, @NonNull View editDividerCity,
            @NonNull View editDividerName, @NonNull View editDividerPhone,
            @NonNull View editDividerState, @NonNull View editDividerZipcode,
            @NonNull ConstraintLayout emailContainer, @NonNull CustomAppCompatTextView emailEditText,
            @NonNull CustomAppCompatTextView emailTextView, @NonNull Guideline guidelineMc,
            @NonNull Guideline guidelineMc1, @NonNull Guideline guidelineMc2,
            @NonNull Guideline guidelineMc3, @NonNull Guideline guidelineMc4,
            @NonNull Guideline guidelineMc5, @NonNull ImageView mcQuestion1,
            @NonNull ImageView mcQuestion3, @NonNull ConstraintLayout phoneContainer,
            @NonNull CustomAppCompatTextView phoneEditText,
            @NonNull CustomAppCompatTextView phoneTextView, @NonNull Button profileGotoNextStep,
            @NonNull FrameLayout settingsMceSaveBtn, @NonNull ConstraintLayout stateContainer,
            @NonNull CustomAppCompatTextView stateEditText,
            @NonNull CustomAppCompatTextView stateTextView, @NonNull ConstraintLayout zipContainer,
            @NonNull CustomAppCompatTextView zipcodeEditText,
            @NonNull CustomAppCompatTextView zipcodeTextView) {
        this.rootView = rootView;
        this.address1Container = address1Container;
        this.address1EditText = address1EditText;
        this.address1TextView = address1TextView;
        this.address2Container = address2Container;
        this.address2EditText = address2EditText;
        this.address2TextView = address2TextView;
        this.cityContainer = cityContainer;
        this.cityEditText = cityEditText;
        this.cityTextView = cityTextView;
        this.editDividerAddress1 = editDividerAddress1;
        this.editDividerAddress2 = editDividerAddress2;
        this.editDividerCity = editDividerCity;
        this.editDividerName = editDividerName;
        this.editDividerPhone = editDividerPhone;
        this.editDividerState = editDividerState;
        this.editDividerZipcode = editDividerZipcode;
        this.emailContainer = emailContainer;
        this.emailEditText = emailEditText;
        this.emailTextView = emailTextView;
        this.guidelineMc = guidelineMc;
        this.guidelineMc1 = guidelineMc1;
        this.guidelineMc2 = guidelineMc2;
        this.guidelineMc3 = guidelineMc3;
        this.guidelineMc4 = guidelineMc4;
        this.guidelineMc5 = guidelineMc5;
        this.mcQuestion1 = mcQuestion1;
        this.mcQuestion3 = mcQuestion3;
        this.phoneContainer = phoneContainer;
        this.phoneEditText = phoneEditText;
        this.phoneTextView = phoneTextView;
        this.profileGotoNextStep = profileGotoNextStep;
        this.settingsMceSaveBtn = settingsMceSaveBtn;
        this.stateContainer = stateContainer;
        this.stateEditText = stateEditText;
        this.stateTextView = stateTextView;
        this.zipContainer = zipContainer;
        this.zipcodeEditText = zipcodeEditText;
        this.zipcodeTextView = zipcodeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root bind received, the same object the caller inflated or passed in, not a
        // copy.
        return rootView;
    }

    @NonNull
    public static FragmentSettingsManageContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until
        // someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsManageContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a parent and true, the inflater would return the
        // parent, and bind would then cast and search the wrong view. The parent, when given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_settings_manage_contact, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so if it throws for a missing ID, the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsManageContactBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Labeled block. Every null lookup breaks to the error path after the block while id still
        // holds the ID that failed. The return inside is reached only when all lookups succeed.
        missingId: {
            id = R.id.address1_container;
            // findViewById searches this view and every descendant and returns null when no view
            // has the ID. The typed local casts the result, so a view of another class with this
            // ID throws ClassCastException instead of taking the missing-view path.
            ConstraintLayout address1Container = rootView.findViewById(id);
            if (address1Container == null) {
                break missingId;
            }

            id = R.id.address1_edit_text;
            // Adding a new bound view takes a lookup here, a field, a constructor parameter and an
            // argument in the return below, all kept in step.
            CustomAppCompatTextView address1EditText = rootView.findViewById(id);
            if (address1EditText == null) {
                break missingId;
            }

            id = R.id.address1_text_view;
            CustomAppCompatTextView address1TextView = rootView.findViewById(id);
            if (address1TextView == null) {
                break missingId;
            }

            id = R.id.address2_container;
            ConstraintLayout address2Container = rootView.findViewById(id);
            if (address2Container == null) {
                break missingId;
            }

            id = R.id.address2_edit_text;
            CustomAppCompatTextView address2EditText = rootView.findViewById(id);
            if (address2EditText == null) {
                break missingId;
            }

            id = R.id.address2_text_view;
            CustomAppCompatTextView address2TextView = rootView.findViewById(id);
            if (address2TextView == null) {
                break missingId;
            }

            id = R.id.city_container;
            ConstraintLayout cityContainer = rootView.findViewById(id);
            if (cityContainer == null) {
                break missingId;
            }

            id = R.id.city_edit_text;
            CustomAppCompatTextView cityEditText = rootView.findViewById(id);
            if (cityEditText == null) {
                break missingId;
            }

            id = R.id.city_text_view;
            CustomAppCompatTextView cityTextView = rootView.findViewById(id);
            if (cityTextView == null) {
                break missingId;
            }

            id = R.id.edit_divider_address1;
            // Lookups for plain View fields accept any view class, so these checks only prove the
            // ID exists under the root.
            View editDividerAddress1 = rootView.findViewById(id);
            if (editDividerAddress1 == null) {
                break missingId;
            }

            id = R.id.edit_divider_address2;
            View editDividerAddress2 = rootView.findViewById(id);
            if (editDividerAddress2 == null) {
                break missingId;
            }

            id = R.id.edit_divider_city;
            View editDividerCity = rootView.findViewById(id);
            if (editDividerCity == null) {
                break missingId;
            }

            id = R.id.edit_divider_name;
            View editDividerName = rootView.findViewById(id);
            if (editDividerName == null) {
                break missingId;
            }

            id = R.id.edit_divider_phone;
            View editDividerPhone = rootView.findViewById(id);
            if (editDividerPhone == null) {
                break missingId;
            }

            id = R.id.edit_divider_state;
            View editDividerState = rootView.findViewById(id);
            if (editDividerState == null) {
                break missingId;
            }

            id = R.id.edit_divider_zipcode;
            View editDividerZipcode = rootView.findViewById(id);
            if (editDividerZipcode == null) {
                break missingId;
            }

            id = R.id.email_container;
            ConstraintLayout emailContainer = rootView.findViewById(id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R.id.email_edit_text;
            CustomAppCompatTextView emailEditText = rootView.findViewById(id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.email_text_view;
            CustomAppCompatTextView emailTextView = rootView.findViewById(id);
            if (emailTextView == null) {
                break missingId;
            }

            // Guidelines are looked up like any other view. Even a layout helper that is never
            // touched from code must be present, or bind fails.
            id = R.id.guideline_mc;
            Guideline guidelineMc = rootView.findViewById(id);
            if (guidelineMc == null) {
                break missingId;
            }

            id = R.id.guideline_mc1;
            Guideline guidelineMc1 = rootView.findViewById(id);
            if (guidelineMc1 == null) {
                break missingId;
            }

            id = R.id.guideline_mc2;
            Guideline guidelineMc2 = rootView.findViewById(id);
            if (guidelineMc2 == null) {
                break missingId;
            }

            id = R.id.guideline_mc3;
            Guideline guidelineMc3 = rootView.findViewById(id);
            if (guidelineMc3 == null) {
                break missingId;
            }

            id = R.id.guideline_mc4;
            Guideline guidelineMc4 = rootView.findViewById(id);
            if (guidelineMc4 == null) {
                break missingId;
            }

            id = R.id.guideline_mc5;
            Guideline guidelineMc5 = rootView.findViewById(id);
            if (guidelineMc5 == null) {
                break missingId;
            }

            id = R.id.mc_question1;
            ImageView mcQuestion1 = rootView.findViewById(id);
            if (mcQuestion1 == null) {
                break missingId;
            }

            id = R.id.mc_question3;
            ImageView mcQuestion3 = rootView.findViewById(id);
            if (mcQuestion3 == null) {
                break missingId;
            }

            id = R.id.phone_container;
            ConstraintLayout phoneContainer = rootView.findViewById(id);
            if (phoneContainer == null) {
                break missingId;
            }

            id = R.id.phone_edit_text;
            CustomAppCompatTextView phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phone_text_view;
            CustomAppCompatTextView phoneTextView = rootView.findViewById(id);
            if (phoneTextView == null) {
                break missingId;
            }

            id = R.id.profile_goto_next_step;
            // If the layout declares this ID on something that is not a Button, the assignment
            // throws ClassCastException, which is a different failure from the
            // NullPointerException thrown below for a missing ID.
            Button profileGotoNextStep = rootView.findViewById(id);
            if (profileGotoNextStep == null) {
                break missingId;
            }

            id = R.id.settings_mce_save_btn;
            // The view with this ID must be a FrameLayout or a subclass of it for the assignment
            // to succeed.
            FrameLayout settingsMceSaveBtn = rootView.findViewById(id);
            if (settingsMceSaveBtn == null) {
                break missingId;
            }

            id = R.id.state_container;
            ConstraintLayout stateContainer = rootView.findViewById(id);
            if (stateContainer == null) {
                break missingId;
            }

            id = R.id.state_edit_text;
            CustomAppCompatTextView stateEditText = rootView.findViewById(id);
            if (stateEditText == null) {
                break missingId;
            }

            id = R.id.state_text_view;
            CustomAppCompatTextView stateTextView = rootView.findViewById(id);
            if (stateTextView == null) {
                break missingId;
            }

            id = R.id.zip_container;
            ConstraintLayout zipContainer = rootView.findViewById(id);
            if (zipContainer == null) {
                break missingId;
            }

            id = R.id.zipcode_edit_text;
            CustomAppCompatTextView zipcodeEditText = rootView.findViewById(id);
            if (zipcodeEditText == null) {
                break missingId;
            }

            id = R.id.zipcode_text_view;
            CustomAppCompatTextView zipcodeTextView = rootView.findViewById(id);
            if (zipcodeTextView == null) {
                break missingId;
            }

            // The root cast happens last, so a non-ConstraintLayout root passes every child lookup
            // and only then throws ClassCastException.
            return new FragmentSettingsManageContactBinding((ConstraintLayout) rootView,
                    address1Container, address1EditText, address1TextView, address2Container,
                    address2EditText, address2TextView, cityContainer, cityEditText, cityTextView,
                    editDividerAddress1, editDividerAddress2, editDividerCity, editDividerName,
                    editDividerPhone, editDividerState, editDividerZipcode, emailContainer,
                    emailEditText, emailTextView, guidelineMc, guidelineMc1, guidelineMc2,
                    guidelineMc3, guidelineMc4, guidelineMc5, mcQuestion1, mcQuestion3,
                    phoneContainer, phoneEditText, phoneTextView, profileGotoNextStep,
                    settingsMceSaveBtn, stateContainer, stateEditText, stateTextView, zipContainer,
                    zipcodeEditText, zipcodeTextView);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // failed ID; for example, if mc_question3 is missing, the message ends with its entry name
        // mc_question3.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked and thrown from bind, so both inflate overloads propagate it. Only the first
        // missing view in lookup order is reported, even when several IDs are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
