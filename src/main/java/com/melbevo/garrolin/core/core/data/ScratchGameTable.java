/*
 * Names the scratch_game table and defines its six columns as ColumnHelper constants, with boolean
 * columns for the already_played and is_featured flags and an integer column for win_amount.
 */
package com.melbevo.garrolin.core.core.data;

public class ScratchGameTable {
  public static final String TBL_NAME = "scratch_game";

  public static final ColumnHelper COL_ID = ColumnHelper.createStringColumn("id");

  public static final ColumnHelper COL_TILE_FRONT_URL =
      ColumnHelper.createStringColumn("tile_front_url");

  public static final ColumnHelper COL_WIN_AMOUNT =
      ColumnHelper.createIntegerColumn("win_amount");

  public static final ColumnHelper COL_WIN_TYPE =
      ColumnHelper.createStringColumn("win_type");

  public static final ColumnHelper COL_ALREADY_PLAYED =
      ColumnHelper.createBooleanColumn("already_played");

  public static final ColumnHelper COL_IS_FEATURED =
      ColumnHelper.createBooleanColumn("is_featured");
  
  /**
   * Lists the six columns in declaration order and must follow them, since static fields
   * initialize from top to bottom.
   */
  public static final ColumnHelper[] COLUMNS = new ColumnHelper[] {
      COL_ID, COL_TILE_FRONT_URL, COL_WIN_AMOUNT, COL_WIN_TYPE, COL_ALREADY_PLAYED,
      COL_IS_FEATURED
  };
}
