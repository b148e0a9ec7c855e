/*
 * Wraps an inflated layout whose root is a LinearLayout and holds typed, final references to
 * twenty of its descendant views, so callers reach them without doing their own lookups. Every
 * instance is built through bind. Both inflate overloads inflate the layout resource and pass the
 * resulting root to bind. bind looks up every view by ID, stops at the first one that is absent,
 * and only when all are found calls the private constructor. After that, the object just hands
 * back the root and the stored references.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * A binding is fixed once built: every field is final and set once in the private constructor, so
 * it stays tied to the single view tree it was made from. Inflating again gives a new binding
 * rather than refreshing this one.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null by construction, because bind refuses to build the object when
   * any lookup returns null, so callers may use these without null checks.
   */
  @NonNull
  public final RecyclerView accountSectionRecyclerView;

  @NonNull
  public final ImageView ivMyAccountCash;

  @NonNull
  public final ImageView ivMyAccountContestEntries;

  @NonNull
  public final ImageView ivMyAccountTokens;

  @NonNull
  public final CustomAppCompatTextView moreTokensHeader;

  @NonNull
  public final LinearLayout moreTokensParent;

  @NonNull
  public final ConstraintLayout myAccountCashCapsuleBtn;

  @NonNull
  public final LinearLayout myAccountCashContainer;

  @NonNull
  public final ConstraintLayout myAccountContestsCapsuleBtn;

  @NonNull
  public final ConstraintLayout myAccountTokensCapsuleBtn;

  @NonNull
  public final FrameLayout myStatusBoxContainer;

  @NonNull
  public final CustomAppCompatTextView tvMyAccountCash1;

  @NonNull
  public final CustomAppCompatTextView tvMyAccountCash2;

  @NonNull
  public final CustomAppCompatTextView tvMyAccountContestEntries1;

  @NonNull
  public final CustomAppCompatTextView tvMyAccountContestEntries2;

  @NonNull
  public final LinearLayout tvMyAccountContestEntriesContainer;

  @NonNull
  public final CustomAppCompatTextView tvMyAccountTokens1;

  @NonNull
  public final CustomAppCompatTextView tvMyAccountTokens2;

  @NonNull
  public final LinearLayout tvMyAccountTokensContainer;

  @NonNull
  public final AppCompatTextView tvSunsetMessage;

  private FragmentMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountSectionRecyclerView, @NonNull ImageView ivMyAccountCash,
      @NonNull ImageView ivMyAccountContestEntries, @NonNull ImageView ivMyAccountTokens,
      @NonNull CustomAppCompatTextView moreTokensHeader, @NonNull LinearLayout moreTokensParent,
      @NonNull ConstraintLayout myAccountCashCapsuleBtn, @NonNull LinearLayout myAccountCashContainer,
      @NonNull ConstraintLayout myAccountContestsCapsuleBtn,
      @NonNull ConstraintLayout myAccountTokensCapsuleBtn, @NonNull FrameLayout myStatusBoxContainer,
      @NonNull CustomAppCompatTextView tvMyAccountCash1,
      @NonNull CustomAppCompatTextView tvMyAccountCash2,
      @NonNull CustomAppCompatTextView tvMyAccountContestEntries1,
      @NonNull CustomAppCompatTextView tvMyAccountContestEntries2,
      @NonNull LinearLayout tvMyAccountContestEntriesContainer,
      @NonNull CustomAppCompatTextView tvMyAccountTokens1,
      @NonNull CustomAppCompatTextView tvMyAccountTokens2,
      @NonNull LinearLayout tvMyAccountTokensContainer, @NonNull AppCompatTextView tvSunsetMessage) {
    // Plain assignments with no checks of their own. The non-null guarantee comes from bind, the
    // only caller, which is why the constructor must stay private.
    this.rootView = rootView;
    this.accountSectionRecyclerView = accountSectionRecyclerView;
    this.ivMyAccountCash = ivMyAccountCash;
    this.ivMyAccountContestEntries = ivMyAccountContestEntries;
    this.ivMyAccountTokens = ivMyAccountTokens;
    this.moreTokensHeader = moreTokensHeader;
    this.moreTokensParent = moreTokensParent;
    this.myAccountCashCapsuleBtn = myAccountCashCapsuleBtn;
    this.myAccountCashContainer = myAccountCashContainer;
    this.myAccountContestsCapsuleBtn = myAccountContestsCapsuleBtn;
    this.myAccountTokensCapsuleBtn = myAccountTokensCapsuleBtn;
    this.myStatusBoxContainer = myStatusBoxContainer;
    this.tvMyAccountCash1 = tvMyAccountCash1;
    this.tvMyAccountCash2 = tvMyAccountCash2;
    this.tvMyAccountContestEntries1 = tvMyAccountContestEntries1;
    this.tvMyAccountContestEntries2 = tvMyAccountContestEntries2;
    this.tvMyAccountContestEntriesContainer = tvMyAccountContestEntriesContainer;
    this.tvMyAccountTokens1 = tvMyAccountTokens1;
    this.tvMyAccountTokens2 = tvMyAccountTokens2;
    this.tvMyAccountTokensContainer = tvMyAccountTokensContainer;
    this.tvSunsetMessage = tvSunsetMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding's View return type with LinearLayout, so callers can use LinearLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height are not applied. Use the three-argument form with a parent to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root gets layout params that suit it. Attaching with the inflater would
    // return the parent rather than the layout's root, and bind needs that root, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // null parent works only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the ID of the view that failed. The block can't end normally, because
    // its last statement returns.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing view is ever
      // reported. If both iv_my_account_cash and tv_my_account_cash_1 are absent, the message
      // names iv_my_account_cash alone. findViewById matches rootView itself and descendants at
      // any depth, not only direct children.
      id = R.id.account_section_recycler_view;
      RecyclerView accountSectionRecyclerView = rootView.findViewById(id);
      if (accountSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_my_account_cash;
      ImageView ivMyAccountCash = rootView.findViewById(id);
      if (ivMyAccountCash == null) {
        break missingId;
      }

      id = R.id.iv_my_account_contest_entries;
      ImageView ivMyAccountContestEntries = rootView.findViewById(id);
      if (ivMyAccountContestEntries == null) {
        break missingId;
      }

      id = R.id.iv_my_account_tokens;
      ImageView ivMyAccountTokens = rootView.findViewById(id);
      if (ivMyAccountTokens == null) {
        break missingId;
      }

      id = R.id.more_tokens_header;
      CustomAppCompatTextView moreTokensHeader = rootView.findViewById(id);
      if (moreTokensHeader == null) {
        break missingId;
      }

      id = R.id.more_tokens_parent;
      LinearLayout moreTokensParent = rootView.findViewById(id);
      if (moreTokensParent == null) {
        break missingId;
      }

      id = R.id.my_account_cash_capsule__btn;
      ConstraintLayout myAccountCashCapsuleBtn = rootView.findViewById(id);
      if (myAccountCashCapsuleBtn == null) {
        break missingId;
      }

      id = R.id.my_account_cash_container;
      LinearLayout myAccountCashContainer = rootView.findViewById(id);
      if (myAccountCashContainer == null) {
        break missingId;
      }

      id = R.id.my_account_contests_capsule__btn;
      ConstraintLayout myAccountContestsCapsuleBtn = rootView.findViewById(id);
      if (myAccountContestsCapsuleBtn == null) {
        break missingId;
      }

      id = R.id.my_account_tokens_capsule__btn;
      ConstraintLayout myAccountTokensCapsuleBtn = rootView.findViewById(id);
      if (myAccountTokensCapsuleBtn == null) {
        break missingId;
      }

      id = R.id.my_status_box_container;
      FrameLayout myStatusBoxContainer = rootView.findViewById(id);
      if (myStatusBoxContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_account_cash_1;
      CustomAppCompatTextView tvMyAccountCash1 = rootView.findViewById(id);
      if (tvMyAccountCash1 == null) {
        break missingId;
      }

      id = R.id.tv_my_account_cash_2;
      CustomAppCompatTextView tvMyAccountCash2 = rootView.findViewById(id);
      if (tvMyAccountCash2 == null) {
        break missingId;
      }

      id = R.id.tv_my_account_contest_entries_1;
      CustomAppCompatTextView tvMyAccountContestEntries1 = rootView.findViewById(id);
      if (tvMyAccountContestEntries1 == null) {
        break missingId;
      }

      id = R.id.tv_my_account_contest_entries_2;
      CustomAppCompatTextView tvMyAccountContestEntries2 = rootView.findViewById(id);
      if (tvMyAccountContestEntries2 == null) {
        break missingId;
      }

      id = R.id.tv_my_account_contest_entries_container;
      LinearLayout tvMyAccountContestEntriesContainer = rootView.findViewById(id);
      if (tvMyAccountContestEntriesContainer == null) {
        break missingId;
      }

      id = R.id.tv_my_account_tokens_1;
      CustomAppCompatTextView tvMyAccountTokens1 = rootView.findViewById(id);
      if (tvMyAccountTokens1 == null) {
        break missingId;
      }

      id = R.id.tv_my_account_tokens_2;
      CustomAppCompatTextView tvMyAccountTokens2 = rootView.findViewById(id);
      if (tvMyAccountTokens2 == null) {
        break missingId;
      }

      id = R.id.tv_my_account_tokens_container;
      LinearLayout tvMyAccountTokensContainer = rootView.findViewById(id);
      if (tvMyAccountTokensContainer == null) {
        break missingId;
      }

      id = R.id.tvSunsetMessage;
      // findViewById's generic result is cast to the declared type on assignment, so a view with
      // this ID but of another class throws ClassCastException here rather than being reported as
      // missing. The same holds for every lookup above.
      AppCompatTextView tvSunsetMessage = rootView.findViewById(id);
      if (tvSunsetMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a LinearLayout,
      // even if all twenty IDs are present beneath it.
      return new FragmentMyAccountBinding((LinearLayout) rootView, accountSectionRecyclerView,
          ivMyAccountCash, ivMyAccountContestEntries, ivMyAccountTokens, moreTokensHeader,
          moreTokensParent, myAccountCashCapsuleBtn, myAccountCashContainer,
          myAccountContestsCapsuleBtn, myAccountTokensCapsuleBtn, myStatusBoxContainer,
          tvMyAccountCash1, tvMyAccountCash2, tvMyAccountContestEntries1,
          tvMyAccountContestEntries2, tvMyAccountContestEntriesContainer, tvMyAccountTokens1,
          tvMyAccountTokens2, tvMyAccountTokensContainer, tvSunsetMessage);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, for
    // example package:id/iv_my_account_cash, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any required view is rejected at bind time, rather
    // than leaving a null field for later code to trip on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
