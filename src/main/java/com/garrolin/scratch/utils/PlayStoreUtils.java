package com.garrolin.scratch.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class PlayStoreUtils {
  /**
   * Tries the market: scheme first and falls back to the web URL when no app handles it. A failure
   * of the fallback is not caught.
   */
  public static void launchPlayStore(final Activity activity) {
    try {
      //Open the store app installed in the phone
      Uri uri = Uri.parse("market://details?id=com.garrolin.scratch");
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      activity.startActivity(intent);
    } catch (ActivityNotFoundException anfe) {
      //Open the Google play store using website
      Uri uri = Uri.parse("https://market.android.com/details?id=com.garrolin.scratch");
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      activity.startActivity(intent);
    }
  }

  /**
   * Same as above, started through the fragment, which must be attached to its host.
   */
  public static void launchPlayStore(final Fragment fragment) {
    try {
      //Open the store app installed in the phone
      Uri uri = Uri.parse("market://details?id=com.garrolin.scratch");
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      fragment.startActivity(intent);
    } catch (ActivityNotFoundException anfe) {
      //Open the Google play store using website
      Uri uri = Uri.parse("https://market.android.com/details?id=com.garrolin.scratch");
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      fragment.startActivity(intent);
    }
  }
}
