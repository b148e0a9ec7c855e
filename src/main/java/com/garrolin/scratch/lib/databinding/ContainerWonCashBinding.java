/*
 * Binds the container_won_cash layout: a badge image, a cash amount text, a sparkle image and a
 * winner badge inside a RelativeLayout root. The inflate overloads inflate that layout and hand
 * the root to bind. bind finds four child IDs and reuses the root itself as cashWonContainer, then
 * builds the instance through the private constructor. If a child is missing, bind throws a
 * NullPointerException naming its ID.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ContainerWonCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bonusCashBadge;

  @NonNull
  public final CustomAppCompatTextView cashAmount;

  @NonNull
  public final ImageView cashSparkleImage;

  /**
   * Holds the same object as rootView, not a child view, so changes made through it affect the
   * root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout cashWonContainer;

  @NonNull
  public final ImageView winnerBadge;

  /**
   * Private, so every instance comes from bind, which supplies the root for both rootView and
   * cashWonContainer.
   */
  private ContainerWonCashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bonusCashBadge, @NonNull CustomAppCompatTextView cashAmount,
      @NonNull ImageView cashSparkleImage, @NonNull RelativeLayout cashWonContainer,
      @NonNull ImageView winnerBadge) {
    this.rootView = rootView;
    this.bonusCashBadge = bonusCashBadge;
    this.cashAmount = cashAmount;
    this.cashSparkleImage = cashSparkleImage;
    this.cashWonContainer = cashWonContainer;
    this.winnerBadge = winnerBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are not applied and attaching is left to the
   * caller.
   */
  @NonNull
  public static ContainerWonCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout parameters during inflation; attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ContainerWonCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_won_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bonus_cash_badge, cash_amount, cash_sparkle_image and winner_badge in that order and
   * stops at the first that is missing, so the earliest missing ID is the one reported.
   */
  @NonNull
  public static ContainerWonCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bonus_cash_badge;
      ImageView bonusCashBadge = rootView.findViewById(id);
      if (bonusCashBadge == null) {
        break missingId;
      }

      id = R.id.cash_amount;
      CustomAppCompatTextView cashAmount = rootView.findViewById(id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.cash_sparkle_image;
      ImageView cashSparkleImage = rootView.findViewById(id);
      if (cashSparkleImage == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and no ID check. The cast fails
      // with ClassCastException if the root is not a RelativeLayout, before winner_badge is looked
      // up.
      RelativeLayout cashWonContainer = (RelativeLayout) rootView;

      id = R.id.winner_badge;
      ImageView winnerBadge = rootView.findViewById(id);
      if (winnerBadge == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cashWonContainer.
      return new ContainerWonCashBinding((RelativeLayout) rootView, bonusCashBadge, cashAmount,
          cashSparkleImage, cashWonContainer, winnerBadge);
    }
    // Names the missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
