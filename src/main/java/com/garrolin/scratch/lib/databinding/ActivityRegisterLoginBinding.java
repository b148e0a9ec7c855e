/*
 * Binds activity_register_login, a ScrollView root holding two plain views and five included
 * sub-layouts. bind resolves each id in order and keeps the two plain views directly. Each
 * included root is instead passed to its own binding class's bind, and the nested binding it
 * returns is stored rather than the raw view. Any missing id ends the lookup with a
 * NullPointerException naming that id, so a binding with a gap is never built.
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

/**
 * Class with pointers to the views in {@link R.layout#activity_register_login}.
 */
@SuppressWarnings("unused")
public final class ActivityRegisterLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final RelativeLayout contentOuter;

  /**
   * This field and the four after it hold nested bindings rather than views. Their inner views are
   * reached through each nested binding's own fields.
   */
  @NonNull
  public final EmailRegistrationContainerBinding emailRegistrationContainer;

  @NonNull
  public final FbRegistrationContainerBinding fbRegistrationContainer;

  @NonNull
  public final GpRegistrationContainerBinding gpRegistrationContainer;

  @NonNull
  public final LoginContainerBinding loginContainer;

  @NonNull
  public final RegisterLoginContainerBBinding registerLoginContainer;

  private ActivityRegisterLoginBinding(@NonNull ScrollView rootView,
      @NonNull ImageView contentBg, @NonNull RelativeLayout contentOuter,
      @NonNull EmailRegistrationContainerBinding emailRegistrationContainer,
      @NonNull FbRegistrationContainerBinding fbRegistrationContainer,
      @NonNull GpRegistrationContainerBinding gpRegistrationContainer,
      @NonNull LoginContainerBinding loginContainer,
      @NonNull RegisterLoginContainerBBinding registerLoginContainer) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentOuter = contentOuter;
    this.emailRegistrationContainer = emailRegistrationContainer;
    this.fbRegistrationContainer = fbRegistrationContainer;
    this.gpRegistrationContainer = gpRegistrationContainer;
    this.loginContainer = loginContainer;
    this.registerLoginContainer = registerLoginContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, the addView below
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.email_registration_container;
      // Included layouts are looked up as plain View. Only the null check is applied here before
      // the view is handed to the nested binding class.
      View emailRegistrationContainer = rootView.findViewById(id);
      if (emailRegistrationContainer == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, before the next lookup. If a
      // later id is missing, the nested bindings already built are dropped along with the failed
      // call.
      EmailRegistrationContainerBinding binding_emailRegistrationContainer = EmailRegistrationContainerBinding.bind(emailRegistrationContainer);

      id = R.id.fb_registration_container;
      View fbRegistrationContainer = rootView.findViewById(id);
      if (fbRegistrationContainer == null) {
        break missingId;
      }
      FbRegistrationContainerBinding binding_fbRegistrationContainer = FbRegistrationContainerBinding.bind(fbRegistrationContainer);

      id = R.id.gp_registration_container;
      View gpRegistrationContainer = rootView.findViewById(id);
      if (gpRegistrationContainer == null) {
        break missingId;
      }
      GpRegistrationContainerBinding binding_gpRegistrationContainer = GpRegistrationContainerBinding.bind(gpRegistrationContainer);

      id = R.id.login_container;
      View loginContainer = rootView.findViewById(id);
      if (loginContainer == null) {
        break missingId;
      }
      LoginContainerBinding binding_loginContainer = LoginContainerBinding.bind(loginContainer);

      id = R.id.register_login_container;
      View registerLoginContainer = rootView.findViewById(id);
      if (registerLoginContainer == null) {
        break missingId;
      }
      RegisterLoginContainerBBinding binding_registerLoginContainer = RegisterLoginContainerBBinding.bind(registerLoginContainer);

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityRegisterLoginBinding((ScrollView) rootView, contentBg, contentOuter,
          binding_emailRegistrationContainer, binding_fbRegistrationContainer,
          binding_gpRegistrationContainer, binding_loginContainer, binding_registerLoginContainer);
    }
    // id holds the failed lookup. If every view up to gp_registration_container exists but
    // login_container does not, id is R.id.login_container, and the message carries its
    // package:id/login_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
