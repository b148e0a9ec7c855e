/*
 * Binds the activity_cpx_postroll layout, a FrameLayout root with twelve required child views: a
 * RelativeLayout bound from Template_1, continue and close ImageButtons, three
 * CustomAppCompatTextView views (cpxHeader, cpxBody, cpxButtonText), three ImageViews, and body,
 * header and footer containers. The inflate overloads build the tree and pass it to bind, which
 * resolves every child by id in a fixed order and constructs the binding only when none is
 * missing. On the first absent id it throws a NullPointerException naming that id, so a returned
 * instance always has every field set.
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

public final class ActivityCpxPostrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id Template_1; the field keeps that capital letter and drops the underscore.
   */
  @NonNull
  public final RelativeLayout Template1;

  @NonNull
  public final ImageButton buttonContinue;

  @NonNull
  public final ImageButton closeButton;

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
  public final FrameLayout infoFooterContainer;

  @NonNull
  public final LinearLayout infoHeaderContainer;

  /**
   * Private, so instances only come from bind once all twelve lookups have succeeded; references
   * are stored unchecked.
   */
  private ActivityCpxPostrollBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout Template1, @NonNull ImageButton buttonContinue,
      @NonNull ImageButton closeButton, @NonNull CustomAppCompatTextView cpxBody,
      @NonNull CustomAppCompatTextView cpxButtonText, @NonNull CustomAppCompatTextView cpxHeader,
      @NonNull ImageView cpxPostrollBackground, @NonNull ImageView cpxPostrollDetailImage,
      @NonNull ImageView cpxPostrollImageView, @NonNull LinearLayout infoBodyContainer,
      @NonNull FrameLayout infoFooterContainer, @NonNull LinearLayout infoHeaderContainer) {
    this.rootView = rootView;
    this.Template1 = Template1;
    this.buttonContinue = buttonContinue;
    this.closeButton = closeButton;
    this.cpxBody = cpxBody;
    this.cpxButtonText = cpxButtonText;
    this.cpxHeader = cpxHeader;
    this.cpxPostrollBackground = cpxPostrollBackground;
    this.cpxPostrollDetailImage = cpxPostrollDetailImage;
    this.cpxPostrollImageView = cpxPostrollImageView;
    this.infoBodyContainer = infoBodyContainer;
    this.infoFooterContainer = infoFooterContainer;
    this.infoHeaderContainer = infoHeaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCpxPostrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpxPostrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cpx_postroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpxPostrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block past the return, leaving id set to the id
    // that failed so the code after the block can name it.
    missingId: {
      // Template_1 is checked first, so if it and any later view are both absent, only Template_1
      // is named.
      id = R.id.Template_1;
      RelativeLayout Template1 = rootView.findViewById(id);
      if (Template1 == null) {
        break missingId;
      }

      id = R.id.button_continue;
      // Each result is cast on assignment to the declared class, so a view with this id that is
      // not an ImageButton throws ClassCastException rather than being reported as missing.
      ImageButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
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

      // info_footer_container must be a FrameLayout, unlike the LinearLayout body and header
      // containers around it.
      id = R.id.info_footer_container;
      FrameLayout infoFooterContainer = rootView.findViewById(id);
      if (infoFooterContainer == null) {
        break missingId;
      }

      id = R.id.info_header_container;
      LinearLayout infoHeaderContainer = rootView.findViewById(id);
      if (infoHeaderContainer == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after every child is found, so a missing child
      // is reported before a wrong root type would throw ClassCastException.
      return new ActivityCpxPostrollBinding((FrameLayout) rootView, Template1, buttonContinue,
          closeButton, cpxBody, cpxButtonText, cpxHeader, cpxPostrollBackground,
          cpxPostrollDetailImage, cpxPostrollImageView, infoBodyContainer, infoFooterContainer,
          infoHeaderContainer);
    }
    // Resolves the recorded int to its full resource name of the form package:id/entry; if
    // cpx_header is absent, the message ends in id/cpx_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
