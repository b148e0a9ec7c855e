/*
 * Binds the views of the prize_wheel_dialog_body layout, whose root is a ConstraintLayout, to
 * final typed fields. inflate inflates the layout and forwards the root to bind. bind finds each
 * child by id in a fixed order and builds the instance only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Every public field is guaranteed non-null once an instance exists, because the constructor is
 * reachable only from bind.
 */
public final class PrizeWheelDialogBodyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private, with no separate public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseCircleBg;

  @NonNull
  public final CustomAppCompatTextView baseMessageText;

  @NonNull
  public final CustomAppCompatTextView baseMessageText2;

  /**
   * Bound from the layout id h_1; field names drop the underscore, so h1 corresponds to R.id.h_1
   * and h2 to R.id.h_2.
   */
  @NonNull
  public final Guideline h1;

  @NonNull
  public final Guideline h2;

  @NonNull
  public final FrameLayout prizeWheelClaimBtn;

  @NonNull
  public final CustomAppCompatTextView prizeWheelClaimText;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final ImageView winIcon;

  /**
   * Private constructor that only stores its arguments; all checking happens in bind beforehand.
   */
  private PrizeWheelDialogBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseCircleBg, @NonNull CustomAppCompatTextView baseMessageText,
      @NonNull CustomAppCompatTextView baseMessageText2, @NonNull Guideline h1,
      @NonNull Guideline h2, @NonNull FrameLayout prizeWheelClaimBtn,
      @NonNull CustomAppCompatTextView prizeWheelClaimText, @NonNull ImageView ticketIcon,
      @NonNull ImageView winIcon) {
    this.rootView = rootView;
    this.baseCircleBg = baseCircleBg;
    this.baseMessageText = baseMessageText;
    this.baseMessageText2 = baseMessageText2;
    this.h1 = h1;
    this.h2 = h2;
    this.prizeWheelClaimBtn = prizeWheelClaimBtn;
    this.prizeWheelClaimText = prizeWheelClaimText;
    this.ticketIcon = ticketIcon;
    this.winIcon = winIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeWheelDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params until the
    // view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeWheelDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the ConstraintLayout root, which bind needs;
    // any parent given only supplies layout params.
    View root = inflater.inflate(R.layout.prize_wheel_dialog_body, parent, false);
    // Attaching requires a parent: passing true with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeWheelDialogBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are missing
      // only the earliest is reported, e.g. base_circle_bg before win_icon.
      id = R.id.base_circle_bg;
      ImageView baseCircleBg = rootView.findViewById(id);
      if (baseCircleBg == null) {
        break missingId;
      }

      id = R.id.base_message_text;
      CustomAppCompatTextView baseMessageText = rootView.findViewById(id);
      if (baseMessageText == null) {
        break missingId;
      }

      id = R.id.base_message_text2;
      CustomAppCompatTextView baseMessageText2 = rootView.findViewById(id);
      if (baseMessageText2 == null) {
        break missingId;
      }

      // Both Guidelines are required; a layout without the h_1 or h_2 id fails here just like a
      // missing visible view.
      id = R.id.h_1;
      Guideline h1 = rootView.findViewById(id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h_2;
      Guideline h2 = rootView.findViewById(id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.prize_wheel_claim_btn;
      FrameLayout prizeWheelClaimBtn = rootView.findViewById(id);
      if (prizeWheelClaimBtn == null) {
        break missingId;
      }

      id = R.id.prize_wheel_claim_text;
      CustomAppCompatTextView prizeWheelClaimText = rootView.findViewById(id);
      if (prizeWheelClaimText == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      ImageView ticketIcon = rootView.findViewById(id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.win_icon;
      ImageView winIcon = rootView.findViewById(id);
      if (winIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new PrizeWheelDialogBodyBinding((ConstraintLayout) rootView, baseCircleBg,
          baseMessageText, baseMessageText2, h1, h2, prizeWheelClaimBtn, prizeWheelClaimText,
          ticketIcon, winIcon);
    }
    // id still holds the failing lookup's value, so getResourceName gives that view's name, of the
    // form package:id/ticket_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
