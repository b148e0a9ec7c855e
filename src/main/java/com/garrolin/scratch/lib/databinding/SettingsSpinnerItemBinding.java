/*
 * Wraps a layout whose single view is a TextView, exposed both as the root and as mceSpinnerItem,
 * which point to the same view. inflate creates it, attaches it to parent only when attachToParent
 * is true, and passes it to bind for a null check and a cast.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class SettingsSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mceSpinnerItem;

  private SettingsSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView mceSpinnerItem) {
    this.rootView = rootView;
    this.mceSpinnerItem = mceSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.settings_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSpinnerItemBinding bind(@NonNull View rootView) {
    // A null view stops here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView subclass passes this cast; other views throw ClassCastException.
    TextView mceSpinnerItem = (TextView) rootView;

    return new SettingsSpinnerItemBinding((TextView) rootView, mceSpinnerItem);
  }
}
