/*
 * Binds the keyboard layout: a TableLayout plus the t9_key_0 to t9_key_9, t9_key_backspace and
 * t9_key_clear views. inflate builds the tree and hands its root to bind. bind casts the root,
 * looks up 13 views by id in order, and builds the binding only when all of them exist. Otherwise
 * it throws a NullPointerException with the first missing id's resource name.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TableLayout keyboard;

  @NonNull
  public final CustomAppCompatTextView t9Key0;

  @NonNull
  public final CustomAppCompatTextView t9Key1;

  @NonNull
  public final CustomAppCompatTextView t9Key2;

  @NonNull
  public final CustomAppCompatTextView t9Key3;

  @NonNull
  public final CustomAppCompatTextView t9Key4;

  @NonNull
  public final CustomAppCompatTextView t9Key5;

  @NonNull
  public final CustomAppCompatTextView t9Key6;

  @NonNull
  public final CustomAppCompatTextView t9Key7;

  @NonNull
  public final CustomAppCompatTextView t9Key8;

  @NonNull
  public final CustomAppCompatTextView t9Key9;

  /**
   * The only key bound as ImageButton, while the other keys are CustomAppCompatTextView. If a view
   * of another type carries this id, bind throws ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final ImageButton t9KeyBackspace;

  @NonNull
  public final CustomAppCompatTextView t9KeyClear;

  private KeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TableLayout keyboard,
      @NonNull CustomAppCompatTextView t9Key0, @NonNull CustomAppCompatTextView t9Key1,
      @NonNull CustomAppCompatTextView t9Key2, @NonNull CustomAppCompatTextView t9Key3,
      @NonNull CustomAppCompatTextView t9Key4, @NonNull CustomAppCompatTextView t9Key5,
      @NonNull CustomAppCompatTextView t9Key6, @NonNull CustomAppCompatTextView t9Key7,
      @NonNull CustomAppCompatTextView t9Key8, @NonNull CustomAppCompatTextView t9Key9,
      @NonNull ImageButton t9KeyBackspace, @NonNull CustomAppCompatTextView t9KeyClear) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.keyboard = keyboard;
    this.t9Key0 = t9Key0;
    this.t9Key1 = t9Key1;
    this.t9Key2 = t9Key2;
    this.t9Key3 = t9Key3;
    this.t9Key4 = t9Key4;
    this.t9Key5 = t9Key5;
    this.t9Key6 = t9Key6;
    this.t9Key7 = t9Key7;
    this.t9Key8 = t9Key8;
    this.t9Key9 = t9Key9;
    this.t9KeyBackspace = t9KeyBackspace;
    this.t9KeyClear = t9KeyClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. parent only provides layout params, and the addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check. id is still unassigned here, which the
      // compiler allows because no break comes before the first assignment.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first null. Later keys are not searched, so only the earliest missing
      // id is reported.
      id = R.id.keyboard;
      TableLayout keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.t9_key_0;
      CustomAppCompatTextView t9Key0 = rootView.findViewById(id);
      if (t9Key0 == null) {
        break missingId;
      }

      id = R.id.t9_key_1;
      CustomAppCompatTextView t9Key1 = rootView.findViewById(id);
      if (t9Key1 == null) {
        break missingId;
      }

      id = R.id.t9_key_2;
      CustomAppCompatTextView t9Key2 = rootView.findViewById(id);
      if (t9Key2 == null) {
        break missingId;
      }

      id = R.id.t9_key_3;
      CustomAppCompatTextView t9Key3 = rootView.findViewById(id);
      if (t9Key3 == null) {
        break missingId;
      }

      id = R.id.t9_key_4;
      CustomAppCompatTextView t9Key4 = rootView.findViewById(id);
      if (t9Key4 == null) {
        break missingId;
      }

      id = R.id.t9_key_5;
      CustomAppCompatTextView t9Key5 = rootView.findViewById(id);
      if (t9Key5 == null) {
        break missingId;
      }

      id = R.id.t9_key_6;
      CustomAppCompatTextView t9Key6 = rootView.findViewById(id);
      if (t9Key6 == null) {
        break missingId;
      }

      id = R.id.t9_key_7;
      CustomAppCompatTextView t9Key7 = rootView.findViewById(id);
      if (t9Key7 == null) {
        break missingId;
      }

      id = R.id.t9_key_8;
      CustomAppCompatTextView t9Key8 = rootView.findViewById(id);
      if (t9Key8 == null) {
        break missingId;
      }

      id = R.id.t9_key_9;
      CustomAppCompatTextView t9Key9 = rootView.findViewById(id);
      if (t9Key9 == null) {
        break missingId;
      }

      id = R.id.t9_key_backspace;
      ImageButton t9KeyBackspace = rootView.findViewById(id);
      if (t9KeyBackspace == null) {
        break missingId;
      }

      id = R.id.t9_key_clear;
      CustomAppCompatTextView t9KeyClear = rootView.findViewById(id);
      if (t9KeyClear == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The root is passed twice, once as the private
      // rootView and once as the public constraintLayout.
      return new KeyboardBinding((ConstraintLayout) rootView, constraintLayout, keyboard, t9Key0,
          t9Key1, t9Key2, t9Key3, t9Key4, t9Key5, t9Key6, t9Key7, t9Key8, t9Key9, t9KeyBackspace,
          t9KeyClear);
    }
    // id still holds the failed lookup's value. For example, if t9_key_0 to t9_key_4 are found but
    // t9_key_5 is absent, the message names R.id.t9_key_5 in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
