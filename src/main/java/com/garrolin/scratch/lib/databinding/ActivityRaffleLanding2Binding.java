/*
 * Binds the activity_raffle_landing2 layout into one object whose final fields point at its
 * LinearLayout root and thirteen child views. Both inflate overloads build the root and pass it to
 * bind, and bind can also be called on a root that was inflated elsewhere. bind looks up every id
 * in a fixed order and calls the private constructor only when all of them are found. Otherwise it
 * stops at the first missing id and throws a NullPointerException naming it, so a partly filled
 * binding is never returned.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Class with pointers to the views in {@link R.layout#activity_raffle_landing2}.
 */
@SuppressWarnings("unused")
public final class ActivityRaffleLanding2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root it is given to LinearLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final CustomAppCompatTextView haloBanner;

  @NonNull
  public final CustomAppCompatTextView haloText;

  private ActivityRaffleLanding2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonNoThanks, @NonNull FrameLayout buttonNoThanksContainer,
      @NonNull CustomAppCompatTextView buttonNoThanksText, @NonNull ImageButton buttonOkay,
      @NonNull FrameLayout buttonOkayContainer, @NonNull CustomAppCompatTextView buttonOkayText,
      @NonNull ImageButton buttonRegister, @NonNull FrameLayout buttonRegisterContainer,
      @NonNull CustomAppCompatTextView buttonRegisterText,
      @NonNull LinearLayout buttonsContainer1, @NonNull LinearLayout buttonsContainer2,
      @NonNull CustomAppCompatTextView haloBanner, @NonNull CustomAppCompatTextView haloText) {
    // The constructor only stores references and checks nothing. It is private, so bind, which has
    // already null-checked every view, is the only way to get an instance.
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
    this.haloBanner = haloBanner;
    this.haloText = haloText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleLanding2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached. Placing getRoot() in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleLanding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent. Attaching is instead done by the explicit addView below, which runs
    // before bind.
    View root = inflater.inflate(R.layout.activity_raffle_landing2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleLanding2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it. Reaching the
    // return at its end means all thirteen views were found.
    missingId: {
      id = R.id.button_no_thanks;
      // findViewById searches rootView and all its descendants, so an id can sit at any depth. The
      // result is assigned straight to the declared type, so a view of an unrelated class under
      // this id throws ClassCastException instead of giving null.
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

      id = R.id.halo_banner;
      CustomAppCompatTextView haloBanner = rootView.findViewById(id);
      if (haloBanner == null) {
        break missingId;
      }

      id = R.id.halo_text;
      CustomAppCompatTextView haloText = rootView.findViewById(id);
      if (haloText == null) {
        break missingId;
      }

      return new ActivityRaffleLanding2Binding((LinearLayout) rootView, buttonNoThanks,
          buttonNoThanksContainer, buttonNoThanksText, buttonOkay, buttonOkayContainer,
          buttonOkayText, buttonRegister, buttonRegisterContainer, buttonRegisterText,
          buttonsContainer1, buttonsContainer2, haloBanner, haloText);
    }
    // id still holds the lookup that failed. If the first three views exist but button_okay does
    // not, id is R.id.button_okay, and getResourceName turns it into a package:id/button_okay
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
