/*
 * Binds the views of layout fragment_settings_change_password1 to typed, non-null fields, so
 * callers need no lookups of their own. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every required id under that root. It builds the object only when every id is found, and
 * otherwise throws a NullPointerException naming the id. A binding that exists therefore has all
 * its fields set, and it holds view references and nothing else.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

/**
 * The constructor is private, so instances come only from bind. Each public field points at a view
 * inside the tree that getRoot returns.
 */
public final class FragmentSettingsChangePassword1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etConfirmPhoneNumber;

  @NonNull
  public final CustomEditText etPhoneNumber;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final CustomAppCompatTextView phoneNumberError;

  @NonNull
  public final Space sSpace2;

  @NonNull
  public final Space sSpace3;

  @NonNull
  public final Space sSpace4;

  @NonNull
  public final Space sSpace5;

  @NonNull
  public final Space sSpace6;

  @NonNull
  public final Space sSpace7;

  @NonNull
  public final CustomAppCompatTextView smsSkip;

  @NonNull
  public final FrameLayout submitSmsNumber;

  @NonNull
  public final CustomAppCompatTextView tvConfirmPhoneNumber;

  @NonNull
  public final CustomAppCompatTextView tvPhoneNumber;

  @NonNull
  public final CustomAppCompatTextView tvTextView1;

  /**
   * Stores the views without checking them; bind, its only caller, has already rejected every
   * null.
   */
  private FragmentSettingsChangePassword1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etConfirmPhoneNumber, @NonNull CustomEditText etPhoneNumber,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull CustomAppCompatTextView phoneNumberError,
      @NonNull Space sSpace2, @NonNull Space sSpace3, @NonNull Space sSpace4, @NonNull Space sSpace5,
      @NonNull Space sSpace6, @NonNull Space sSpace7, @NonNull CustomAppCompatTextView smsSkip,
      @NonNull FrameLayout submitSmsNumber, @NonNull CustomAppCompatTextView tvConfirmPhoneNumber,
      @NonNull CustomAppCompatTextView tvPhoneNumber, @NonNull CustomAppCompatTextView tvTextView1) {
    this.rootView = rootView;
    this.etConfirmPhoneNumber = etConfirmPhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.phoneNumberError = phoneNumberError;
    this.sSpace2 = sSpace2;
    this.sSpace3 = sSpace3;
    this.sSpace4 = sSpace4;
    this.sSpace5 = sSpace5;
    this.sSpace6 = sSpace6;
    this.sSpace7 = sSpace7;
    this.smsSkip = smsSkip;
    this.submitSmsNumber = submitSmsNumber;
    this.tvConfirmPhoneNumber = tvConfirmPhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTextView1 = tvTextView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and stays
   * unattached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsChangePassword1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChangePassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent, so the root's
    // layout params suit that container. Attaching happens on the next line. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_change_password1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes when the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangePassword1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The only way out of this block that returns is the constructor call at its end. A break
    // skips to the throw below, and id still holds the lookup that failed. For example, if
    // et_confirm_phone_number is found but et_phone_number is not, id is R.id.et_phone_number, and
    // that name is reported. Lookups run in field order, so when several views are missing only
    // the first one is named.
    missingId: {
      id = R.id.et_confirm_phone_number;
      // findViewById searches rootView and its descendants and returns the first match. The result
      // is cast to the declared type, so a view with this id but another class fails with a
      // ClassCastException, not the missing-view message.
      CustomEditText etConfirmPhoneNumber = rootView.findViewById(id);
      if (etConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      CustomEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guidelineH_1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guidelineH_2;
      Guideline guidelineH2 = rootView.findViewById(id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guidelineV_1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guidelineV_2;
      Guideline guidelineV2 = rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      CustomAppCompatTextView phoneNumberError = rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.sSpace2;
      Space sSpace2 = rootView.findViewById(id);
      if (sSpace2 == null) {
        break missingId;
      }

      id = R.id.sSpace3;
      Space sSpace3 = rootView.findViewById(id);
      if (sSpace3 == null) {
        break missingId;
      }

      id = R.id.sSpace4;
      Space sSpace4 = rootView.findViewById(id);
      if (sSpace4 == null) {
        break missingId;
      }

      id = R.id.sSpace5;
      Space sSpace5 = rootView.findViewById(id);
      if (sSpace5 == null) {
        break missingId;
      }

      id = R.id.sSpace6;
      Space sSpace6 = rootView.findViewById(id);
      if (sSpace6 == null) {
        break missingId;
      }

      id = R.id.sSpace7;
      Space sSpace7 = rootView.findViewById(id);
      if (sSpace7 == null) {
        break missingId;
      }

      id = R.id.sms_skip;
      CustomAppCompatTextView smsSkip = rootView.findViewById(id);
      if (smsSkip == null) {
        break missingId;
      }

      id = R.id.submit_sms_number;
      FrameLayout submitSmsNumber = rootView.findViewById(id);
      if (submitSmsNumber == null) {
        break missingId;
      }

      id = R.id.tv_confirm_phone_number;
      CustomAppCompatTextView tvConfirmPhoneNumber = rootView.findViewById(id);
      if (tvConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      CustomAppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTextView1;
      CustomAppCompatTextView tvTextView1 = rootView.findViewById(id);
      if (tvTextView1 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other view throws a ClassCastException
      // here, after every lookup has succeeded.
      return new FragmentSettingsChangePassword1Binding((ConstraintLayout) rootView,
          etConfirmPhoneNumber, etPhoneNumber, guidelineH1, guidelineH2, guidelineV1, guidelineV2,
          phoneNumberError, sSpace2, sSpace3, sSpace4, sSpace5, sSpace6, sSpace7, smsSkip,
          submitSmsNumber, tvConfirmPhoneNumber, tvPhoneNumber, tvTextView1);
    }
    // getResourceName gives the id in its full package:type/entry form, and that text is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
