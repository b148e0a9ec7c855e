/*
 * Binds a perks list item whose LinearLayout root contains seven numbered text rows and one more
 * text view, exposing each as a public final field. inflate creates the tree and passes it to
 * bind. bind looks up the eight text views in a fixed order, stops at the first one absent, and
 * builds the binding only when all are present. The container field is not looked up: it is the
 * root itself, so accessPerksContainer and getRoot() return the same object.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemVipAccessPerksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAppCompatTextView accessPerkText1;

  @NonNull
  public final CustomAppCompatTextView accessPerkText2;

  @NonNull
  public final CustomAppCompatTextView accessPerkText3;

  @NonNull
  public final CustomAppCompatTextView accessPerkText4;

  @NonNull
  public final CustomAppCompatTextView accessPerkText5;

  @NonNull
  public final CustomAppCompatTextView accessPerkText6;

  @NonNull
  public final CustomAppCompatTextView accessPerkText7;

  @NonNull
  public final CustomAppCompatTextView accessPerkTv;

  @NonNull
  public final LinearLayout accessPerksContainer;

  /**
   * Only stores references. It is private so that instances come only from bind, which has already
   * checked every view.
   */
  private ItemVipAccessPerksBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView accessPerkText1,
      @NonNull CustomAppCompatTextView accessPerkText2,
      @NonNull CustomAppCompatTextView accessPerkText3,
      @NonNull CustomAppCompatTextView accessPerkText4,
      @NonNull CustomAppCompatTextView accessPerkText5,
      @NonNull CustomAppCompatTextView accessPerkText6,
      @NonNull CustomAppCompatTextView accessPerkText7,
      @NonNull CustomAppCompatTextView accessPerkTv,
      @NonNull LinearLayout accessPerksContainer) {
    this.rootView = rootView;
    this.accessPerkText1 = accessPerkText1;
    this.accessPerkText2 = accessPerkText2;
    this.accessPerkText3 = accessPerkText3;
    this.accessPerkText4 = accessPerkText4;
    this.accessPerkText5 = accessPerkText5;
    this.accessPerkText6 = accessPerkText6;
    this.accessPerkText7 = accessPerkText7;
    this.accessPerkTv = accessPerkTv;
    this.accessPerksContainer = accessPerksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree, and the caller must attach getRoot() itself when needed.
   */
  @NonNull
  public static ItemVipAccessPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAccessPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_access_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccessPerksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before the check, so a break leaves id naming the missing
    // view. For example, if access_perk_text3 is absent, text1 and text2 are found, id stays at
    // R.id.access_perk_text3, and the message names that entry.
    missingId: {
      id = R.id.access_perk_text1;
      CustomAppCompatTextView accessPerkText1 = rootView.findViewById(id);
      if (accessPerkText1 == null) {
        break missingId;
      }

      id = R.id.access_perk_text2;
      CustomAppCompatTextView accessPerkText2 = rootView.findViewById(id);
      if (accessPerkText2 == null) {
        break missingId;
      }

      id = R.id.access_perk_text3;
      CustomAppCompatTextView accessPerkText3 = rootView.findViewById(id);
      if (accessPerkText3 == null) {
        break missingId;
      }

      id = R.id.access_perk_text4;
      CustomAppCompatTextView accessPerkText4 = rootView.findViewById(id);
      if (accessPerkText4 == null) {
        break missingId;
      }

      id = R.id.access_perk_text5;
      CustomAppCompatTextView accessPerkText5 = rootView.findViewById(id);
      if (accessPerkText5 == null) {
        break missingId;
      }

      id = R.id.access_perk_text6;
      CustomAppCompatTextView accessPerkText6 = rootView.findViewById(id);
      if (accessPerkText6 == null) {
        break missingId;
      }

      id = R.id.access_perk_text7;
      CustomAppCompatTextView accessPerkText7 = rootView.findViewById(id);
      if (accessPerkText7 == null) {
        break missingId;
      }

      id = R.id.access_perk_tv;
      CustomAppCompatTextView accessPerkTv = rootView.findViewById(id);
      if (accessPerkTv == null) {
        break missingId;
      }

      // The root view doubles as the container, so it must itself be a LinearLayout. A different
      // root type throws ClassCastException here rather than reporting a missing id.
      LinearLayout accessPerksContainer = (LinearLayout) rootView;

      return new ItemVipAccessPerksBinding((LinearLayout) rootView, accessPerkText1, accessPerkText2,
          accessPerkText3, accessPerkText4, accessPerkText5, accessPerkText6, accessPerkText7,
          accessPerkTv, accessPerksContainer);
    }
    // Reached only through a break. getResourceName turns the stored int id into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
