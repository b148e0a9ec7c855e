/*
 * Binds activity_reversible_confirmation, a RelativeLayout root with eight required child views
 * held in final fields: two custom text views, three ImageViews and three LinearLayouts. The
 * inflate overloads create the root and hand it to bind. bind resolves the ids one at a time and
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException with the name of the first missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Instances come only from bind, so every public field is non-null. The fields are final, so a
 * binding always points at the views of the one root it was built from.
 */
@SuppressWarnings("unused")
public final class ActivityReversibleConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomAppCompatTextView, so the view under button_continue must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomAppCompatTextView buttonContinue;

  @NonNull
  public final LinearLayout buttonContinueContainer;

  @NonNull
  public final ImageView confirmationBackgroundImage;

  @NonNull
  public final CustomAppCompatTextView confirmationHeader;

  @NonNull
  public final ImageView confirmationImage;

  @NonNull
  public final LinearLayout confrirmationBodyContainer;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final LinearLayout headerContainer;

  private ActivityReversibleConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView buttonContinue,
      @NonNull LinearLayout buttonContinueContainer,
      @NonNull ImageView confirmationBackgroundImage,
      @NonNull CustomAppCompatTextView confirmationHeader,
      @NonNull ImageView confirmationImage,
      @NonNull LinearLayout confrirmationBodyContainer,
      @NonNull ImageView headerBackgroundImage,
      @NonNull LinearLayout headerContainer) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonContinueContainer = buttonContinueContainer;
    this.confirmationBackgroundImage = confirmationBackgroundImage;
    this.confirmationHeader = confirmationHeader;
    this.confirmationImage = confirmationImage;
    this.confrirmationBodyContainer = confrirmationBodyContainer;
    this.headerBackgroundImage = headerBackgroundImage;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReversibleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReversibleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reversible_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReversibleConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw after this block. The constructor is reached only
    // when all eight ids resolve.
    missingId: {
      id = R.id.button_continue;
      CustomAppCompatTextView buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_continue_container;
      LinearLayout buttonContinueContainer = rootView.findViewById(id);
      if (buttonContinueContainer == null) {
        break missingId;
      }

      id = R.id.confirmation_background_image;
      ImageView confirmationBackgroundImage = rootView.findViewById(id);
      if (confirmationBackgroundImage == null) {
        break missingId;
      }

      id = R.id.confirmation_header;
      CustomAppCompatTextView confirmationHeader = rootView.findViewById(id);
      if (confirmationHeader == null) {
        break missingId;
      }

      id = R.id.confirmation_image;
      ImageView confirmationImage = rootView.findViewById(id);
      if (confirmationImage == null) {
        break missingId;
      }

      id = R.id.confrirmation_body_container;
      LinearLayout confrirmationBodyContainer = rootView.findViewById(id);
      if (confrirmationBodyContainer == null) {
        break missingId;
      }

      id = R.id.header_background_image;
      ImageView headerBackgroundImage = rootView.findViewById(id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityReversibleConfirmationBinding((RelativeLayout) rootView, buttonContinue,
          buttonContinueContainer, confirmationBackgroundImage, confirmationHeader, confirmationImage,
          confrirmationBodyContainer, headerBackgroundImage, headerContainer);
    }
    // id holds the failed lookup. For example, if the first four views exist but
    // confirmation_image does not, id is R.id.confirmation_image, and the message ends in its
    // package:id/confirmation_image name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
