/*
 * Binds the activity_verify_zipcode_c layout to an object that holds a typed, non-null reference
 * to each of its required views. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up every required id under that root and stops at the first one that is
 * absent. When all are found, it hands them to the private constructor, which only stores them.
 * The binding keeps no other state, and getRoot returns the same root that bind received.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.KeyboardView;
import com.garrolin.scratch.lib.R;

public final class ActivityVerifyZipcodeCBinding implements ViewBinding {
  /**
   * Top view of the layout, exactly as passed to bind; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbPlayAsAGuest;

  @NonNull
  public final AppCompatButton acbPlayWithEmail;

  @NonNull
  public final AppCompatButton acbPlayWithFacebook;

  @NonNull
  public final AppCompatButton acbPlayWithGoogle;

  @NonNull
  public final CustomAppCompatTextView actvEnterZip;

  @NonNull
  public final AppCompatTextView actvIAcceptGarrolin;

  @NonNull
  public final AppCompatTextView actvGarrolinSweepstakesAreAvailableToUSResidentsOnly;

  @NonNull
  public final AppCompatTextView actvPlayedBeforeLogIn;

  @NonNull
  public final CustomAppCompatTextView actvYourZip;

  @NonNull
  public final CustomAppCompatTextView actvZipCodeNotValid;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up an id for
   * this field.
   */
  @NonNull
  public final ConstraintLayout clConstraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivZipCornerBit;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final TextView tvEdit;

  /**
   * This field and the three after it are kept as plain View because bind does not cast their
   * lookups, so a caller needs its own cast to reach anything more specific.
   */
  @NonNull
  public final View vEnterZip;

  @NonNull
  public final View vLeftContainer;

  @NonNull
  public final View vRightContainer;

  @NonNull
  public final View vZipContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references. The constructor is private and bind is its only caller, and bind has
   * already null-checked every lookup, so no field of a built instance is null.
   */
  private ActivityVerifyZipcodeCBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbPlayAsAGuest, @NonNull AppCompatButton acbPlayWithEmail,
      @NonNull AppCompatButton acbPlayWithFacebook, @NonNull AppCompatButton acbPlayWithGoogle,
      @NonNull CustomAppCompatTextView actvEnterZip,
      @NonNull AppCompatTextView actvIAcceptGarrolin,
      @NonNull AppCompatTextView actvGarrolinSweepstakesAreAvailableToUSResidentsOnly,
      @NonNull AppCompatTextView actvPlayedBeforeLogIn,
      @NonNull CustomAppCompatTextView actvYourZip,
      @NonNull CustomAppCompatTextView actvZipCodeNotValid,
      @NonNull ConstraintLayout clConstraintLayout, @NonNull Guideline guideline,
      @NonNull ImageView ivZipCornerBit, @NonNull KeyboardView keyboardView,
      @NonNull TextView tvEdit, @NonNull View vEnterZip, @NonNull View vLeftContainer,
      @NonNull View vRightContainer, @NonNull View vZipContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.acbPlayAsAGuest = acbPlayAsAGuest;
    this.acbPlayWithEmail = acbPlayWithEmail;
    this.acbPlayWithFacebook = acbPlayWithFacebook;
    this.acbPlayWithGoogle = acbPlayWithGoogle;
    this.actvEnterZip = actvEnterZip;
    this.actvIAcceptGarrolin = actvIAcceptGarrolin;
    this.actvGarrolinSweepstakesAreAvailableToUSResidentsOnly = actvGarrolinSweepstakesAreAvailableToUSResidentsOnly;
    this.actvPlayedBeforeLogIn = actvPlayedBeforeLogIn;
    this.actvYourZip = actvYourZip;
    this.actvZipCodeNotValid = actvZipCodeNotValid;
    this.clConstraintLayout = clConstraintLayout;
    this.guideline = guideline;
    this.ivZipCornerBit = ivZipCornerBit;
    this.keyboardView = keyboardView;
    this.tvEdit = tvEdit;
    this.vEnterZip = vEnterZip;
    this.vLeftContainer = vLeftContainer;
    this.vRightContainer = vRightContainer;
    this.vZipContainer = vZipContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyZipcodeCBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyZipcodeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root instead
    // of parent, while parent, if given, still supplies layout params; this way bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_verify_zipcode_c, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyZipcodeCBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the resource id of the view
    // that was not found.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the error path after the
    // block, and full success returns from inside it. The checks run in this fixed order, so only
    // the first missing id is reported. A view that is found but has another type throws
    // ClassCastException at its cast.
    missingId: {
      id = R.id.acbPlayAsAGuest;
      // findViewById searches the root itself and all of its descendants, not only the direct
      // children.
      AppCompatButton acbPlayAsAGuest = (AppCompatButton) rootView.findViewById(id);
      if (acbPlayAsAGuest == null) {
        break missingId;
      }

      id = R.id.acbPlayWithEmail;
      AppCompatButton acbPlayWithEmail = (AppCompatButton) rootView.findViewById(id);
      if (acbPlayWithEmail == null) {
        break missingId;
      }

      id = R.id.acbPlayWithFacebook;
      AppCompatButton acbPlayWithFacebook = (AppCompatButton) rootView.findViewById(id);
      if (acbPlayWithFacebook == null) {
        break missingId;
      }

      id = R.id.acbPlayWithGoogle;
      AppCompatButton acbPlayWithGoogle = (AppCompatButton) rootView.findViewById(id);
      if (acbPlayWithGoogle == null) {
        break missingId;
      }

      id = R.id.actvEnterZip;
      CustomAppCompatTextView actvEnterZip = (CustomAppCompatTextView) rootView.findViewById(id);
      if (actvEnterZip == null) {
        break missingId;
      }

      id = R.id.actvIAcceptGarrolin;
      AppCompatTextView actvIAcceptGarrolin = (AppCompatTextView) rootView.findViewById(id);
      if (actvIAcceptGarrolin == null) {
        break missingId;
      }

      id = R.id.actvGarrolinSweepstakesAreAvailableToUSResidentsOnly;
      AppCompatTextView actvGarrolinSweepstakesAreAvailableToUSResidentsOnly = (AppCompatTextView) rootView.findViewById(id);
      if (actvGarrolinSweepstakesAreAvailableToUSResidentsOnly == null) {
        break missingId;
      }

      id = R.id.actvPlayedBeforeLogIn;
      AppCompatTextView actvPlayedBeforeLogIn = (AppCompatTextView) rootView.findViewById(id);
      if (actvPlayedBeforeLogIn == null) {
        break missingId;
      }

      id = R.id.actvYourZip;
      CustomAppCompatTextView actvYourZip = (CustomAppCompatTextView) rootView.findViewById(id);
      if (actvYourZip == null) {
        break missingId;
      }

      id = R.id.actvZipCodeNotValid;
      CustomAppCompatTextView actvZipCodeNotValid = (CustomAppCompatTextView) rootView.findViewById(id);
      if (actvZipCodeNotValid == null) {
        break missingId;
      }

      // No lookup here: the root is used as this view, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-id message.
      ConstraintLayout clConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivZipCornerBit;
      ImageView ivZipCornerBit = (ImageView) rootView.findViewById(id);
      if (ivZipCornerBit == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = (KeyboardView) rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.vEnterZip;
      View vEnterZip = rootView.findViewById(id);
      if (vEnterZip == null) {
        break missingId;
      }

      id = R.id.vLeftContainer;
      View vLeftContainer = rootView.findViewById(id);
      if (vLeftContainer == null) {
        break missingId;
      }

      id = R.id.vRightContainer;
      View vRightContainer = rootView.findViewById(id);
      if (vRightContainer == null) {
        break missingId;
      }

      id = R.id.vZipContainer;
      View vZipContainer = rootView.findViewById(id);
      if (vZipContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field and gives the same object as clConstraintLayout.
      return new ActivityVerifyZipcodeCBinding((ConstraintLayout) rootView, acbPlayAsAGuest,
          acbPlayWithEmail, acbPlayWithFacebook, acbPlayWithGoogle, actvEnterZip,
          actvIAcceptGarrolin, actvGarrolinSweepstakesAreAvailableToUSResidentsOnly,
          actvPlayedBeforeLogIn, actvYourZip, actvZipCodeNotValid, clConstraintLayout, guideline,
          ivZipCornerBit, keyboardView, tvEdit, vEnterZip, vLeftContainer, vRightContainer,
          vZipContainer, viewPager);
    }
    // Reached only through a break. id still holds the failed lookup's resource id, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required id fail at bind time instead of producing
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
