/*
 * Shows a prize wheel's placements as a four-column image grid, with a heading and a close button.
 * onCreateView wires the views and takes the prize wheel from saved state, then from the
 * arguments. It defers building the adapter until the grid's first layout pass, when the grid's
 * width is known and cell heights can be derived from it. onSaveInstanceState writes the prize
 * wheel back under the same key so it can be restored.
 */
package com.evbevik.prizewheel;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelPresentationResponse;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FontManager;
import com.evbevik.prizewheel.views.ASImageButton;

import java.lang.reflect.Field;

public class PrizesFragment extends Fragment {

  private GridView gridView;
  private TextView textView;
  private ASImageButton closeButton;
  /**
   * Must be non-null by the first layout pass, because the adapter is built from its placement
   * array.
   */
  private PrizeWheelPresentationResponse.PrizeWheel prizeWheel;

  private View.OnClickListener closeButtonHandler = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Pops the top entry of the hosting activity's back stack.
      getActivity().getSupportFragmentManager().popBackStack();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.prizewheel_prizes, container, false);
    gridView = (GridView) root.findViewById(R.id.gridview);
    closeButton = (ASImageButton) root.findViewById(R.id.closeButton);
    textView = (TextView) root.findViewById(R.id.label);

    FontManager.getInstance().setFont(textView,
        getResources().getString(R.string.FONT_ALLER_BOLD));

    closeButton.setOnClickListener(closeButtonHandler);

    // restore previous state
    if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
      if (savedInstanceState.getSerializable("prizeWheel") != null) {
        prizeWheel = (PrizeWheelPresentationResponse.PrizeWheel)
            savedInstanceState.getSerializable("prizeWheel");
      }
    }
    // arguments take precedence over saved state
    if (!EmptyUtils.isBundleEmpty(getArguments())) {
      if (getArguments().getSerializable("prizeWheel") != null) {
        prizeWheel = (PrizeWheelPresentationResponse.PrizeWheel)
            getArguments().getSerializable("prizeWheel");
      }
    }

    // used for dynamic grid layout
    final ViewTreeObserver vto = gridView.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        final int horizontalSpacing;

        // The listener removes itself on its first call, so the adapter is built only once; API 16
        // and later also expose the spacing directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          horizontalSpacing = gridView.getHorizontalSpacing();
        } else {
          gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          // Older releases read the grid's private spacing field by reflection, falling back to 6
          // if the field is absent or unreadable.
          int horiz = 6;//default
          try {
            final Field field = gridView.getClass().getDeclaredField("mHorizontalSpacing");
            field.setAccessible(true);
            horiz = field.getInt(gridView);
          } catch (Exception ignored) {
          }
          horizontalSpacing = horiz;
        }

        // Four columns have three gaps between them. For example, width 1000, padding 20 on each
        // side and spacing 10 give 1000 - 40 - 30 = 930.
        final int gridWidth = gridView.getWidth()
            - gridView.getPaddingLeft()
            - gridView.getPaddingRight()
            - horizontalSpacing * 3;

        int columns = 4; // number of columns in the grid
        // Integer division: 930 / 4 = 232, and 232 / 1.44 truncates to 161, giving each cell a
        // width-to-height ratio near 1.44.
        int itemWidth = gridWidth / columns;
        int itemHeight = (int) (itemWidth / 1.44F);

        PrizesAdapter prizesAdapter = new PrizesAdapter(getActivity(), prizeWheel.getPlacementArray());
        // The height is set before setAdapter, so the first getView calls already use it.
        prizesAdapter.setItemHeight(itemHeight);

        gridView.setAdapter(prizesAdapter);
      }
    });
    return root;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // save the prize wheel state
    outState.putSerializable("prizeWheel", prizeWheel);
    if (this != null) {
      super.onSaveInstanceState(outState);
    }
  }
}
