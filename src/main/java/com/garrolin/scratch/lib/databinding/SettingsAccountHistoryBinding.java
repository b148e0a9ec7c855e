/*
 * Binds the settings_account_history layout, whose root is a LinearLayout, to typed references for
 * its action bar, content area, loader, reward text views, transaction list and a nested
 * placeholder binding. inflate builds the tree and passes it to bind. bind checks the IDs in field
 * order, throws on the first one missing, and builds the object only when all are found. The
 * history placeholder is held as a HistoryPlaceholderBinding, so its inner views are reached
 * through that object and not through fields here.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class SettingsAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * Holds a binding for the placeholder, not the view itself; its root is the view found under
   * R.id.history_placeholder.
   */
  @NonNull
  public final HistoryPlaceholderBinding historyPlaceholder;

  @NonNull
  public final ProgressBar inLineLoader;

  @NonNull
  public final CustomAppCompatTextView rewardDate;

  @NonNull
  public final LinearLayout rewardDateContainer;

  @NonNull
  public final CustomAppCompatTextView rewardDescription;

  @NonNull
  public final CustomAppCompatTextView rewardValue;

  @NonNull
  public final ListView transactionList;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private SettingsAccountHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull RelativeLayout contentView,
      @NonNull HistoryPlaceholderBinding historyPlaceholder, @NonNull ProgressBar inLineLoader,
      @NonNull CustomAppCompatTextView rewardDate, @NonNull LinearLayout rewardDateContainer,
      @NonNull CustomAppCompatTextView rewardDescription,
      @NonNull CustomAppCompatTextView rewardValue, @NonNull ListView transactionList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentView = contentView;
    this.historyPlaceholder = historyPlaceholder;
    this.inLineLoader = inLineLoader;
    this.rewardDate = rewardDate;
    this.rewardDateContainer = rewardDateContainer;
    this.rewardDescription = rewardDescription;
    this.rewardValue = rewardValue;
    this.transactionList = transactionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the new layout and not the parent, while a given parent
    // still supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.settings_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAccountHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_bar;
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.history_placeholder;
      // Looked up as a plain View because it is only handed to HistoryPlaceholderBinding.bind and
      // never stored directly.
      View historyPlaceholder = rootView.findViewById(id);
      if (historyPlaceholder == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind has already happened when a later ID
      // such as in_line_loader turns out to be missing.
      HistoryPlaceholderBinding binding_historyPlaceholder = HistoryPlaceholderBinding.bind(historyPlaceholder);

      id = R.id.in_line_loader;
      ProgressBar inLineLoader = rootView.findViewById(id);
      if (inLineLoader == null) {
        break missingId;
      }

      id = R.id.reward_date;
      CustomAppCompatTextView rewardDate = rootView.findViewById(id);
      if (rewardDate == null) {
        break missingId;
      }

      id = R.id.reward_date_container;
      LinearLayout rewardDateContainer = rootView.findViewById(id);
      if (rewardDateContainer == null) {
        break missingId;
      }

      id = R.id.reward_description;
      CustomAppCompatTextView rewardDescription = rootView.findViewById(id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.reward_value;
      CustomAppCompatTextView rewardValue = rootView.findViewById(id);
      if (rewardValue == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      ListView transactionList = rootView.findViewById(id);
      if (transactionList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new SettingsAccountHistoryBinding((LinearLayout) rootView, actionBar, contentView,
          binding_historyPlaceholder, inLineLoader, rewardDate, rewardDateContainer,
          rewardDescription, rewardValue, transactionList);
    }
    // id still holds the ID of the failed lookup; for example, a missing reward_value gives a
    // message ending in id/reward_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
