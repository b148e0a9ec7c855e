/*
 * Inflates the dialog_mystery_opp_unlock layout and binds five of its views under a RelativeLayout
 * root: a CustomAppCompatTextView, two ImageViews and two TextViews. Either inflate overload
 * delegates to bind. bind looks up b_claim_now, then the two image views, then the two text views,
 * and throws on the first that is absent. Only after all five are found does it build the instance
 * through the private constructor.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogMysteryOppUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView bClaimNow;

  @NonNull
  public final ImageView ivBackgroundImageUrl;

  @NonNull
  public final ImageView ivImageUrl;

  @NonNull
  public final TextView tvBodyMessage;

  @NonNull
  public final TextView tvHeaderMessage;

  /**
   * The constructor is reachable only from bind, so every argument here has already passed a null
   * check. The arguments are stored as given, without copying.
   */
  private DialogMysteryOppUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView bClaimNow, @NonNull ImageView ivBackgroundImageUrl,
      @NonNull ImageView ivImageUrl, @NonNull TextView tvBodyMessage,
      @NonNull TextView tvHeaderMessage) {
    this.rootView = rootView;
    this.bClaimNow = bClaimNow;
    this.ivBackgroundImageUrl = ivBackgroundImageUrl;
    this.ivImageUrl = ivImageUrl;
    this.tvBodyMessage = tvBodyMessage;
    this.tvHeaderMessage = tvHeaderMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMysteryOppUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMysteryOppUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach. attachToParent
    // then adds the view explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_mystery_opp_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMysteryOppUnlockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.b_claim_now;
      CustomAppCompatTextView bClaimNow = rootView.findViewById(id);
      if (bClaimNow == null) {
        break missingId;
      }

      id = R.id.iv_background_image_url;
      // The two image views have distinct IDs and are checked separately. A layout providing only
      // one of them fails at the other's lookup.
      ImageView ivBackgroundImageUrl = rootView.findViewById(id);
      if (ivBackgroundImageUrl == null) {
        break missingId;
      }

      id = R.id.iv_image_url;
      ImageView ivImageUrl = rootView.findViewById(id);
      if (ivImageUrl == null) {
        break missingId;
      }

      id = R.id.tv_body_message;
      TextView tvBodyMessage = rootView.findViewById(id);
      if (tvBodyMessage == null) {
        break missingId;
      }

      id = R.id.tv_header_message;
      TextView tvHeaderMessage = rootView.findViewById(id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      // The root is cast without a check at this point, so a non-RelativeLayout root throws
      // ClassCastException after all five lookups.
      return new DialogMysteryOppUnlockBinding((RelativeLayout) rootView, bClaimNow,
          ivBackgroundImageUrl, ivImageUrl, tvBodyMessage, tvHeaderMessage);
    }
    // With a layout missing only tv_header_message, four lookups succeed and the fifth breaks out.
    // The message then reads "Missing required view with ID:" followed by that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
