/*
 * Binds a FrameLayout root holding a required CheckBox, ScrollView and TextView, and exposes each
 * as a final field. inflate builds the layout resource and passes it to bind, which looks up the
 * three ids in order and returns only when all are found; otherwise it throws with the first
 * missing id's name.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataCaliforniaRightsDialogFragment1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ScrollView svBody;

  /**
   * Found by searching the whole tree below the root, so the lookup succeeds wherever this view
   * sits, inside svBody or not.
   */
  @NonNull
  public final TextView tvBody;

  private DataCaliforniaRightsDialogFragment1Binding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbCheckbox, @NonNull ScrollView svBody, @NonNull TextView tvBody) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.svBody = svBody;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCaliforniaRightsDialogFragment1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCaliforniaRightsDialogFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the view is attached by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.data_california_rights_dialog_fragment_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCaliforniaRightsDialogFragment1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a break the throw reports the first missing
    // view, checkbox before scroll view before text.
    missingId: {
      id = R.id.cbCheckbox;
      CheckBox cbCheckbox = rootView.findViewById(id);
      if (cbCheckbox == null) {
        break missingId;
      }

      id = R.id.svBody;
      ScrollView svBody = rootView.findViewById(id);
      if (svBody == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DataCaliforniaRightsDialogFragment1Binding((FrameLayout) rootView, cbCheckbox,
          svBody, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
