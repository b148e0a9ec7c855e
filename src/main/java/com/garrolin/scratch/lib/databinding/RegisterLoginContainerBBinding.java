/*
 * Exposes eighteen child views of the register_login_container_b layout, under a ConstraintLayout
 * root. inflate builds a detached tree, optionally adds it to a parent, and hands it to bind. bind
 * looks up every id in alphabetical field order and constructs the binding only after all eighteen
 * are found. The first id that returns null stops the search and becomes the exception message.
 * Instances only hold view references; nothing here wires the views together or sets listeners.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melbevo.garrolin.core.core.ui.CirclePageIndicator;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class RegisterLoginContainerBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomThird;

  @NonNull
  public final CustomAppCompatTextView customAppCompatTextView2;

  @NonNull
  public final CustomAppCompatTextView emailSignUp;

  @NonNull
  public final RelativeLayout emailSignUpContainer;

  @NonNull
  public final RelativeLayout facebookSignUp;

  @NonNull
  public final RelativeLayout googleSignUp;

  /**
   * indicator and pager are both stored here, but this class does not connect them; it only keeps
   * the two references.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView linearGradientBottom;

  @NonNull
  public final ImageView linearGradientTop;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomAppCompatTextView privacyTextview;

  @NonNull
  public final CustomAppCompatTextView signIn;

  @NonNull
  public final RelativeLayout termsAndPrivacyContainer;

  @NonNull
  public final CustomAppCompatTextView termsTextview;

  @NonNull
  public final ImageView title;

  @NonNull
  public final Guideline topThird;

  /**
   * vLeftContainer and vRightContainer are typed as plain View, so callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View vLeftContainer;

  @NonNull
  public final View vRightContainer;

  /**
   * The constructor is private, so bind, called directly or through inflate, is the only way to
   * obtain an instance. Each argument is stored as given, in the same alphabetical order as the
   * fields.
   */
  private RegisterLoginContainerBBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomThird, @NonNull CustomAppCompatTextView customAppCompatTextView2,
      @NonNull CustomAppCompatTextView emailSignUp,
      @NonNull RelativeLayout emailSignUpContainer, @NonNull RelativeLayout facebookSignUp,
      @NonNull RelativeLayout googleSignUp, @NonNull CirclePageIndicator indicator,
      @NonNull ImageView linearGradientBottom, @NonNull ImageView linearGradientTop,
      @NonNull ViewPager pager, @NonNull CustomAppCompatTextView privacyTextview,
      @NonNull CustomAppCompatTextView signIn, @NonNull RelativeLayout termsAndPrivacyContainer,
      @NonNull CustomAppCompatTextView termsTextview, @NonNull ImageView title,
      @NonNull Guideline topThird, @NonNull View vLeftContainer, @NonNull View vRightContainer) {
    this.rootView = rootView;
    this.bottomThird = bottomThird;
    this.customAppCompatTextView2 = customAppCompatTextView2;
    this.emailSignUp = emailSignUp;
    this.emailSignUpContainer = emailSignUpContainer;
    this.facebookSignUp = facebookSignUp;
    this.googleSignUp = googleSignUp;
    this.indicator = indicator;
    this.linearGradientBottom = linearGradientBottom;
    this.linearGradientTop = linearGradientTop;
    this.pager = pager;
    this.privacyTextview = privacyTextview;
    this.signIn = signIn;
    this.termsAndPrivacyContainer = termsAndPrivacyContainer;
    this.termsTextview = termsTextview;
    this.title = title;
    this.topThird = topThird;
    this.vLeftContainer = vLeftContainer;
    this.vRightContainer = vRightContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoginContainerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginContainerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind receives the layout root and not the parent. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.register_login_container_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginContainerBBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // id is overwritten before each of the eighteen lookups, so at a break it holds exactly the
      // id that returned null. Views after that point are never searched.
      id = R.id.bottom_third;
      Guideline bottomThird = rootView.findViewById(id);
      if (bottomThird == null) {
        break missingId;
      }

      id = R.id.customAppCompatTextView2;
      CustomAppCompatTextView customAppCompatTextView2 = rootView.findViewById(id);
      if (customAppCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.email_sign_up;
      CustomAppCompatTextView emailSignUp = rootView.findViewById(id);
      if (emailSignUp == null) {
        break missingId;
      }

      id = R.id.email_sign_up_container;
      RelativeLayout emailSignUpContainer = rootView.findViewById(id);
      if (emailSignUpContainer == null) {
        break missingId;
      }

      id = R.id.facebook_sign_up;
      RelativeLayout facebookSignUp = rootView.findViewById(id);
      if (facebookSignUp == null) {
        break missingId;
      }

      id = R.id.google_sign_up;
      RelativeLayout googleSignUp = rootView.findViewById(id);
      if (googleSignUp == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear_gradient_bottom;
      ImageView linearGradientBottom = rootView.findViewById(id);
      if (linearGradientBottom == null) {
        break missingId;
      }

      id = R.id.linear_gradient_top;
      ImageView linearGradientTop = rootView.findViewById(id);
      if (linearGradientTop == null) {
        break missingId;
      }

      // findViewById casts generically to the declared type. A view that has this id but is not a
      // ViewPager therefore throws ClassCastException at this assignment instead of taking the
      // missing-view path.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.privacy_textview;
      CustomAppCompatTextView privacyTextview = rootView.findViewById(id);
      if (privacyTextview == null) {
        break missingId;
      }

      id = R.id.sign_in;
      CustomAppCompatTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy_container;
      RelativeLayout termsAndPrivacyContainer = rootView.findViewById(id);
      if (termsAndPrivacyContainer == null) {
        break missingId;
      }

      id = R.id.terms_textview;
      CustomAppCompatTextView termsTextview = rootView.findViewById(id);
      if (termsTextview == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_third;
      Guideline topThird = rootView.findViewById(id);
      if (topThird == null) {
        break missingId;
      }

      // Because the declared type is View, any widget with this id passes the lookup without a
      // narrower type check.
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

      // Arguments must match the constructor's parameter order. Swapping two views of the same
      // type, such as bottomThird and topThird or two of the CustomAppCompatTextViews, would still
      // compile but would store each view in the wrong field.
      return new RegisterLoginContainerBBinding((ConstraintLayout) rootView, bottomThird,
          customAppCompatTextView2, emailSignUp, emailSignUpContainer, facebookSignUp,
          googleSignUp, indicator, linearGradientBottom, linearGradientTop, pager, privacyTextview,
          signIn, termsAndPrivacyContainer, termsTextview, title, topThird, vLeftContainer,
          vRightContainer);
    }
    // Example: if every view up to and including pager is found but privacy_textview is absent, id
    // still equals R.id.privacy_textview. The exception text is then the fixed prefix followed by
    // that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
