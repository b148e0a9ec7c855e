/*
 * Turns the fragment_redeem_instant_rewards layout into an object that holds direct references to
 * seven of its views. Either inflate builds the view tree and passes its root to bind, or a caller
 * passes an existing root to bind directly. bind looks up each child by ID and fails at the first
 * one it cannot find. The returned object's getRoot gives back the top LinearLayout, and its
 * public final fields give the children.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentRedeemInstantRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonRecentWinners;

  @NonNull
  public final NestedScrollView instantPrizesContent;

  @NonNull
  public final TextView instantPrizesDescription;

  @NonNull
  public final RecyclerView instantRewardsRecyclerView;

  @NonNull
  public final View orangeLine;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  @NonNull
  public final AppCompatTextView tvSunsetMessage;

  /**
   * The constructor is private, so bind is the only path to an instance, and every field holds a
   * view that bind found non-null.
   */
  private FragmentRedeemInstantRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonRecentWinners, @NonNull NestedScrollView instantPrizesContent,
      @NonNull TextView instantPrizesDescription,
      @NonNull RecyclerView instantRewardsRecyclerView, @NonNull View orangeLine,
      @NonNull LinearLayout recyclerViewContainer, @NonNull AppCompatTextView tvSunsetMessage) {
    this.rootView = rootView;
    this.buttonRecentWinners = buttonRecentWinners;
    this.instantPrizesContent = instantPrizesContent;
    this.instantPrizesDescription = instantPrizesDescription;
    this.instantRewardsRecyclerView = instantRewardsRecyclerView;
    this.orangeLine = orangeLine;
    this.recyclerViewContainer = recyclerViewContainer;
    this.tvSunsetMessage = tvSunsetMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemInstantRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's XML layout parameters are not resolved against a
    // container, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemInstantRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build layout parameters for
    // the root without adding it yet, so root is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_redeem_instant_rewards, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemInstantRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found, and the views after it are not checked.
    missingId: {
      id = R.id.button_recent_winners;
      ImageButton buttonRecentWinners = rootView.findViewById(id);
      if (buttonRecentWinners == null) {
        break missingId;
      }

      id = R.id.instant_prizes_content;
      NestedScrollView instantPrizesContent = rootView.findViewById(id);
      if (instantPrizesContent == null) {
        break missingId;
      }

      id = R.id.instant_prizes_description;
      TextView instantPrizesDescription = rootView.findViewById(id);
      if (instantPrizesDescription == null) {
        break missingId;
      }

      id = R.id.instantRewards_recyclerView;
      RecyclerView instantRewardsRecyclerView = rootView.findViewById(id);
      if (instantRewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orange_line;
      View orangeLine = rootView.findViewById(id);
      if (orangeLine == null) {
        break missingId;
      }

      id = R.id.recyclerView_container;
      LinearLayout recyclerViewContainer = rootView.findViewById(id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.tvSunsetMessage;
      AppCompatTextView tvSunsetMessage = rootView.findViewById(id);
      if (tvSunsetMessage == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentRedeemInstantRewardsBinding((LinearLayout) rootView, buttonRecentWinners,
          instantPrizesContent, instantPrizesDescription, instantRewardsRecyclerView, orangeLine,
          recyclerViewContainer, tvSunsetMessage);
    }
    // For example, if orange_line is absent, id still holds R.id.orange_line, and the message
    // becomes "Missing required view with ID: " followed by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
