/*
 * Inflates the header layout and binds its cancel image button and header text view, with the
 * FrameLayout root, into one holder. The inflate overloads create the view tree and then defer to
 * bind, where each lookup must succeed before the private constructor is reached.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataDialogFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view found under R.id.ibCancel; the binding only keeps the reference and sets no
   * listeners or text on it.
   */
  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TextView tvHeader;

  private DataDialogFragmentHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibCancel, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ibCancel = ibCancel;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataDialogFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to size it against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDialogFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_dialog_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDialogFragmentHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ibCancel;
      ImageButton ibCancel = rootView.findViewById(id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type passes the lookups above and then fails
      // this cast with ClassCastException.
      return new DataDialogFragmentHeaderBinding((FrameLayout) rootView, ibCancel, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
