/*
 * View binding for account_transaction_row_b. inflate builds the view tree and passes it to bind,
 * which finds seven child views by id and keeps them in final public fields beside the
 * LinearLayout root. A caller can inflate a new row or bind one that is already inflated. Either
 * way, a missing id fails at once rather than leaving a field null.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class AccountTransactionRowBBinding implements ViewBinding {
  /**
   * This is the root of the tree. bind casts the view it is given to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private AccountTransactionRowBBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rewardContainer,
      @NonNull AppCompatTextView rewardDate, @NonNull LinearLayout rewardDateContainer,
      @NonNull AppCompatTextView rewardDescription, @NonNull AppCompatTextView rewardSpacer,
      @NonNull AppCompatImageView rewardTypeIcon, @NonNull AppCompatTextView rewardValue) {
    this.rootView = rootView;
    this.rewardContainer = rewardContainer;
    this.rewardDate = rewardDate;
    this.rewardDateContainer = rewardDateContainer;
    this.rewardDescription = rewardDescription;
    this.rewardSpacer = rewardSpacer;
    this.rewardTypeIcon = rewardTypeIcon;
    this.rewardValue = rewardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final AppCompatTextView rewardDate;

  @NonNull
  public final LinearLayout rewardDateContainer;

  @NonNull
  public final AppCompatTextView rewardDescription;

  @NonNull
  public final AppCompatTextView rewardSpacer;

  @NonNull
  public final AppCompatImageView rewardTypeIcon;

  @NonNull
  public final AppCompatTextView rewardValue;

  @NonNull
  public static AccountTransactionRowBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTransactionRowBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.account_transaction_row_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTransactionRowBBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming the
    // missing view. For example, if reward_spacer is absent, the block exits there, the later
    // lookups are skipped, and the message names reward_spacer.
    missingId: {
      id = R.id.reward_container;
      LinearLayout rewardContainer = rootView.findViewById(id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.reward_date;
      AppCompatTextView rewardDate = rootView.findViewById(id);
      if (rewardDate == null) {
        break missingId;
      }

      id = R.id.reward_date_container;
      LinearLayout rewardDateContainer = rootView.findViewById(id);
      if (rewardDateContainer == null) {
        break missingId;
      }

      id = R.id.reward_description;
      AppCompatTextView rewardDescription = rootView.findViewById(id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.reward_spacer;
      AppCompatTextView rewardSpacer = rootView.findViewById(id);
      if (rewardSpacer == null) {
        break missingId;
      }

      id = R.id.reward_type_icon;
      AppCompatImageView rewardTypeIcon = rootView.findViewById(id);
      if (rewardTypeIcon == null) {
        break missingId;
      }

      id = R.id.reward_value;
      AppCompatTextView rewardValue = rootView.findViewById(id);
      if (rewardValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new AccountTransactionRowBBinding((LinearLayout) rootView, rewardContainer, rewardDate,
          rewardDateContainer, rewardDescription, rewardSpacer, rewardTypeIcon, rewardValue);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
