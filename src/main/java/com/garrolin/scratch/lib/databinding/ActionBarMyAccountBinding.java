/*
 * Gives typed access to the views of the action_bar_my_account layout. inflate builds the view
 * tree and always finishes in bind, which looks up fourteen child ids in a fixed order, stops at
 * the first that is absent, and throws with that id's resource name. When all are present it
 * builds an instance whose final fields point at those views. The root is kept only as the private
 * rootView and is cast to ConstraintLayout only after the lookups.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActionBarMyAccountBinding implements ViewBinding {
  /**
   * Top-level view of the layout as returned by getRoot; no public field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView feedbackImageView;

  @NonNull
  public final ImageView helpImageView;

  @NonNull
  public final ImageView homeButtonImageView;

  @NonNull
  public final ImageView myAccountImageView;

  @NonNull
  public final CustomAppCompatTextView myAccountInitialsText;

  @NonNull
  public final FrameLayout myAccountLoginBtn;

  @NonNull
  public final CustomAppCompatTextView myAccountLoginText;

  @NonNull
  public final CustomAppCompatTextView myAccountLogoutText;

  @NonNull
  public final FrameLayout myAccountRegisterBtn;

  @NonNull
  public final CustomAppCompatTextView myAccountRegisterText;

  @NonNull
  public final ConstraintLayout myAccountRegisteredContainer;

  @NonNull
  public final ConstraintLayout myAccountUnregisteredContainer;

  @NonNull
  public final ImageView settingsImageView;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views.
   */
  private ActionBarMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView feedbackImageView,
      @NonNull ImageView helpImageView, @NonNull ImageView homeButtonImageView,
      @NonNull ImageView myAccountImageView,
      @NonNull CustomAppCompatTextView myAccountInitialsText,
      @NonNull FrameLayout myAccountLoginBtn,
      @NonNull CustomAppCompatTextView myAccountLoginText,
      @NonNull CustomAppCompatTextView myAccountLogoutText,
      @NonNull FrameLayout myAccountRegisterBtn,
      @NonNull CustomAppCompatTextView myAccountRegisterText,
      @NonNull ConstraintLayout myAccountRegisteredContainer,
      @NonNull ConstraintLayout myAccountUnregisteredContainer,
      @NonNull ImageView settingsImageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.feedbackImageView = feedbackImageView;
    this.helpImageView = helpImageView;
    this.homeButtonImageView = homeButtonImageView;
    this.myAccountImageView = myAccountImageView;
    this.myAccountInitialsText = myAccountInitialsText;
    this.myAccountLoginBtn = myAccountLoginBtn;
    this.myAccountLoginText = myAccountLoginText;
    this.myAccountLogoutText = myAccountLogoutText;
    this.myAccountRegisterBtn = myAccountRegisterBtn;
    this.myAccountRegisterText = myAccountRegisterText;
    this.myAccountRegisteredContainer = myAccountRegisteredContainer;
    this.myAccountUnregisteredContainer = myAccountUnregisteredContainer;
    this.settingsImageView = settingsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent, so it carries no container layout params until the caller adds
   * it.
   */
  @NonNull
  public static ActionBarMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root; parent, when
    // non-null, only supplies layout params, and the actual attachment happens in the addView
    // below.
    View root = inflater.inflate(R.layout.action_bar_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these fourteen ids; findViewById also matches the root
   * itself.
   */
  @NonNull
  public static ActionBarMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order matters only for error reporting: when several ids are missing, the message
      // names whichever comes first here. For example, if both help_image_view and
      // settings_image_view are missing, id holds help_image_view at the break and
      // settings_image_view is never looked up.
      id = R.id.close_image_view;
      ImageView closeImageView = rootView.findViewById(id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.feedback_image_view;
      ImageView feedbackImageView = rootView.findViewById(id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.help_image_view;
      ImageView helpImageView = rootView.findViewById(id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.home_button_image_view;
      ImageView homeButtonImageView = rootView.findViewById(id);
      if (homeButtonImageView == null) {
        break missingId;
      }

      id = R.id.my_account_image_view;
      ImageView myAccountImageView = rootView.findViewById(id);
      if (myAccountImageView == null) {
        break missingId;
      }

      id = R.id.my_account_initials_text;
      CustomAppCompatTextView myAccountInitialsText = rootView.findViewById(id);
      if (myAccountInitialsText == null) {
        break missingId;
      }

      id = R.id.my_account_login_btn;
      FrameLayout myAccountLoginBtn = rootView.findViewById(id);
      if (myAccountLoginBtn == null) {
        break missingId;
      }

      id = R.id.my_account_login_text;
      CustomAppCompatTextView myAccountLoginText = rootView.findViewById(id);
      if (myAccountLoginText == null) {
        break missingId;
      }

      id = R.id.my_account_logout_text;
      CustomAppCompatTextView myAccountLogoutText = rootView.findViewById(id);
      if (myAccountLogoutText == null) {
        break missingId;
      }

      id = R.id.my_account_register_btn;
      FrameLayout myAccountRegisterBtn = rootView.findViewById(id);
      if (myAccountRegisterBtn == null) {
        break missingId;
      }

      id = R.id.my_account_register_text;
      CustomAppCompatTextView myAccountRegisterText = rootView.findViewById(id);
      if (myAccountRegisterText == null) {
        break missingId;
      }

      id = R.id.my_account_registered_container;
      ConstraintLayout myAccountRegisteredContainer = rootView.findViewById(id);
      if (myAccountRegisteredContainer == null) {
        break missingId;
      }

      id = R.id.my_account_unregistered_container;
      ConstraintLayout myAccountUnregisteredContainer = rootView.findViewById(id);
      if (myAccountUnregisteredContainer == null) {
        break missingId;
      }

      id = R.id.settings_image_view;
      ImageView settingsImageView = rootView.findViewById(id);
      if (settingsImageView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // root of the wrong type can throw ClassCastException.
      return new ActionBarMyAccountBinding((ConstraintLayout) rootView, closeImageView,
          feedbackImageView, helpImageView, homeButtonImageView, myAccountImageView,
          myAccountInitialsText, myAccountLoginBtn, myAccountLoginText, myAccountLogoutText,
          myAccountRegisterBtn, myAccountRegisterText, myAccountRegisteredContainer,
          myAccountUnregisteredContainer, settingsImageView);
    }
    // Reached only by a break, so id is the first missing id; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
