/*
 * Binds the views of layout fragment_settings_change_password2 to typed, non-null fields. These
 * include two password inputs with image buttons beside them, an sms_code input with an image
 * view, and several text views. Callers either inflate the layout through an inflate method or
 * pass an existing root to bind. Both paths end in bind, which checks each required id in turn and
 * builds the object only if all are present. Otherwise it throws a NullPointerException naming the
 * first absent id. No state is kept beyond the view references, so a root can be bound any number
 * of times.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

/**
 * Instances come only from bind because the constructor is private. Every public field is non-null
 * and lies inside the tree returned by getRoot.
 */
public final class FragmentSettingsChangePassword2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by the same subtree search as the other views. Finding it does
   * not narrow the later lookups, which all start again from rootView.
   */
  @NonNull
  public final ConstraintLayout ccConstraintLayout1;

  @NonNull
  public final CustomEditText etConfirmNewPassword;

  @NonNull
  public final CustomEditText etNewPassword;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final AppCompatImageButton ibConfirmNewPassword;

  @NonNull
  public final AppCompatImageButton ibNewPassword;

  @NonNull
  public final CustomAppCompatTextView passwordRules;

  @NonNull
  public final CustomAppCompatTextView resendCode;

  @NonNull
  public final CustomAppCompatTextView resetPasswordError;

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
  public final Space sSpace8;

  @NonNull
  public final CustomEditText smsCode;

  @NonNull
  public final ImageView smsCodeVerified;

  @NonNull
  public final FrameLayout submitResetPassword;

  @NonNull
  public final CustomAppCompatTextView tvConfirmNewPassword;

  @NonNull
  public final CustomAppCompatTextView tvNewPassword;

  @NonNull
  public final CustomAppCompatTextView tvTextView1;

  /**
   * Only stores references; bind has already checked each one for null before calling.
   */
  private FragmentSettingsChangePassword2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccConstraintLayout1, @NonNull CustomEditText etConfirmNewPassword,
      @NonNull CustomEditText etNewPassword, @NonNull Guideline guidelineH1,
      @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull AppCompatImageButton ibConfirmNewPassword,
      @NonNull AppCompatImageButton ibNewPassword, @NonNull CustomAppCompatTextView passwordRules,
      @NonNull CustomAppCompatTextView resendCode,
      @NonNull CustomAppCompatTextView resetPasswordError, @NonNull Space sSpace2,
      @NonNull Space sSpace3, @NonNull Space sSpace4, @NonNull Space sSpace5, @NonNull Space sSpace6,
      @NonNull Space sSpace7, @NonNull Space sSpace8, @NonNull CustomEditText smsCode,
      @NonNull ImageView smsCodeVerified, @NonNull FrameLayout submitResetPassword,
      @NonNull CustomAppCompatTextView tvConfirmNewPassword,
      @NonNull CustomAppCompatTextView tvNewPassword, @NonNull CustomAppCompatTextView tvTextView1) {
    this.rootView = rootView;
    this.ccConstraintLayout1 = ccConstraintLayout1;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.ibConfirmNewPassword = ibConfirmNewPassword;
    this.ibNewPassword = ibNewPassword;
    this.passwordRules = passwordRules;
    this.resendCode = resendCode;
    this.resetPasswordError = resetPasswordError;
    this.sSpace2 = sSpace2;
    this.sSpace3 = sSpace3;
    this.sSpace4 = sSpace4;
    this.sSpace5 = sSpace5;
    this.sSpace6 = sSpace6;
    this.sSpace7 = sSpace7;
    this.sSpace8 = sSpace8;
    this.smsCode = smsCode;
    this.smsCodeVerified = smsCodeVerified;
    this.submitResetPassword = submitResetPassword;
    this.tvConfirmNewPassword = tvConfirmNewPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvTextView1 = tvTextView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot into a
   * hierarchy.
   */
  @NonNull
  public static FragmentSettingsChangePassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChangePassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, but parent is still passed so the root's layout
    // params are created for it. The addView below performs the attach. When attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_change_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws while the root remains attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangePassword2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id first, so a break reaches the throw with id naming the check that
    // failed. For example, if sms_code and tvTextView1 are both absent, the sms_code check breaks
    // first. id is then R.id.sms_code, and tvTextView1 is never looked up. Only the return at the
    // end of the block avoids the throw.
    missingId: {
      id = R.id.ccConstraintLayout1;
      // findViewById covers rootView and every descendant and returns the first match. Assignment
      // casts it to the field's type, so a view of the wrong class throws a ClassCastException,
      // not the missing-view error.
      ConstraintLayout ccConstraintLayout1 = rootView.findViewById(id);
      if (ccConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.et_confirm_new_password;
      CustomEditText etConfirmNewPassword = rootView.findViewById(id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      CustomEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      // The guideline and sSpace ids here also appear in the layout bound by
      // FragmentSettingsChangePassword1Binding. Since findViewById returns the first match in its
      // subtree, bind must be given this layout's own root and not an ancestor that also holds
      // that layout.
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

      id = R.id.ib_confirm_new_password;
      AppCompatImageButton ibConfirmNewPassword = rootView.findViewById(id);
      if (ibConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.ib_new_password;
      AppCompatImageButton ibNewPassword = rootView.findViewById(id);
      if (ibNewPassword == null) {
        break missingId;
      }

      id = R.id.password_rules;
      CustomAppCompatTextView passwordRules = rootView.findViewById(id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.resend_code;
      CustomAppCompatTextView resendCode = rootView.findViewById(id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.reset_password_error;
      CustomAppCompatTextView resetPasswordError = rootView.findViewById(id);
      if (resetPasswordError == null) {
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

      id = R.id.sSpace8;
      Space sSpace8 = rootView.findViewById(id);
      if (sSpace8 == null) {
        break missingId;
      }

      id = R.id.sms_code;
      CustomEditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_verified;
      ImageView smsCodeVerified = rootView.findViewById(id);
      if (smsCodeVerified == null) {
        break missingId;
      }

      id = R.id.submit_reset_password;
      FrameLayout submitResetPassword = rootView.findViewById(id);
      if (submitResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_confirm_new_password;
      CustomAppCompatTextView tvConfirmNewPassword = rootView.findViewById(id);
      if (tvConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      CustomAppCompatTextView tvNewPassword = rootView.findViewById(id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tvTextView1;
      CustomAppCompatTextView tvTextView1 = rootView.findViewById(id);
      if (tvTextView1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // every lookup has passed.
      return new FragmentSettingsChangePassword2Binding((ConstraintLayout) rootView,
          ccConstraintLayout1, etConfirmNewPassword, etNewPassword, guidelineH1, guidelineH2,
          guidelineV1, guidelineV2, ibConfirmNewPassword, ibNewPassword, passwordRules, resendCode,
          resetPasswordError, sSpace2, sSpace3, sSpace4, sSpace5, sSpace6, sSpace7, sSpace8,
          smsCode, smsCodeVerified, submitResetPassword, tvConfirmNewPassword, tvNewPassword,
          tvTextView1);
    }
    // The message ends with the id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
