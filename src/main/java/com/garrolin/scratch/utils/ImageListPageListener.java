/*
 * Keeps the index of the current ViewPager page in a public field for other code to read.
 */
package com.garrolin.scratch.utils;

import androidx.viewpager.widget.ViewPager;

public class ImageListPageListener implements ViewPager.OnPageChangeListener {

  public int selectedIndex = 0;

  @Override
  public void onPageScrollStateChanged(final int state) {

  }

  @Override
  public void onPageScrolled(final int position, final float positionOffset,
      final int positionOffsetPixels) {
    // During a drag this is the leftmost visible page, not yet the target.
    selectedIndex = position;
  }

  @Override
  public void onPageSelected(final int position) {
    selectedIndex = position;
  }

}
