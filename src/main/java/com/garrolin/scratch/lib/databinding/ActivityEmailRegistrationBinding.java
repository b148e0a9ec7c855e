/*
 * Binds the activity_email_registration layout, a ScrollView root, to a background ImageView, an
 * outer RelativeLayout, and a nested EmailRegistrationContainerBinding. The nested holder is built
 * by handing the container view to EmailRegistrationContainerBinding.bind. As a result, one bind
 * call gives typed access to both this layout and the included container. The inflate overloads
 * inflate the layout, optionally attach it, and then bind. A missing direct child produces a
 * NullPointerException naming its id.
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

public final class ActivityEmailRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final RelativeLayout contentOuter;

  /**
   * A holder for the included container rather than a raw view, so its children are reached as
   * emailRegistrationContainer fields.
   */
  @NonNull
  public final EmailRegistrationContainerBinding emailRegistrationContainer;

  private ActivityEmailRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView contentBg, @NonNull RelativeLayout contentOuter,
      @NonNull EmailRegistrationContainerBinding emailRegistrationContainer) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentOuter = contentOuter;
    this.emailRegistrationContainer = emailRegistrationContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegistrationBinding bind(@NonNull View rootView) {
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

      // The container is fetched as a plain View because its own binder does the type-specific
      // lookups.
      id = R.id.email_registration_container;
      View emailRegistrationContainer = rootView.findViewById(id);
      if (emailRegistrationContainer == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from that class, not from this method's error
      // path below.
      EmailRegistrationContainerBinding binding_emailRegistrationContainer = EmailRegistrationContainerBinding.bind(emailRegistrationContainer);

      // The root must be a ScrollView for this cast to succeed.
      return new ActivityEmailRegistrationBinding((ScrollView) rootView, contentBg, contentOuter,
          binding_emailRegistrationContainer);
    }
    // Only the three lookups in this method lead here; for example, a missing content_outer gives
    // a message ending in ":id/content_outer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
