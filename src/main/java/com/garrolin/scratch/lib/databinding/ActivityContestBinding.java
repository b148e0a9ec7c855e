/*
 * Binds the activity_contest layout to typed fields: a RelativeLayout root plus twenty required
 * child views, among them a NewActionBar, an EditText for bet entries, minus and plus TextViews
 * and a continue ImageButton. Every instance is created by bind, either on an existing view tree
 * or right after one of the inflate overloads builds it. bind resolves each child by id in a fixed
 * order and constructs the binding only if all twenty are found, so every public field is non-null
 * on any returned instance; otherwise it throws with the name of the first absent id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class ActivityContestBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind fixes its type by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final RelativeLayout betContainer;

  /**
   * Bound from bet_entries; the lookup requires an EditText, so a plain TextView with that id
   * fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText betEntries;

  @NonNull
  public final TextView betEntriesLabel;

  @NonNull
  public final TextView betMaxEntries;

  @NonNull
  public final TextView betTokens;

  @NonNull
  public final TextView betTokensLabel;

  @NonNull
  public final TextView contestDescription;

  @NonNull
  public final RelativeLayout contestEntriesContainer;

  @NonNull
  public final ImageView contestThumb;

  @NonNull
  public final TextView contestTitle;

  @NonNull
  public final TextView contestTokensPerEntry;

  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView plus;

  @NonNull
  public final RelativeLayout previewContinueContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout top;

  /**
   * Private, so instances come only from bind after every lookup has passed; it stores the
   * references without checking them again.
   */
  private ActivityContestBinding(@NonNull RelativeLayout rootView, @NonNull NewActionBar actionBar,
      @NonNull RelativeLayout betContainer, @NonNull EditText betEntries,
      @NonNull TextView betEntriesLabel, @NonNull TextView betMaxEntries,
      @NonNull TextView betTokens, @NonNull TextView betTokensLabel,
      @NonNull TextView contestDescription, @NonNull RelativeLayout contestEntriesContainer,
      @NonNull ImageView contestThumb, @NonNull TextView contestTitle,
      @NonNull TextView contestTokensPerEntry, @NonNull ImageButton continueButton,
      @NonNull TextView enter, @NonNull TextView minus, @NonNull TextView plus,
      @NonNull RelativeLayout previewContinueContainer, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.betContainer = betContainer;
    this.betEntries = betEntries;
    this.betEntriesLabel = betEntriesLabel;
    this.betMaxEntries = betMaxEntries;
    this.betTokens = betTokens;
    this.betTokensLabel = betTokensLabel;
    this.contestDescription = contestDescription;
    this.contestEntriesContainer = contestEntriesContainer;
    this.contestThumb = contestThumb;
    this.contestTitle = contestTitle;
    this.contestTokensPerEntry = contestTokensPerEntry;
    this.continueButton = continueButton;
    this.enter = enter;
    this.minus = minus;
    this.plus = plus;
    this.previewContinueContainer = previewContinueContainer;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than the parent; the
    // root is then added by hand only when asked, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, leaving id set to the id
    // that was just tried; the code after the block turns that id into the error.
    missingId: {
      id = R.id.action_bar;
      // findViewById matches the root or any descendant and its generic result is cast on
      // assignment, so a view of the wrong class throws ClassCastException instead of reaching a
      // field; a null rootView fails here with NullPointerException.
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bet_container;
      RelativeLayout betContainer = rootView.findViewById(id);
      if (betContainer == null) {
        break missingId;
      }

      // Lookups run in field order, so if both bet_entries and top are absent the exception names
      // only bet_entries.
      id = R.id.bet_entries;
      EditText betEntries = rootView.findViewById(id);
      if (betEntries == null) {
        break missingId;
      }

      id = R.id.bet_entries_label;
      TextView betEntriesLabel = rootView.findViewById(id);
      if (betEntriesLabel == null) {
        break missingId;
      }

      id = R.id.bet_max_entries;
      TextView betMaxEntries = rootView.findViewById(id);
      if (betMaxEntries == null) {
        break missingId;
      }

      id = R.id.bet_tokens;
      TextView betTokens = rootView.findViewById(id);
      if (betTokens == null) {
        break missingId;
      }

      id = R.id.bet_tokens_label;
      TextView betTokensLabel = rootView.findViewById(id);
      if (betTokensLabel == null) {
        break missingId;
      }

      id = R.id.contest_description;
      TextView contestDescription = rootView.findViewById(id);
      if (contestDescription == null) {
        break missingId;
      }

      id = R.id.contest_entries_container;
      RelativeLayout contestEntriesContainer = rootView.findViewById(id);
      if (contestEntriesContainer == null) {
        break missingId;
      }

      id = R.id.contest_thumb;
      ImageView contestThumb = rootView.findViewById(id);
      if (contestThumb == null) {
        break missingId;
      }

      id = R.id.contest_title;
      TextView contestTitle = rootView.findViewById(id);
      if (contestTitle == null) {
        break missingId;
      }

      id = R.id.contest_tokens_per_entry;
      TextView contestTokensPerEntry = rootView.findViewById(id);
      if (contestTokensPerEntry == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ImageButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.preview_continue_container;
      RelativeLayout previewContinueContainer = rootView.findViewById(id);
      if (previewContinueContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty child references are non-null.
      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a missing child is
      // reported before a wrongly typed root would throw ClassCastException.
      return new ActivityContestBinding((RelativeLayout) rootView, actionBar, betContainer,
          betEntries, betEntriesLabel, betMaxEntries, betTokens, betTokensLabel,
          contestDescription, contestEntriesContainer, contestThumb, contestTitle,
          contestTokensPerEntry, continueButton, enter, minus, plus, previewContinueContainer,
          relativeLayout, textView, top);
    }
    // getResourceName turns the recorded int back into its full name of the form package:id/entry;
    // if bet_tokens is absent, id still holds R.id.bet_tokens and the message ends in
    // id/bet_tokens.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type a null rootView raises on the first lookup, so
    // callers handle both failures alike.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
