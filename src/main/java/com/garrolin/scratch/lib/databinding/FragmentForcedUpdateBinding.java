/*
 * Binds the fragment_forced_update layout. inflate builds the tree and passes its root to bind,
 * which requires a LinearLayout root containing the ids forced_update, forced_update_positive and
 * leprechaunUpdate and stores those views in final fields. A missing id ends in a
 * NullPointerException naming it; the checks run in that order, so the first absent one is
 * reported.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentForcedUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout forcedUpdate;

  @NonNull
  public final ImageButton forcedUpdatePositive;

  @NonNull
  public final ImageView leprechaunUpdate;

  private FragmentForcedUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout forcedUpdate, @NonNull ImageButton forcedUpdatePositive,
      @NonNull ImageView leprechaunUpdate) {
    this.rootView = rootView;
    this.forcedUpdate = forcedUpdate;
    this.forcedUpdatePositive = forcedUpdatePositive;
    this.leprechaunUpdate = leprechaunUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForcedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForcedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent, if given,
    // only provides layout params. Attaching happens on the next lines, which need a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forced_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForcedUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here and falls through to the throw with id naming that view;
    // only when all three are found does the block return.
    missingId: {
      id = R.id.forced_update;
      RelativeLayout forcedUpdate = rootView.findViewById(id);
      if (forcedUpdate == null) {
        break missingId;
      }

      id = R.id.forced_update_positive;
      ImageButton forcedUpdatePositive = rootView.findViewById(id);
      if (forcedUpdatePositive == null) {
        break missingId;
      }

      id = R.id.leprechaunUpdate;
      ImageView leprechaunUpdate = rootView.findViewById(id);
      if (leprechaunUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentForcedUpdateBinding((LinearLayout) rootView, forcedUpdate,
          forcedUpdatePositive, leprechaunUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
