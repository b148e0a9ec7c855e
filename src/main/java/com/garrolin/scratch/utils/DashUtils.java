/*
 * Returns the first direct child of a ViewGroup whose tag equals the given string, without
 * searching deeper; a miss logs a warning and yields null.
 */
package com.garrolin.scratch.utils;

import android.view.View;
import android.view.ViewGroup;

import com.melbevo.garrolin.core.utils.JRGLog;

public class DashUtils {
  public static View getViewByTag(final ViewGroup viewGroup, final String viewFinderTag) {
    int numChildren = viewGroup.getChildCount();
    View foundView = null;

    for (int i = 0; i < numChildren; i++) {
      View view = viewGroup.getChildAt(i);
      Object tag = view.getTag();

      // Only the first match is kept, so later children with an equal tag are skipped.
      if ((null == foundView) && (null != tag) && tag.equals(viewFinderTag)) {
        foundView = view;
      }
    }

    if (null == foundView) {
      JRGLog.w("VIEWFINDER", String.format("view with tag %s not found", viewFinderTag));
    }

    return foundView;
  }
}
