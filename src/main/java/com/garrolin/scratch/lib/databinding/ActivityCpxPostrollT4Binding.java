/*
 * Binds the activity_cpx_postroll_t4 layout to a FrameLayout root and twelve required children: a
 * RelativeLayout from Template_1, ImageButtons from button_continue and close_button, a
 * FrameLayout from continue_button, three CustomAppCompatTextView views, three ImageViews and two
 * LinearLayout containers. Both inflate overloads build the tree and hand it to bind. bind checks
 * each id in a fixed order and constructs the binding only when all are present, throwing a
 * NullPointerException that names the first absent id otherwise.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActivityCpxPostrollT4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id Template_1, keeping its capital letter but not its underscore.
   */
  @NonNull
  public final RelativeLayout Template1;

  @NonNull
  public final ImageButton buttonContinue;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Distinct from buttonContinue: bound from continue_button as a FrameLayout, whereas
   * buttonContinue is an ImageButton from button_continue.
   */
  @NonNull
  public final FrameLayout continueButton;

  @NonNull
  public final CustomAppCompatTextView cpxBody;

  @NonNull
  public final CustomAppCompatTextView cpxButtonText;

  @NonNull
  public final CustomAppCompatTextView cpxHeader;

  @NonNull
  public final ImageView cpxPostrollBackground;

  @NonNull
  public final ImageView cpxPostrollDetailImage;

  @NonNull
  public final ImageView cpxPostrollImageView;

  @NonNull
  public final LinearLayout infoBodyContainer;

  @NonNull
  public final LinearLayout infoHeaderContainer;

  /**
   * Private, so instances exist only after bind has found all twelve children; the references are
   * stored without further checks.
   */
  private ActivityCpxPostrollT4Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout Template1, @NonNull ImageButton buttonContinue,
      @NonNull ImageButton closeButton, @NonNull FrameLayout continueButton,
      @NonNull CustomAppCompatTextView cpxBody, @NonNull CustomAppCompatTextView cpxButtonText,
      @NonNull CustomAppCompatTextView cpxHeader, @NonNull ImageView cpxPostrollBackground,
      @NonNull ImageView cpxPostrollDetailImage, @NonNull ImageView cpxPostrollImageView,
      @NonNull LinearLayout infoBodyContainer, @NonNull LinearLayout infoHeaderContainer) {
    this.rootView = rootView;
    this.Template1 = Template1;
    this.buttonContinue = buttonContinue;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.cpxBody = cpxBody;
    this.cpxButtonText = cpxButtonText;
    this.cpxHeader = cpxHeader;
    this.cpxPostrollBackground = cpxPostrollBackground;
    this.cpxPostrollDetailImage = cpxPostrollDetailImage;
    this.cpxPostrollImageView = cpxPostrollImageView;
    this.infoBodyContainer = infoBodyContainer;
    this.infoHeaderContainer = infoHeaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityCpxPostrollT4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpxPostrollT4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; when attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cpx_postroll_t4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpxPostrollT4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out past the return with id still set to that lookup's id, so the
    // throw after the block names exactly that view.
    missingId: {
      // Order matters for the message: if Template_1 and info_body_container are both absent, only
      // Template_1 is reported.
      id = R.id.Template_1;
      RelativeLayout Template1 = rootView.findViewById(id);
      if (Template1 == null) {
        break missingId;
      }

      id = R.id.button_continue;
      ImageButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      FrameLayout continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cpx_body;
      CustomAppCompatTextView cpxBody = rootView.findViewById(id);
      if (cpxBody == null) {
        break missingId;
      }

      id = R.id.cpx_button_text;
      CustomAppCompatTextView cpxButtonText = rootView.findViewById(id);
      if (cpxButtonText == null) {
        break missingId;
      }

      id = R.id.cpx_header;
      CustomAppCompatTextView cpxHeader = rootView.findViewById(id);
      if (cpxHeader == null) {
        break missingId;
      }

      id = R.id.cpx_postroll_background;
      // Each assignment casts to the declared class; a cpx_postroll_background view that is not an
      // ImageView throws ClassCastException, not the missing-view error.
      ImageView cpxPostrollBackground = rootView.findViewById(id);
      if (cpxPostrollBackground == null) {
        break missingId;
      }

      id = R.id.cpx_postroll_detail_image;
      ImageView cpxPostrollDetailImage = rootView.findViewById(id);
      if (cpxPostrollDetailImage == null) {
        break missingId;
      }

      id = R.id.cpx_postroll_imageView;
      ImageView cpxPostrollImageView = rootView.findViewById(id);
      if (cpxPostrollImageView == null) {
        break missingId;
      }

      id = R.id.info_body_container;
      LinearLayout infoBodyContainer = rootView.findViewById(id);
      if (infoBodyContainer == null) {
        break missingId;
      }

      id = R.id.info_header_container;
      LinearLayout infoHeaderContainer = rootView.findViewById(id);
      if (infoHeaderContainer == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after all children are found, so a missing
      // child is reported before a wrong root type could throw ClassCastException.
      return new ActivityCpxPostrollT4Binding((FrameLayout) rootView, Template1, buttonContinue,
          closeButton, continueButton, cpxBody, cpxButtonText, cpxHeader, cpxPostrollBackground,
          cpxPostrollDetailImage, cpxPostrollImageView, infoBodyContainer, infoHeaderContainer);
    }
    // getResourceName turns the failed int back into package:id/entry form; with close_button
    // absent, the message ends in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
