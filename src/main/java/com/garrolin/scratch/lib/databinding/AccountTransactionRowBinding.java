/*
 * View binding for account_transaction_row. inflate builds the row, and bind finds eight children
 * by id and stores them in final public fields. The text slots are CustomAppCompatTextView and the
 * icon is an ImageView. transactionContainer is not looked up: it is the root itself, so it and
 * getRoot() refer to the same LinearLayout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class AccountTransactionRowBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout for this field, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private AccountTransactionRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rewardContainer, @NonNull CustomAppCompatTextView rewardDate,
      @NonNull LinearLayout rewardDateContainer,
      @NonNull CustomAppCompatTextView rewardDescription,
      @NonNull CustomAppCompatTextView rewardSpacer,
      @NonNull CustomAppCompatTextView rewardSpacer2, @NonNull ImageView rewardTypeIcon,
      @NonNull CustomAppCompatTextView rewardValue,
      @NonNull LinearLayout transactionContainer) {
    this.rootView = rootView;
    this.rewardContainer = rewardContainer;
    this.rewardDate = rewardDate;
    this.rewardDateContainer = rewardDateContainer;
    this.rewardDescription = rewardDescription;
    this.rewardSpacer = rewardSpacer;
    this.rewardSpacer2 = rewardSpacer2;
    this.rewardTypeIcon = rewardTypeIcon;
    this.rewardValue = rewardValue;
    this.transactionContainer = transactionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final CustomAppCompatTextView rewardDate;

  @NonNull
  public final LinearLayout rewardDateContainer;

  @NonNull
  public final CustomAppCompatTextView rewardDescription;

  @NonNull
  public final CustomAppCompatTextView rewardSpacer;

  @NonNull
  public final CustomAppCompatTextView rewardSpacer2;

  @NonNull
  public final ImageView rewardTypeIcon;

  @NonNull
  public final CustomAppCompatTextView rewardValue;

  @NonNull
  public final LinearLayout transactionContainer;

  @NonNull
  public static AccountTransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // addView below does the attaching. If attachToParent is true and parent is null, this throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.account_transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTransactionRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming the
    // missing view. For example, if reward_spacer2 is absent, the block exits there,
    // reward_type_icon and reward_value are never looked up, and the message names reward_spacer2.
    missingId: {
      id = R.id.reward_container;
      LinearLayout rewardContainer = rootView.findViewById(id);
      if (rewardContainer == null) {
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

      id = R.id.reward_spacer;
      CustomAppCompatTextView rewardSpacer = rootView.findViewById(id);
      if (rewardSpacer == null) {
        break missingId;
      }

      id = R.id.reward_spacer2;
      CustomAppCompatTextView rewardSpacer2 = rootView.findViewById(id);
      if (rewardSpacer2 == null) {
        break missingId;
      }

      id = R.id.reward_type_icon;
      ImageView rewardTypeIcon = rootView.findViewById(id);
      if (rewardTypeIcon == null) {
        break missingId;
      }

      id = R.id.reward_value;
      CustomAppCompatTextView rewardValue = rootView.findViewById(id);
      if (rewardValue == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so it needs no null check and never appears in the
      // missing-id message.
      LinearLayout transactionContainer = (LinearLayout) rootView;

      // Reached only when all eight lookups found a view. transactionContainer and rootView are
      // the same object.
      return new AccountTransactionRowBinding((LinearLayout) rootView, rewardContainer, rewardDate,
          rewardDateContainer, rewardDescription, rewardSpacer, rewardSpacer2, rewardTypeIcon,
          rewardValue, transactionContainer);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
