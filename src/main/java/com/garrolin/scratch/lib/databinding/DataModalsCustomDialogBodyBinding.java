/*
 * Inflates the dialog body layout and binds ten views under its ConstraintLayout root: three
 * ConstraintLayouts, three AppCompatImageViews, three AppCompatTextViews and a plain View,
 * customBodyContainer. The two inflate overloads build the tree and call bind, which runs the ten
 * lookups in a fixed order inside a labelled block. The first lookup that returns null leaves the
 * block with id set to that view's id, and the code after the block turns it into an exception.
 * Otherwise all ten references go to the private constructor.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataModalsCustomDialogBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout californiaRights;

  /**
   * Typed as plain View, so any widget under custom_body_container satisfies the lookup; callers
   * must cast it themselves to use anything beyond the View API.
   */
  @NonNull
  public final View customBodyContainer;

  @NonNull
  public final ConstraintLayout deleteMyData;

  @NonNull
  public final AppCompatImageView ivCaliforniaRights;

  @NonNull
  public final AppCompatImageView ivDeleteMyData;

  @NonNull
  public final AppCompatImageView ivRequestMyData;

  @NonNull
  public final ConstraintLayout requestMyData;

  @NonNull
  public final AppCompatTextView tvCaliforniaRights;

  @NonNull
  public final AppCompatTextView tvDeleteMyData;

  @NonNull
  public final AppCompatTextView tvRequestMyData;

  /**
   * Takes the views in the same order bind found them, alphabetical by id name; swapping two
   * same-typed arguments, such as the three ConstraintLayouts, would still compile but wire the
   * wrong views.
   */
  private DataModalsCustomDialogBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout californiaRights, @NonNull View customBodyContainer,
      @NonNull ConstraintLayout deleteMyData, @NonNull AppCompatImageView ivCaliforniaRights,
      @NonNull AppCompatImageView ivDeleteMyData, @NonNull AppCompatImageView ivRequestMyData,
      @NonNull ConstraintLayout requestMyData, @NonNull AppCompatTextView tvCaliforniaRights,
      @NonNull AppCompatTextView tvDeleteMyData, @NonNull AppCompatTextView tvRequestMyData) {
    this.rootView = rootView;
    this.californiaRights = californiaRights;
    this.customBodyContainer = customBodyContainer;
    this.deleteMyData = deleteMyData;
    this.ivCaliforniaRights = ivCaliforniaRights;
    this.ivDeleteMyData = ivDeleteMyData;
    this.ivRequestMyData = ivRequestMyData;
    this.requestMyData = requestMyData;
    this.tvCaliforniaRights = tvCaliforniaRights;
    this.tvDeleteMyData = tvDeleteMyData;
    this.tvRequestMyData = tvRequestMyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataModalsCustomDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsCustomDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives bind the body root with
    // parent-derived layout params; the root is attached below only when asked.
    View root = inflater.inflate(R.layout.data_modals_custom_dialog_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsCustomDialogBodyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, so with several views missing the message names the
      // first in this order, e.g. california_rights before delete_my_data.
      id = R.id.california_rights;
      ConstraintLayout californiaRights = rootView.findViewById(id);
      if (californiaRights == null) {
        break missingId;
      }

      id = R.id.custom_body_container;
      View customBodyContainer = rootView.findViewById(id);
      if (customBodyContainer == null) {
        break missingId;
      }

      id = R.id.delete_my_data;
      ConstraintLayout deleteMyData = rootView.findViewById(id);
      if (deleteMyData == null) {
        break missingId;
      }

      id = R.id.iv_california_rights;
      AppCompatImageView ivCaliforniaRights = rootView.findViewById(id);
      if (ivCaliforniaRights == null) {
        break missingId;
      }

      id = R.id.iv_delete_my_data;
      AppCompatImageView ivDeleteMyData = rootView.findViewById(id);
      if (ivDeleteMyData == null) {
        break missingId;
      }

      id = R.id.iv_request_my_data;
      AppCompatImageView ivRequestMyData = rootView.findViewById(id);
      if (ivRequestMyData == null) {
        break missingId;
      }

      id = R.id.request_my_data;
      ConstraintLayout requestMyData = rootView.findViewById(id);
      if (requestMyData == null) {
        break missingId;
      }

      id = R.id.tv_california_rights;
      AppCompatTextView tvCaliforniaRights = rootView.findViewById(id);
      if (tvCaliforniaRights == null) {
        break missingId;
      }

      id = R.id.tv_delete_my_data;
      AppCompatTextView tvDeleteMyData = rootView.findViewById(id);
      if (tvDeleteMyData == null) {
        break missingId;
      }

      id = R.id.tv_request_my_data;
      AppCompatTextView tvRequestMyData = rootView.findViewById(id);
      if (tvRequestMyData == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all ten lookups succeeded,
      // so a wrong root type surfaces as ClassCastException, not as a missing-view message.
      return new DataModalsCustomDialogBodyBinding((ConstraintLayout) rootView, californiaRights,
          customBodyContainer, deleteMyData, ivCaliforniaRights, ivDeleteMyData, ivRequestMyData,
          requestMyData, tvCaliforniaRights, tvDeleteMyData, tvRequestMyData);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
