/*
 * Binds the winner_item layout to two image views, a LinearLayout and three
 * CustomAppCompatTextView fields. The only inflate overload requires a parent, inflates the layout
 * straight into it and then binds against the parent. So getRoot returns that parent, and the
 * lookups search everything it contains. bind returns an instance once all six ids resolve and
 * otherwise throws, naming the first missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

import java.util.Objects;

public final class WinnerItemBinding implements ViewBinding {
  /**
   * Typed as View, since bind keeps whatever view it is given without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView thumbIc;

  @NonNull
  public final CustomAppCompatTextView winnerAddress;

  @NonNull
  public final LinearLayout winnerData;

  @NonNull
  public final ImageView winnerLocation;

  @NonNull
  public final CustomAppCompatTextView winnerName;

  @NonNull
  public final CustomAppCompatTextView winnerWinningsAmount;

  private WinnerItemBinding(@NonNull View rootView, @NonNull ImageView thumbIc,
      @NonNull CustomAppCompatTextView winnerAddress, @NonNull LinearLayout winnerData,
      @NonNull ImageView winnerLocation, @NonNull CustomAppCompatTextView winnerName,
      @NonNull CustomAppCompatTextView winnerWinningsAmount) {
    this.rootView = rootView;
    this.thumbIc = thumbIc;
    this.winnerAddress = winnerAddress;
    this.winnerData = winnerData;
    this.winnerLocation = winnerLocation;
    this.winnerName = winnerName;
    this.winnerWinningsAmount = winnerWinningsAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so no
    // addView follows.
    inflater.inflate(R.layout.winner_item, parent);
    // Binds on parent, not on the inflated views. If parent already holds views with these ids,
    // for example from an earlier inflate, findViewById may return those.
    return bind(parent);
  }

  @NonNull
  public static WinnerItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.thumb_ic;
      ImageView thumbIc = rootView.findViewById(id);
      if (thumbIc == null) {
        break missingId;
      }

      id = R.id.winner_address;
      CustomAppCompatTextView winnerAddress = rootView.findViewById(id);
      if (winnerAddress == null) {
        break missingId;
      }

      id = R.id.winner_data;
      LinearLayout winnerData = rootView.findViewById(id);
      if (winnerData == null) {
        break missingId;
      }

      id = R.id.winner_location;
      ImageView winnerLocation = rootView.findViewById(id);
      if (winnerLocation == null) {
        break missingId;
      }

      id = R.id.winner_name;
      CustomAppCompatTextView winnerName = rootView.findViewById(id);
      if (winnerName == null) {
        break missingId;
      }

      id = R.id.winner_winnings_amount;
      CustomAppCompatTextView winnerWinningsAmount = rootView.findViewById(id);
      if (winnerWinningsAmount == null) {
        break missingId;
      }

      return new WinnerItemBinding(rootView, thumbIc, winnerAddress, winnerData, winnerLocation,
          winnerName, winnerWinningsAmount);
    }
    // Resolves the first missing id to its resource name for the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
