/*
 * Binds the wallet_entries layout, rooted in a LinearLayout, to eight text views whose ids run
 * entry_1, entry_10 and so on up to entry_10000000. Either inflate overload creates the tree and
 * passes its root to bind. bind resolves each id in that ascending order and returns an instance
 * only when all eight are present; otherwise it throws, naming the first id missing.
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

public final class WalletEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entry1;

  @NonNull
  public final TextView entry10;

  @NonNull
  public final TextView entry100;

  @NonNull
  public final TextView entry1000;

  @NonNull
  public final TextView entry10000;

  @NonNull
  public final TextView entry100000;

  @NonNull
  public final TextView entry1000000;

  @NonNull
  public final TextView entry10000000;

  private WalletEntriesBinding(@NonNull LinearLayout rootView, @NonNull TextView entry1,
      @NonNull TextView entry10, @NonNull TextView entry100, @NonNull TextView entry1000,
      @NonNull TextView entry10000, @NonNull TextView entry100000, @NonNull TextView entry1000000,
      @NonNull TextView entry10000000) {
    this.rootView = rootView;
    this.entry1 = entry1;
    this.entry10 = entry10;
    this.entry100 = entry100;
    this.entry1000 = entry1000;
    this.entry10000 = entry10000;
    this.entry100000 = entry100000;
    this.entry1000000 = entry1000000;
    this.entry10000000 = entry10000000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and carries no parent-derived layout params,
    // so adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so that attaching goes through addView. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wallet_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletEntriesBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Order matters only for reporting: with entry_1 and entry_10 both absent, the exception names
    // entry_1.
    missingId: {
      id = R.id.entry_1;
      TextView entry1 = rootView.findViewById(id);
      if (entry1 == null) {
        break missingId;
      }

      id = R.id.entry_10;
      TextView entry10 = rootView.findViewById(id);
      if (entry10 == null) {
        break missingId;
      }

      id = R.id.entry_100;
      TextView entry100 = rootView.findViewById(id);
      if (entry100 == null) {
        break missingId;
      }

      id = R.id.entry_1000;
      TextView entry1000 = rootView.findViewById(id);
      if (entry1000 == null) {
        break missingId;
      }

      id = R.id.entry_10000;
      TextView entry10000 = rootView.findViewById(id);
      if (entry10000 == null) {
        break missingId;
      }

      id = R.id.entry_100000;
      TextView entry100000 = rootView.findViewById(id);
      if (entry100000 == null) {
        break missingId;
      }

      id = R.id.entry_1000000;
      TextView entry1000000 = rootView.findViewById(id);
      if (entry1000000 == null) {
        break missingId;
      }

      id = R.id.entry_10000000;
      TextView entry10000000 = rootView.findViewById(id);
      if (entry10000000 == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a root of another type fails with
      // ClassCastException only once every id has been found.
      return new WalletEntriesBinding((LinearLayout) rootView, entry1, entry10, entry100,
          entry1000, entry10000, entry100000, entry1000000, entry10000000);
    }
    // getResourceName yields the full package:id/name form of the missing id, and the failure
    // surfaces as a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
