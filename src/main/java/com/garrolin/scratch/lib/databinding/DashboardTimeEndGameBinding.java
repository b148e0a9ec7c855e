/*
 * Gives typed access to a layout whose RelativeLayout root holds one required text view,
 * tvEndTime. inflate builds the layout resource and hands the root to bind, which returns a
 * binding holding both views or throws with the missing id's name.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DashboardTimeEndGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView tvEndTime;

  private DashboardTimeEndGameBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView tvEndTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTimeEndGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTimeEndGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build fitting layout params; the view joins parent
    // only through the addView below.
    View root = inflater.inflate(R.layout.dashboard_time_end_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTimeEndGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break here always means tvEndTime was absent, and the message
    // names that id.
    missingId: {
      id = R.id.tvEndTime;
      CustomAppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DashboardTimeEndGameBinding((RelativeLayout) rootView, tvEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
