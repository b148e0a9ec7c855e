/*
 * Binds the views of the opp_unlock_dialog_fragment layout, a RelativeLayout root holding image
 * buttons, text views and a CustomEditText. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up each child by id in field order and passes them all to the private
 * constructor. If any lookup returns null, it throws an exception naming that id instead of
 * returning a partial binding.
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
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

public final class OppUnlockDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the dialog layout; it has no public field of its own and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnSubmit;

  @NonNull
  public final CustomAppCompatTextView btnSubmitText;

  @NonNull
  public final CustomAppCompatTextView oppUnlockBody;

  @NonNull
  public final CustomEditText oppUnlockCode;

  @NonNull
  public final CustomAppCompatTextView oppUnlockFooter;

  @NonNull
  public final CustomAppCompatTextView oppUnlockHeader;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private OppUnlockDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout bodyContainer,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnSubmit,
      @NonNull CustomAppCompatTextView btnSubmitText, @NonNull CustomAppCompatTextView oppUnlockBody,
      @NonNull CustomEditText oppUnlockCode, @NonNull CustomAppCompatTextView oppUnlockFooter,
      @NonNull CustomAppCompatTextView oppUnlockHeader) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bodyContainer = bodyContainer;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnSubmitText = btnSubmitText;
    this.oppUnlockBody = oppUnlockBody;
    this.oppUnlockCode = oppUnlockCode;
    this.oppUnlockFooter = oppUnlockFooter;
    this.oppUnlockHeader = oppUnlockHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppUnlockDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppUnlockDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the RelativeLayout root rather than the parent;
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.opp_unlock_dialog_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppUnlockDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup; checks stop at the first null.
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.body_container;
      LinearLayout bodyContainer = rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ImageButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_text;
      CustomAppCompatTextView btnSubmitText = rootView.findViewById(id);
      if (btnSubmitText == null) {
        break missingId;
      }

      id = R.id.opp_unlock_body;
      CustomAppCompatTextView oppUnlockBody = rootView.findViewById(id);
      if (oppUnlockBody == null) {
        break missingId;
      }

      id = R.id.opp_unlock_code;
      CustomEditText oppUnlockCode = rootView.findViewById(id);
      if (oppUnlockCode == null) {
        break missingId;
      }

      id = R.id.opp_unlock_footer;
      CustomAppCompatTextView oppUnlockFooter = rootView.findViewById(id);
      if (oppUnlockFooter == null) {
        break missingId;
      }

      id = R.id.opp_unlock_header;
      CustomAppCompatTextView oppUnlockHeader = rootView.findViewById(id);
      if (oppUnlockHeader == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new OppUnlockDialogFragmentBinding((RelativeLayout) rootView, backgroundImage,
          bodyContainer, btnCancel, btnSubmit, btnSubmitText, oppUnlockBody, oppUnlockCode,
          oppUnlockFooter, oppUnlockHeader);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the first missing view, e.g. the form package:id/opp_unlock_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
