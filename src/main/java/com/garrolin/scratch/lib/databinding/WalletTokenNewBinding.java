/*
 * Binds the wallet_token_new layout, whose root is a FrameLayout, to two image views, a
 * RelativeLayout and a CustomAppCompatTextView. inflate builds the tree and passes its root to
 * bind. bind resolves the four child ids in order and returns an instance, or throws naming the
 * first id absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class WalletTokenNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final FrameLayout banksNew;

  @NonNull
  public final ImageView iconTokenNew;

  @NonNull
  public final ImageView tokenIc;

  @NonNull
  public final RelativeLayout tokenParent;

  @NonNull
  public final CustomAppCompatTextView tokenVal;

  private WalletTokenNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout banksNew,
      @NonNull ImageView iconTokenNew, @NonNull ImageView tokenIc,
      @NonNull RelativeLayout tokenParent, @NonNull CustomAppCompatTextView tokenVal) {
    this.rootView = rootView;
    this.banksNew = banksNew;
    this.iconTokenNew = iconTokenNew;
    this.tokenIc = tokenIc;
    this.tokenParent = tokenParent;
    this.tokenVal = tokenVal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTokenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTokenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.wallet_token_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTokenNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Unlike the casts in the other bind methods, this one runs before any lookup. A root that
      // is not a FrameLayout therefore throws ClassCastException before any id is checked.
      FrameLayout banksNew = (FrameLayout) rootView;

      id = R.id.icon_token_new;
      ImageView iconTokenNew = rootView.findViewById(id);
      if (iconTokenNew == null) {
        break missingId;
      }

      id = R.id.token_ic;
      ImageView tokenIc = rootView.findViewById(id);
      if (tokenIc == null) {
        break missingId;
      }

      id = R.id.token_parent;
      RelativeLayout tokenParent = rootView.findViewById(id);
      if (tokenParent == null) {
        break missingId;
      }

      id = R.id.token_val;
      CustomAppCompatTextView tokenVal = rootView.findViewById(id);
      if (tokenVal == null) {
        break missingId;
      }

      return new WalletTokenNewBinding((FrameLayout) rootView, banksNew, iconTokenNew, tokenIc,
          tokenParent, tokenVal);
    }
    // The first missing id, resolved to its package:id/name form, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
