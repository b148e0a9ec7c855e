/*
 * Binds the activity_fb_registration layout, rooted at a ScrollView, to a background ImageView, an
 * outer RelativeLayout and a nested FbRegistrationContainerBinding. The nested holder is built by
 * passing the container view to FbRegistrationContainerBinding.bind. One bind call therefore
 * covers this layout and the included container. The inflate overloads inflate the layout,
 * optionally attach it, and then bind. A missing direct child becomes a NullPointerException
 * naming its id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityFbRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final RelativeLayout contentOuter;

  /**
   * Holds the included container as its own binding, so its children are accessed through this
   * field's members.
   */
  @NonNull
  public final FbRegistrationContainerBinding fbRegistrationContainer;

  private ActivityFbRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView contentBg, @NonNull RelativeLayout contentOuter,
      @NonNull FbRegistrationContainerBinding fbRegistrationContainer) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentOuter = contentOuter;
    this.fbRegistrationContainer = fbRegistrationContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_fb_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.content_bg;
      ImageView contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.content_outer;
      RelativeLayout contentOuter = rootView.findViewById(id);
      if (contentOuter == null) {
        break missingId;
      }

      // Looked up as a plain View because FbRegistrationContainerBinding.bind performs the typed
      // lookups inside it.
      id = R.id.fb_registration_container;
      View fbRegistrationContainer = rootView.findViewById(id);
      if (fbRegistrationContainer == null) {
        break missingId;
      }
      // Errors raised inside the nested bind come from that class, not from this method's error
      // path.
      FbRegistrationContainerBinding binding_fbRegistrationContainer = FbRegistrationContainerBinding.bind(fbRegistrationContainer);

      // The cast requires a ScrollView root.
      return new ActivityFbRegistrationBinding((ScrollView) rootView, contentBg, contentOuter,
          binding_fbRegistrationContainer);
    }
    // Only the three lookups in this method reach here; for example, a missing content_bg gives a
    // message ending in ":id/content_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
