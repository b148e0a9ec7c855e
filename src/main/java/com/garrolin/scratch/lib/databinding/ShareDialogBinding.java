/*
 * Binds the share dialog's views, which are a close button, four image views and three text views,
 * into one object under a RelativeLayout root. inflate creates the view tree, attaches it to
 * parent only on request, and hands the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. The
 * binding is built only when all eight lookups succeed, so its final fields never hold null.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ShareDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout; bind casts the passed view to RelativeLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView loveFb;

  @NonNull
  public final ImageView loveShare;

  @NonNull
  public final ImageView loveText;

  @NonNull
  public final ImageView loveTwitter;

  @NonNull
  public final CustomAppCompatTextView shareButton;

  @NonNull
  public final CustomAppCompatTextView shareHeader;

  @NonNull
  public final CustomAppCompatTextView shareMessage;

  /**
   * Private and reached only from bind, after every view has been found.
   */
  private ShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ImageView loveFb, @NonNull ImageView loveShare, @NonNull ImageView loveText,
      @NonNull ImageView loveTwitter, @NonNull CustomAppCompatTextView shareButton,
      @NonNull CustomAppCompatTextView shareHeader,
      @NonNull CustomAppCompatTextView shareMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loveFb = loveFb;
    this.loveShare = loveShare;
    this.loveText = loveText;
    this.loveTwitter = loveTwitter;
    this.shareButton = shareButton;
    this.shareHeader = shareHeader;
    this.shareMessage = shareMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both close_button and love_fb are missing, only
      // close_button is reported, and love_fb is never searched.
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.love_fb;
      ImageView loveFb = rootView.findViewById(id);
      if (loveFb == null) {
        break missingId;
      }

      id = R.id.love_share;
      ImageView loveShare = rootView.findViewById(id);
      if (loveShare == null) {
        break missingId;
      }

      id = R.id.love_text;
      ImageView loveText = rootView.findViewById(id);
      if (loveText == null) {
        break missingId;
      }

      id = R.id.love_twitter;
      ImageView loveTwitter = rootView.findViewById(id);
      if (loveTwitter == null) {
        break missingId;
      }

      id = R.id.share_button;
      CustomAppCompatTextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_header;
      CustomAppCompatTextView shareHeader = rootView.findViewById(id);
      if (shareHeader == null) {
        break missingId;
      }

      id = R.id.share_message;
      CustomAppCompatTextView shareMessage = rootView.findViewById(id);
      if (shareMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new ShareDialogBinding((RelativeLayout) rootView, closeButton, loveFb, loveShare,
          loveText, loveTwitter, shareButton, shareHeader, shareMessage);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
