/*
 * Binds the activity_raffle_landing layout, a LinearLayout root with eight required child views,
 * into final fields. Both inflate overloads create the root and hand it to bind. bind resolves
 * each id in a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Class with pointers to the views in {@link R.layout#activity_raffle_landing}.
 */
@SuppressWarnings("unused")
public final class ActivityRaffleLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonContinue;

  @NonNull
  public final ImageButton buttonNoThanks;

  @NonNull
  public final ImageButton buttonRegister;

  @NonNull
  public final LinearLayout buttonsContainer1;

  @NonNull
  public final LinearLayout buttonsContainer2;

  @NonNull
  public final CustomAppCompatTextView haloBanner;

  /**
   * haloText1 and haloText2 are declared as plain TextView, unlike haloBanner. Any TextView
   * subclass under these ids still passes the lookup.
   */
  @NonNull
  public final TextView haloText1;

  @NonNull
  public final TextView haloText2;

  private ActivityRaffleLandingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonContinue, @NonNull ImageButton buttonNoThanks,
      @NonNull ImageButton buttonRegister, @NonNull LinearLayout buttonsContainer1,
      @NonNull LinearLayout buttonsContainer2, @NonNull CustomAppCompatTextView haloBanner,
      @NonNull TextView haloText1, @NonNull TextView haloText2) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonRegister = buttonRegister;
    this.buttonsContainer1 = buttonsContainer1;
    this.buttonsContainer2 = buttonsContainer2;
    this.haloBanner = haloBanner;
    this.haloText1 = haloText1;
    this.haloText2 = haloText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens through the addView below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_raffle_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw below. The return inside runs only after all eight
    // lookups succeed.
    missingId: {
      id = R.id.button_continue;
      ImageButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_no_thanks;
      ImageButton buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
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

      id = R.id.halo_banner;
      CustomAppCompatTextView haloBanner = rootView.findViewById(id);
      if (haloBanner == null) {
        break missingId;
      }

      id = R.id.halo_text1;
      TextView haloText1 = rootView.findViewById(id);
      if (haloText1 == null) {
        break missingId;
      }

      id = R.id.halo_text2;
      TextView haloText2 = rootView.findViewById(id);
      if (haloText2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type passed to bind throws
      // ClassCastException here.
      return new ActivityRaffleLandingBinding((LinearLayout) rootView, buttonContinue,
          buttonNoThanks, buttonRegister, buttonsContainer1, buttonsContainer2, haloBanner,
          haloText1, haloText2);
    }
    // id is the lookup that failed. For example, if everything up to buttons_container1 exists but
    // buttons_container2 does not, id is R.id.buttons_container2, and the message ends in its
    // package:id/buttons_container2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
