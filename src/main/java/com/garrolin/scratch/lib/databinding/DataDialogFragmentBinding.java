/*
 * Binds a LinearLayout root holding three required CustomAppCompatTextView views and exposes each
 * as a final field. inflate builds the layout resource and passes it to bind. bind looks the views
 * up in the order california rights, delete my data, request my data, and throws with the first
 * missing id's name. A returned binding therefore holds all three views.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DataDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel case, but the layout ids are snake case, for example
   * settings_california_rights, so a text search by field name will not find the id in the layout.
   */
  @NonNull
  public final CustomAppCompatTextView settingsCaliforniaRights;

  @NonNull
  public final CustomAppCompatTextView settingsDeleteMyData;

  @NonNull
  public final CustomAppCompatTextView settingsRequestMyData;

  private DataDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView settingsCaliforniaRights,
      @NonNull CustomAppCompatTextView settingsDeleteMyData,
      @NonNull CustomAppCompatTextView settingsRequestMyData) {
    this.rootView = rootView;
    this.settingsCaliforniaRights = settingsCaliforniaRights;
    this.settingsDeleteMyData = settingsDeleteMyData;
    this.settingsRequestMyData = settingsRequestMyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the addView below attaches the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.data_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view not found in the
    // order california rights, delete my data, request my data.
    missingId: {
      id = R.id.settings_california_rights;
      CustomAppCompatTextView settingsCaliforniaRights = rootView.findViewById(id);
      if (settingsCaliforniaRights == null) {
        break missingId;
      }

      id = R.id.settings_delete_my_data;
      CustomAppCompatTextView settingsDeleteMyData = rootView.findViewById(id);
      if (settingsDeleteMyData == null) {
        break missingId;
      }

      id = R.id.settings_request_my_data;
      CustomAppCompatTextView settingsRequestMyData = rootView.findViewById(id);
      if (settingsRequestMyData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // ids were found.
      return new DataDialogFragmentBinding((LinearLayout) rootView, settingsCaliforniaRights,
          settingsDeleteMyData, settingsRequestMyData);
    }
    // getResourceName gives the name in package:type/entry form, so a missing
    // settings_delete_my_data view produces a message ending in id/settings_delete_my_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
