/*
 * Holds typed references to the views of the action_bar_new layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view straight to bind. bind finds each child by id and wraps the included wallet token
 * view in its own WalletTokenNewBinding. It then hands everything to the private constructor, so
 * each public field is set once and is final. getRoot returns the same view that bind received.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActionBarNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBarBackButton;

  @NonNull
  public final ConstraintLayout actionBarRoot;

  @NonNull
  public final CustomAppCompatTextView actionBarTitle;

  @NonNull
  public final ImageView closeButtonImageView;

  @NonNull
  public final ImageView homeButtonImageView;

  @NonNull
  public final ImageView myAccountImageView;

  @NonNull
  public final ImageView myAccountVipImageView;

  @NonNull
  public final View myAccountVipView;

  /**
   * A binding built from the view found under wallet_token_new, not the raw included view, so its
   * children are reached through this object.
   */
  @NonNull
  public final WalletTokenNewBinding walletTokenNew;

  private ActionBarNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBarBackButton, @NonNull ConstraintLayout actionBarRoot,
      @NonNull CustomAppCompatTextView actionBarTitle, @NonNull ImageView closeButtonImageView,
      @NonNull ImageView homeButtonImageView, @NonNull ImageView myAccountImageView,
      @NonNull ImageView myAccountVipImageView, @NonNull View myAccountVipView,
      @NonNull WalletTokenNewBinding walletTokenNew) {
    this.rootView = rootView;
    this.actionBarBackButton = actionBarBackButton;
    this.actionBarRoot = actionBarRoot;
    this.actionBarTitle = actionBarTitle;
    this.closeButtonImageView = closeButtonImageView;
    this.homeButtonImageView = homeButtonImageView;
    this.myAccountImageView = myAccountImageView;
    this.myAccountVipImageView = myAccountVipImageView;
    this.myAccountVipView = myAccountVipView;
    this.walletTokenNew = walletTokenNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still lets it build layout
    // parameters for the root. Attaching happens afterwards, by hand, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_bar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.action_bar_back_button;
      ImageView actionBarBackButton = rootView.findViewById(id);
      if (actionBarBackButton == null) {
        break missingId;
      }

      // actionBarRoot is not looked up; the root view itself is reused. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view message.
      ConstraintLayout actionBarRoot = (ConstraintLayout) rootView;

      id = R.id.action_bar_title;
      CustomAppCompatTextView actionBarTitle = rootView.findViewById(id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.close_button_image_view;
      ImageView closeButtonImageView = rootView.findViewById(id);
      if (closeButtonImageView == null) {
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

      id = R.id.my_account_vip_image_view;
      ImageView myAccountVipImageView = rootView.findViewById(id);
      if (myAccountVipImageView == null) {
        break missingId;
      }

      id = R.id.my_account_vip_view;
      View myAccountVipView = rootView.findViewById(id);
      if (myAccountVipView == null) {
        break missingId;
      }

      id = R.id.wallet_token_new;
      View walletTokenNew = rootView.findViewById(id);
      if (walletTokenNew == null) {
        break missingId;
      }
      // The nested bind checks the wallet token layout's own children, so a view missing inside it
      // is reported by that call rather than by the message below.
      WalletTokenNewBinding binding_walletTokenNew = WalletTokenNewBinding.bind(walletTokenNew);

      return new ActionBarNewBinding((ConstraintLayout) rootView, actionBarBackButton,
          actionBarRoot, actionBarTitle, closeButtonImageView, homeButtonImageView,
          myAccountImageView, myAccountVipImageView, myAccountVipView, binding_walletTokenNew);
    }
    // getResourceName yields the full package:type/entry name of the last id tried; if
    // close_button_image_view returned null, that is the name put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
