/*
 * Binds the eight views of the activity_info_generic layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks each id up in a fixed order, stops at the first one missing and throws with
 * that id's resource name. Otherwise it builds the binding with the root cast to LinearLayout, so
 * a binding only exists when every view was found.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActivityInfoGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonNoThanks;

  @NonNull
  public final ImageButton buttonOk;

  @NonNull
  public final CustomAppCompatTextView infoBody;

  @NonNull
  public final LinearLayout infoBodyContainer;

  @NonNull
  public final CustomAppCompatTextView infoFooter;

  @NonNull
  public final LinearLayout infoFooterContainer;

  @NonNull
  public final CustomAppCompatTextView infoHeader;

  @NonNull
  public final LinearLayout infoHeaderContainer;

  /**
   * Private so that bind is the only way in, which means every argument has already passed its
   * null check.
   */
  private ActivityInfoGenericBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonNoThanks, @NonNull ImageButton buttonOk,
      @NonNull CustomAppCompatTextView infoBody, @NonNull LinearLayout infoBodyContainer,
      @NonNull CustomAppCompatTextView infoFooter, @NonNull LinearLayout infoFooterContainer,
      @NonNull CustomAppCompatTextView infoHeader, @NonNull LinearLayout infoHeaderContainer) {
    this.rootView = rootView;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonOk = buttonOk;
    this.infoBody = infoBody;
    this.infoBodyContainer = infoBodyContainer;
    this.infoFooter = infoFooter;
    this.infoFooterContainer = infoFooterContainer;
    this.infoHeader = infoHeader;
    this.infoHeaderContainer = infoHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_info_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoGenericBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Any break skips the return and falls through to the throw below. Lookups therefore run in
    // declaration order and only the first missing id is reported: if button_ok and info_body are
    // both absent, the message names button_ok.
    missingId: {
      id = R.id.button_no_thanks;
      // findViewById searches the root and its descendants; a view with this id but another type
      // fails with ClassCastException at this assignment.
      ImageButton buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_ok;
      ImageButton buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.info_body;
      CustomAppCompatTextView infoBody = rootView.findViewById(id);
      if (infoBody == null) {
        break missingId;
      }

      id = R.id.info_body_container;
      LinearLayout infoBodyContainer = rootView.findViewById(id);
      if (infoBodyContainer == null) {
        break missingId;
      }

      id = R.id.info_footer;
      CustomAppCompatTextView infoFooter = rootView.findViewById(id);
      if (infoFooter == null) {
        break missingId;
      }

      id = R.id.info_footer_container;
      LinearLayout infoFooterContainer = rootView.findViewById(id);
      if (infoFooterContainer == null) {
        break missingId;
      }

      id = R.id.info_header;
      CustomAppCompatTextView infoHeader = rootView.findViewById(id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_header_container;
      LinearLayout infoHeaderContainer = rootView.findViewById(id);
      if (infoHeaderContainer == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ActivityInfoGenericBinding((LinearLayout) rootView, buttonNoThanks, buttonOk,
          infoBody, infoBodyContainer, infoFooter, infoFooterContainer, infoHeader,
          infoHeaderContainer);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
