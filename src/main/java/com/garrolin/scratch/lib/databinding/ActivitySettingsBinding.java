/*
 * Binds the views of the activity_settings layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind also accepts a tree that
 * is already inflated. bind resolves the required ids in a fixed order and builds an instance only
 * when every lookup succeeds; otherwise it throws, naming the first id that is missing. The root
 * must be a ConstraintLayout, because bind casts it without checking.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayout, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildId;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView settingsCloseBtn;

  @NonNull
  public final RecyclerView settingsMenu;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView supportId;

  @NonNull
  public final TextView supportIdValue;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each field
   * holds a view that bind has already checked is non-null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buildId,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView settingsCloseBtn,
      @NonNull RecyclerView settingsMenu, @NonNull TextView settingsTitle,
      @NonNull TextView supportId, @NonNull TextView supportIdValue) {
    this.rootView = rootView;
    this.buildId = buildId;
    this.constraintLayout = constraintLayout;
    this.settingsCloseBtn = settingsCloseBtn;
    this.settingsMenu = settingsMenu;
    this.settingsTitle = settingsTitle;
    this.supportId = supportId;
    this.supportIdValue = supportIdValue;
  }

  /**
   * The return type is narrowed from ViewBinding's, so callers get a ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by hand below, because with true the inflater would return the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // below. For example, if build_id resolves but settings_close_btn does not, the message names
    // settings_close_btn, and the ids after it are never checked.
    missingId: {
      id = R.id.build_id;
      TextView buildId = (TextView) rootView.findViewById(id);
      if (buildId == null) {
        break missingId;
      }

      // This is not a lookup; the root itself fills the field. If the root is some other type, the
      // cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.settings_close_btn;
      ImageView settingsCloseBtn = (ImageView) rootView.findViewById(id);
      if (settingsCloseBtn == null) {
        break missingId;
      }

      id = R.id.settings_menu;
      RecyclerView settingsMenu = (RecyclerView) rootView.findViewById(id);
      if (settingsMenu == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = (TextView) rootView.findViewById(id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.support_id;
      TextView supportId = (TextView) rootView.findViewById(id);
      if (supportId == null) {
        break missingId;
      }

      id = R.id.support_id_value;
      TextView supportIdValue = (TextView) rootView.findViewById(id);
      if (supportIdValue == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, buildId, constraintLayout,
          settingsCloseBtn, settingsMenu, settingsTitle, supportId, supportIdValue);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
