/*
 * Gives typed access to six views of activity_new_player_offer inside its ConstraintLayout root: a
 * button frame, a RecyclerView of buttons, two image views, and header and body texts. Either
 * inflate overload builds the tree and passes the root to bind. bind searches for each id in turn
 * and throws with the first missing id's resource name; otherwise it stores all six in final
 * fields. Its fields match ActivityNewEntryConfirmationBinding one for one, and only the layout
 * differs.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityNewPlayerOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flButtons;

  @NonNull
  public final ImageView ivBackgroundUrl;

  @NonNull
  public final ImageView ivImageUrl;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final AppCompatTextView tvBodyMessage;

  @NonNull
  public final AppCompatTextView tvHeaderMessage;

  /**
   * Private, so instances come only from bind with all six views present.
   */
  private ActivityNewPlayerOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flButtons, @NonNull ImageView ivBackgroundUrl,
      @NonNull ImageView ivImageUrl, @NonNull RecyclerView rvButtons,
      @NonNull AppCompatTextView tvBodyMessage, @NonNull AppCompatTextView tvHeaderMessage) {
    this.rootView = rootView;
    this.flButtons = flButtons;
    this.ivBackgroundUrl = ivBackgroundUrl;
    this.ivImageUrl = ivImageUrl;
    this.rvButtons = rvButtons;
    this.tvBodyMessage = tvBodyMessage;
    this.tvHeaderMessage = tvHeaderMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPlayerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent layout params
    // and outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPlayerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_player_offer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPlayerOfferBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Any break lands on the throw after the block. Ids after the missing one are never looked up,
    // so each failure reports exactly one id.
    missingId: {
      id = R.id.flButtons;
      FrameLayout flButtons = rootView.findViewById(id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUrl;
      ImageView ivBackgroundUrl = rootView.findViewById(id);
      if (ivBackgroundUrl == null) {
        break missingId;
      }

      id = R.id.ivImageUrl;
      ImageView ivImageUrl = rootView.findViewById(id);
      if (ivImageUrl == null) {
        break missingId;
      }

      id = R.id.rvButtons;
      RecyclerView rvButtons = rootView.findViewById(id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.tvBodyMessage;
      AppCompatTextView tvBodyMessage = rootView.findViewById(id);
      if (tvBodyMessage == null) {
        break missingId;
      }

      id = R.id.tvHeaderMessage;
      AppCompatTextView tvHeaderMessage = rootView.findViewById(id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      return new ActivityNewPlayerOfferBinding((ConstraintLayout) rootView, flButtons,
          ivBackgroundUrl, ivImageUrl, rvButtons, tvBodyMessage, tvHeaderMessage);
    }
    // id still holds the value of the failed lookup here, for example R.id.ivImageUrl if that was
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
