/*
 * Binds the second post-raffle layout, R.layout.activity_post_raffle2, to typed, non-null
 * references. bind looks up fifteen child views: three ImageButtons, three FrameLayouts and three
 * CustomAppCompatTextViews named after the no-thanks, okay and register buttons, then two
 * LinearLayout rows, then the halo background, banner, text and text container. inflate always
 * finishes by calling bind, and bind builds the object only when every lookup succeeds; otherwise
 * it throws with the resource name that failed. Compared with ActivityPostRaffleBinding, this
 * layout adds the button containers and labels and types haloBanner as a text view rather than an
 * ImageView.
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

/**
 * The class is final and the constructor is private, so bind is the only path that creates an
 * instance.
 */
public final class ActivityPostRaffle2Binding implements ViewBinding {
  /**
   * The root is a RelativeLayout here. The cast in bind's final return fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once construction succeeds, because bind checks each
   * lookup for null before the constructor runs.
   */
  @NonNull
  public final ImageButton buttonNoThanks;

  @NonNull
  public final FrameLayout buttonNoThanksContainer;

  @NonNull
  public final CustomAppCompatTextView buttonNoThanksText;

  @NonNull
  public final ImageButton buttonOkay;

  @NonNull
  public final FrameLayout buttonOkayContainer;

  @NonNull
  public final CustomAppCompatTextView buttonOkayText;

  @NonNull
  public final ImageButton buttonRegister;

  @NonNull
  public final FrameLayout buttonRegisterContainer;

  @NonNull
  public final CustomAppCompatTextView buttonRegisterText;

  @NonNull
  public final LinearLayout buttonsContainer1;

  @NonNull
  public final LinearLayout buttonsContainer2;

  @NonNull
  public final ImageView haloBackground;

  /**
   * This field is typed CustomAppCompatTextView, unlike the ImageView of the same name in
   * ActivityPostRaffleBinding. Code shared between the two screens cannot treat haloBanner the
   * same way.
   */
  @NonNull
  public final CustomAppCompatTextView haloBanner;

  @NonNull
  public final CustomAppCompatTextView haloText;

  @NonNull
  public final LinearLayout haloTextContainer;

  /**
   * The arguments follow the field order, and bind passes them in that same order. Adding a view
   * means changing the field, this signature, the assignments and the lookup in bind together.
   */
  private ActivityPostRaffle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonNoThanks, @NonNull FrameLayout buttonNoThanksContainer,
      @NonNull CustomAppCompatTextView buttonNoThanksText, @NonNull ImageButton buttonOkay,
      @NonNull FrameLayout buttonOkayContainer, @NonNull CustomAppCompatTextView buttonOkayText,
      @NonNull ImageButton buttonRegister, @NonNull FrameLayout buttonRegisterContainer,
      @NonNull CustomAppCompatTextView buttonRegisterText, @NonNull LinearLayout buttonsContainer1,
      @NonNull LinearLayout buttonsContainer2, @NonNull ImageView haloBackground,
      @NonNull CustomAppCompatTextView haloBanner, @NonNull CustomAppCompatTextView haloText,
      @NonNull LinearLayout haloTextContainer) {
    this.rootView = rootView;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonNoThanksContainer = buttonNoThanksContainer;
    this.buttonNoThanksText = buttonNoThanksText;
    this.buttonOkay = buttonOkay;
    this.buttonOkayContainer = buttonOkayContainer;
    this.buttonOkayText = buttonOkayText;
    this.buttonRegister = buttonRegister;
    this.buttonRegisterContainer = buttonRegisterContainer;
    this.buttonRegisterText = buttonRegisterText;
    this.buttonsContainer1 = buttonsContainer1;
    this.buttonsContainer2 = buttonsContainer2;
    this.haloBackground = haloBackground;
    this.haloBanner = haloBanner;
    this.haloText = haloText;
    this.haloTextContainer = haloTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root is created without parent-derived layout params and
   * stays unattached.
   */
  @NonNull
  public static ActivityPostRaffle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostRaffle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only guides layout params, and addView below attaches
    // the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_raffle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run top to bottom, so when several views are missing, only the first one in
   * this order is reported.
   */
  @NonNull
  public static ActivityPostRaffle2Binding bind(@NonNull View rootView) {
    // Looks up every required view; on the first one missing, leaves the block with its ID.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that failed.
    missingId: {
      id = R.id.button_no_thanks;
      ImageButton buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_no_thanks_container;
      FrameLayout buttonNoThanksContainer = rootView.findViewById(id);
      if (buttonNoThanksContainer == null) {
        break missingId;
      }

      id = R.id.button_no_thanks_text;
      CustomAppCompatTextView buttonNoThanksText = rootView.findViewById(id);
      if (buttonNoThanksText == null) {
        break missingId;
      }

      id = R.id.button_okay;
      ImageButton buttonOkay = rootView.findViewById(id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.button_okay_container;
      FrameLayout buttonOkayContainer = rootView.findViewById(id);
      if (buttonOkayContainer == null) {
        break missingId;
      }

      id = R.id.button_okay_text;
      CustomAppCompatTextView buttonOkayText = rootView.findViewById(id);
      if (buttonOkayText == null) {
        break missingId;
      }

      id = R.id.button_register;
      ImageButton buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_register_container;
      FrameLayout buttonRegisterContainer = rootView.findViewById(id);
      if (buttonRegisterContainer == null) {
        break missingId;
      }

      id = R.id.button_register_text;
      CustomAppCompatTextView buttonRegisterText = rootView.findViewById(id);
      if (buttonRegisterText == null) {
        break missingId;
      }

      id = R.id.buttons_container1;
      LinearLayout buttonsContainer1 = rootView.findViewById(id);
      if (buttonsContainer1 == null) {
        break missingId;
      }

      id = R.id.buttons_container2;
      LinearLayout buttonsContainer2 = rootView.findViewById(id);
      if (buttonsContainer2 == null) {
        break missingId;
      }

      id = R.id.halo_background;
      ImageView haloBackground = rootView.findViewById(id);
      if (haloBackground == null) {
        break missingId;
      }

      id = R.id.halo_banner;
      // findViewById is generic, so its result is cast to the declared local type. If halo_banner
      // holds a different view type, this line throws ClassCastException instead of taking the
      // missing-ID path.
      CustomAppCompatTextView haloBanner = rootView.findViewById(id);
      if (haloBanner == null) {
        break missingId;
      }

      id = R.id.halo_text;
      CustomAppCompatTextView haloText = rootView.findViewById(id);
      if (haloText == null) {
        break missingId;
      }

      id = R.id.halo_text_container;
      LinearLayout haloTextContainer = rootView.findViewById(id);
      if (haloTextContainer == null) {
        break missingId;
      }

      // This return is reached only after all fifteen lookups succeeded; every break bypasses it.
      return new ActivityPostRaffle2Binding((RelativeLayout) rootView, buttonNoThanks,
          buttonNoThanksContainer, buttonNoThanksText, buttonOkay, buttonOkayContainer,
          buttonOkayText, buttonRegister, buttonRegisterContainer, buttonRegisterText,
          buttonsContainer1, buttonsContainer2, haloBackground, haloBanner, haloText,
          haloTextContainer);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
