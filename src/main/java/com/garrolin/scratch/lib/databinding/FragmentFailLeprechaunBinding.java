/*
 * Binds an ImageButton, two text views, two ImageViews and a LinearLayout from the fail_leprechaun
 * layout to final fields of one object. inflate creates the view tree and forwards its root to
 * bind. bind looks each required view up in turn and either builds the object through the private
 * constructor or throws a NullPointerException naming the first ID it could not find.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentFailLeprechaunBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts the given view to RelativeLayout
   * only after all six lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton failLeprechaunButtonRetry;

  @NonNull
  public final CustomAppCompatTextView failLeprechaunLine1;

  @NonNull
  public final CustomTextView failLeprechaunLine2;

  @NonNull
  public final ImageView leprechaunConnection;

  @NonNull
  public final LinearLayout leprechaunFail;

  @NonNull
  public final ImageView leprechaunOverwhelmed;

  /**
   * Private, so instances are built only by bind once every view is known to be non-null.
   */
  private FragmentFailLeprechaunBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton failLeprechaunButtonRetry,
      @NonNull CustomAppCompatTextView failLeprechaunLine1,
      @NonNull CustomTextView failLeprechaunLine2, @NonNull ImageView leprechaunConnection,
      @NonNull LinearLayout leprechaunFail, @NonNull ImageView leprechaunOverwhelmed) {
    this.rootView = rootView;
    this.failLeprechaunButtonRetry = failLeprechaunButtonRetry;
    this.failLeprechaunLine1 = failLeprechaunLine1;
    this.failLeprechaunLine2 = failLeprechaunLine2;
    this.leprechaunConnection = leprechaunConnection;
    this.leprechaunFail = leprechaunFail;
    this.leprechaunOverwhelmed = leprechaunOverwhelmed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static FragmentFailLeprechaunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and the root is added to parent only when requested;
   * attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentFailLeprechaunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fail_leprechaun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each member is looked up by ID, none comes from the root itself. Order: retry button, line1,
   * line2, leprechaunConnection, leprechaunFail, leprechaunOverwhelmed. If only
   * leprechaunOverwhelmed is absent, five lookups succeed, id ends as R.id.leprechaunOverwhelmed
   * and the message names it.
   */
  @NonNull
  public static FragmentFailLeprechaunBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fail_leprechaun_button_retry;
      ImageButton failLeprechaunButtonRetry = rootView.findViewById(id);
      if (failLeprechaunButtonRetry == null) {
        break missingId;
      }

      id = R.id.fail_leprechaun_line1;
      CustomAppCompatTextView failLeprechaunLine1 = rootView.findViewById(id);
      if (failLeprechaunLine1 == null) {
        break missingId;
      }

      id = R.id.fail_leprechaun_line2;
      CustomTextView failLeprechaunLine2 = rootView.findViewById(id);
      if (failLeprechaunLine2 == null) {
        break missingId;
      }

      id = R.id.leprechaunConnection;
      ImageView leprechaunConnection = rootView.findViewById(id);
      if (leprechaunConnection == null) {
        break missingId;
      }

      id = R.id.leprechaunFail;
      LinearLayout leprechaunFail = rootView.findViewById(id);
      if (leprechaunFail == null) {
        break missingId;
      }

      id = R.id.leprechaunOverwhelmed;
      ImageView leprechaunOverwhelmed = rootView.findViewById(id);
      if (leprechaunOverwhelmed == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout gets this far when all views exist and then fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentFailLeprechaunBinding((RelativeLayout) rootView, failLeprechaunButtonRetry,
          failLeprechaunLine1, failLeprechaunLine2, leprechaunConnection, leprechaunFail,
          leprechaunOverwhelmed);
    }
    // Only a break leads here; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
