/*
 * Binds the fragment_redemption_select layout to five typed child references kept next to its
 * LinearLayout root. The two inflate methods create the tree and hand its root to bind. bind
 * searches the tree for each required ID in a fixed order and builds the object only when all of
 * them resolve. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentRedemptionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RedemptionSelectRecyclerView;

  @NonNull
  public final NestedScrollView cashRedeemContent;

  @NonNull
  public final TextView cashRedeemHeader;

  @NonNull
  public final View orangeLine;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  /**
   * Only bind calls this constructor, after checking that each argument is non-null.
   */
  private FragmentRedemptionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RedemptionSelectRecyclerView,
      @NonNull NestedScrollView cashRedeemContent, @NonNull TextView cashRedeemHeader,
      @NonNull View orangeLine, @NonNull LinearLayout recyclerViewContainer) {
    this.rootView = rootView;
    this.RedemptionSelectRecyclerView = RedemptionSelectRecyclerView;
    this.cashRedeemContent = cashRedeemContent;
    this.cashRedeemHeader = cashRedeemHeader;
    this.orangeLine = orangeLine;
    this.recyclerViewContainer = recyclerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedemptionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and is not attached, so the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedemptionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here, and attaching is done by hand below so that
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_redemption_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedemptionSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and its descendants, and the labeled block lets any failed
    // lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.RedemptionSelect_recyclerView;
      RecyclerView RedemptionSelectRecyclerView = rootView.findViewById(id);
      if (RedemptionSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.cash_redeem_content;
      NestedScrollView cashRedeemContent = rootView.findViewById(id);
      if (cashRedeemContent == null) {
        break missingId;
      }

      id = R.id.cash_redeem_header;
      TextView cashRedeemHeader = rootView.findViewById(id);
      if (cashRedeemHeader == null) {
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

      // The cast needs the inflated root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new FragmentRedemptionSelectBinding((LinearLayout) rootView,
          RedemptionSelectRecyclerView, cashRedeemContent, cashRedeemHeader, orangeLine,
          recyclerViewContainer);
    }
    // If both cash_redeem_header and orange_line are absent, only cash_redeem_header is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
