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

/**
 * Binding for wallet_token_rounded. It uses the same token_* ids as WalletTokenBinding, so either
 * bind succeeds on a LinearLayout holding those ids.
 */
public final class WalletTokenRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView token1;

  @NonNull
  public final TextView token10;

  @NonNull
  public final TextView token100;

  @NonNull
  public final TextView token1000;

  @NonNull
  public final TextView token10000;

  @NonNull
  public final TextView token100000;

  @NonNull
  public final TextView token1000000;

  @NonNull
  public final TextView token10000000;

  private WalletTokenRoundedBinding(@NonNull LinearLayout rootView, @NonNull TextView token1,
      @NonNull TextView token10, @NonNull TextView token100, @NonNull TextView token1000,
      @NonNull TextView token10000, @NonNull TextView token100000, @NonNull TextView token1000000,
      @NonNull TextView token10000000) {
    this.rootView = rootView;
    this.token1 = token1;
    this.token10 = token10;
    this.token100 = token100;
    this.token1000 = token1000;
    this.token10000 = token10000;
    this.token100000 = token100000;
    this.token1000000 = token1000000;
    this.token10000000 = token10000000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTokenRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTokenRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request. attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.wallet_token_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTokenRoundedBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // The first id in this order that findViewById cannot find is the one reported.
    missingId: {
      id = R.id.token_1;
      TextView token1 = rootView.findViewById(id);
      if (token1 == null) {
        break missingId;
      }

      id = R.id.token_10;
      TextView token10 = rootView.findViewById(id);
      if (token10 == null) {
        break missingId;
      }

      id = R.id.token_100;
      TextView token100 = rootView.findViewById(id);
      if (token100 == null) {
        break missingId;
      }

      id = R.id.token_1000;
      TextView token1000 = rootView.findViewById(id);
      if (token1000 == null) {
        break missingId;
      }

      id = R.id.token_10000;
      TextView token10000 = rootView.findViewById(id);
      if (token10000 == null) {
        break missingId;
      }

      id = R.id.token_100000;
      TextView token100000 = rootView.findViewById(id);
      if (token100000 == null) {
        break missingId;
      }

      id = R.id.token_1000000;
      TextView token1000000 = rootView.findViewById(id);
      if (token1000000 == null) {
        break missingId;
      }

      id = R.id.token_10000000;
      TextView token10000000 = rootView.findViewById(id);
      if (token10000000 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing view is reported before a
      // ClassCastException for a non-LinearLayout root.
      return new WalletTokenRoundedBinding((LinearLayout) rootView, token1, token10, token100,
          token1000, token10000, token100000, token1000000, token10000000);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
