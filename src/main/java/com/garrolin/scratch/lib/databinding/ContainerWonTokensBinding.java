/*
 * Binds the container_won_tokens layout: a badge image, a token amount text, a sparkle image and a
 * winner badge inside a RelativeLayout root. Both inflate overloads inflate that layout and call
 * bind. bind looks up four child IDs, takes the root itself as tokensWonContainer, and passes
 * everything to the private constructor. If a child is missing, bind throws a NullPointerException
 * naming the first such ID.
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

public final class ContainerWonTokensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bonusTokenBadge;

  @NonNull
  public final CustomAppCompatTextView tokenAmount;

  @NonNull
  public final ImageView tokenSparkleImage;

  /**
   * Refers to the root view itself rather than to a child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout tokensWonContainer;

  @NonNull
  public final ImageView winnerBadgeToken;

  /**
   * Private, so construction goes through bind, which passes the root in for both rootView and
   * tokensWonContainer.
   */
  private ContainerWonTokensBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bonusTokenBadge, @NonNull CustomAppCompatTextView tokenAmount,
      @NonNull ImageView tokenSparkleImage, @NonNull RelativeLayout tokensWonContainer,
      @NonNull ImageView winnerBadgeToken) {
    this.rootView = rootView;
    this.bonusTokenBadge = bonusTokenBadge;
    this.tokenAmount = tokenAmount;
    this.tokenSparkleImage = tokenSparkleImage;
    this.tokensWonContainer = tokensWonContainer;
    this.winnerBadgeToken = winnerBadgeToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so its layout_* attributes are ignored and it is left
   * unattached.
   */
  @NonNull
  public static ContainerWonTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ContainerWonTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_won_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bonus_token_badge, token_amount, token_sparkle_image and then winner_badge_token. The
   * earliest missing one ends the search and is the only ID reported.
   */
  @NonNull
  public static ContainerWonTokensBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bonus_token_badge;
      ImageView bonusTokenBadge = rootView.findViewById(id);
      if (bonusTokenBadge == null) {
        break missingId;
      }

      id = R.id.token_amount;
      CustomAppCompatTextView tokenAmount = rootView.findViewById(id);
      if (tokenAmount == null) {
        break missingId;
      }

      id = R.id.token_sparkle_image;
      ImageView tokenSparkleImage = rootView.findViewById(id);
      if (tokenSparkleImage == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before winner_badge_token is checked.
      RelativeLayout tokensWonContainer = (RelativeLayout) rootView;

      id = R.id.winner_badge_token;
      ImageView winnerBadgeToken = rootView.findViewById(id);
      if (winnerBadgeToken == null) {
        break missingId;
      }

      // The root appears twice: as rootView and as tokensWonContainer.
      return new ContainerWonTokensBinding((RelativeLayout) rootView, bonusTokenBadge, tokenAmount,
          tokenSparkleImage, tokensWonContainer, winnerBadgeToken);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
