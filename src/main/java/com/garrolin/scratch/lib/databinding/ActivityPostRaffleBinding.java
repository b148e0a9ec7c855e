/*
 * Binds the first post-raffle layout, R.layout.activity_post_raffle, to nine typed, non-null
 * references: three ImageButtons, two LinearLayout button rows, two ImageViews for the halo
 * background and banner, the halo text view and its container. inflate always ends in bind, which
 * checks each ID in order and either builds the object or throws naming the first missing view.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class ActivityPostRaffleBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. bind's final cast requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonNoThanks;

  @NonNull
  public final ImageButton buttonOkay;

  @NonNull
  public final ImageButton buttonRegister;

  @NonNull
  public final LinearLayout buttonsContainer1;

  @NonNull
  public final LinearLayout buttonsContainer2;

  @NonNull
  public final ImageView haloBackground;

  /**
   * Here haloBanner is an ImageView, whereas ActivityPostRaffle2Binding types it as a text view.
   */
  @NonNull
  public final ImageView haloBanner;

  @NonNull
  public final CustomAppCompatTextView haloText;

  @NonNull
  public final LinearLayout haloTextContainer;

  /**
   * The parameter order matches the fields and the argument list in bind; the three must change
   * together.
   */
  private ActivityPostRaffleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonNoThanks, @NonNull ImageButton buttonOkay,
      @NonNull ImageButton buttonRegister, @NonNull LinearLayout buttonsContainer1,
      @NonNull LinearLayout buttonsContainer2, @NonNull ImageView haloBackground,
      @NonNull ImageView haloBanner, @NonNull CustomAppCompatTextView haloText,
      @NonNull LinearLayout haloTextContainer) {
    this.rootView = rootView;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonOkay = buttonOkay;
    this.buttonRegister = buttonRegister;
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
   * With no parent, the inflated root gets no parent layout params until the caller attaches it.
   */
  @NonNull
  public static ActivityPostRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by hand below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_post_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may contain the nine IDs at any depth. A non-RelativeLayout root throws
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static ActivityPostRaffleBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first one missing, leaves the block with its ID.
    int id;
    // id is set before each lookup so that, on a break, it identifies the missing view.
    missingId: {
      id = R.id.button_no_thanks;
      ImageButton buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_okay;
      ImageButton buttonOkay = rootView.findViewById(id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.button_register;
      ImageButton buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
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
      ImageView haloBanner = rootView.findViewById(id);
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

      // This return is reached only if all nine lookups returned non-null.
      return new ActivityPostRaffleBinding((RelativeLayout) rootView, buttonNoThanks, buttonOkay,
          buttonRegister, buttonsContainer1, buttonsContainer2, haloBackground, haloBanner,
          haloText, haloTextContainer);
    }
    // The ID is converted to its resource name so that the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
