/*
 * Names the user_bank table and its four columns; money is a float column, matching the float
 * money field in Bank, while tokens and trophy are integers and promo_message is a string.
 */
package com.melbevo.garrolin.core.core.data;

public class UserBankTable {
  public static final String TBL_NAME = "user_bank";

  public static final ColumnHelper COL_MONEY = ColumnHelper.createFloatColumn("money");

  public static final ColumnHelper COL_TOKENS = ColumnHelper.createIntegerColumn("tokens");

  public static final ColumnHelper COL_TROPHY = ColumnHelper.createIntegerColumn("trophy");

  public static final ColumnHelper COL_PROMO_MESSAGE =
      ColumnHelper.createStringColumn("promo_message");

  public static final ColumnHelper[] COLUMNS = new ColumnHelper[] {
      COL_MONEY, COL_TOKENS, COL_TROPHY, COL_PROMO_MESSAGE
  };
}
