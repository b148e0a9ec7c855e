/*
 * Binds the wallet_cash layout, whose root is a LinearLayout, to eight text views with ids named
 * dollar_1 through dollar_10000000. inflate builds the tree and passes its root to bind. bind
 * finds every view by id or throws, naming the first one absent. Because the constructor is
 * private, each instance comes from bind with all fields set.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class WalletCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dollar1;

  @NonNull
  public final TextView dollar10;

  @NonNull
  public final TextView dollar100;

  @NonNull
  public final TextView dollar1000;

  @NonNull
  public final TextView dollar10000;

  @NonNull
  public final TextView dollar100000;

  @NonNull
  public final TextView dollar1000000;

  @NonNull
  public final TextView dollar10000000;

  private WalletCashBinding(@NonNull LinearLayout rootView, @NonNull TextView dollar1,
      @NonNull TextView dollar10, @NonNull TextView dollar100, @NonNull TextView dollar1000,
      @NonNull TextView dollar10000, @NonNull TextView dollar100000,
      @NonNull TextView dollar1000000, @NonNull TextView dollar10000000) {
    this.rootView = rootView;
    this.dollar1 = dollar1;
    this.dollar10 = dollar10;
    this.dollar100 = dollar100;
    this.dollar1000 = dollar1000;
    this.dollar10000 = dollar10000;
    this.dollar100000 = dollar100000;
    this.dollar1000000 = dollar1000000;
    this.dollar10000000 = dollar10000000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching is left to addView, so a true
    // attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.wallet_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletCashBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Ids are searched from dollar_1 upward. If, say, dollar_100 and dollar_1000 are both absent,
    // the exception names only dollar_100.
    missingId: {
      id = R.id.dollar_1;
      TextView dollar1 = rootView.findViewById(id);
      if (dollar1 == null) {
        break missingId;
      }

      id = R.id.dollar_10;
      TextView dollar10 = rootView.findViewById(id);
      if (dollar10 == null) {
        break missingId;
      }

      id = R.id.dollar_100;
      TextView dollar100 = rootView.findViewById(id);
      if (dollar100 == null) {
        break missingId;
      }

      id = R.id.dollar_1000;
      TextView dollar1000 = rootView.findViewById(id);
      if (dollar1000 == null) {
        break missingId;
      }

      id = R.id.dollar_10000;
      TextView dollar10000 = rootView.findViewById(id);
      if (dollar10000 == null) {
        break missingId;
      }

      id = R.id.dollar_100000;
      TextView dollar100000 = rootView.findViewById(id);
      if (dollar100000 == null) {
        break missingId;
      }

      id = R.id.dollar_1000000;
      TextView dollar1000000 = rootView.findViewById(id);
      if (dollar1000000 == null) {
        break missingId;
      }

      id = R.id.dollar_10000000;
      TextView dollar10000000 = rootView.findViewById(id);
      if (dollar10000000 == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      return new WalletCashBinding((LinearLayout) rootView, dollar1, dollar10, dollar100, dollar1000,
          dollar10000, dollar100000, dollar1000000, dollar10000000);
    }
    // Converts the id to a readable resource name for the exception message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
