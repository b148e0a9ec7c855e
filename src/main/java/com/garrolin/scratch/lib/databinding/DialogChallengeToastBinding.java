/*
 * Inflates the dialog_challenge_toast layout and holds typed references to its views, so callers
 * read fields instead of searching the tree themselves. Both inflate overloads pass the new root
 * to bind, which resolves each required child by resource ID and only then calls the private
 * constructor. As a result, an instance exists only when every looked-up view was found. The root
 * stays private and is returned through getRoot, as ViewBinding requires.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DialogChallengeToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvChallenge;

  @NonNull
  public final AppCompatImageView ivChallenge;

  /**
   * This is the same object as the root view: bind fills it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlChallenge;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final View vType;

  private DialogChallengeToastBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvChallenge,
      @NonNull AppCompatImageView ivChallenge, @NonNull RelativeLayout rlChallenge,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvType, @NonNull View vType) {
    this.rootView = rootView;
    this.cvChallenge = cvChallenge;
    this.ivChallenge = ivChallenge;
    this.rlChallenge = rlChallenge;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vType = vType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached, and no container layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // leaving the attach step to the addView below. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_challenge_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeToastBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cvChallenge;
      CardView cvChallenge = rootView.findViewById(id);
      if (cvChallenge == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      AppCompatImageView ivChallenge = rootView.findViewById(id);
      if (ivChallenge == null) {
        break missingId;
      }

      // There is no null check here because the root itself is used. A root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-ID message.
      RelativeLayout rlChallenge = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vType;
      View vType = rootView.findViewById(id);
      if (vType == null) {
        break missingId;
      }

      return new DialogChallengeToastBinding((RelativeLayout) rootView, cvChallenge, ivChallenge,
          rlChallenge, tvMessage, tvTitle, tvType, vType);
    }
    // id still holds the last ID tried. For example, a layout lacking tvTitle reports that
    // resource's name, and the views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
