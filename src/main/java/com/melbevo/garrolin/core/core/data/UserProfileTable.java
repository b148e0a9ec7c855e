/*
 * Names the user_profile table and defines its 29 columns as ColumnHelper constants, then gathers
 * every one into COLUMNS in declaration order. Identity, contact and location fields are string
 * columns, and the consent, status and notification settings are boolean columns.
 */
package com.melbevo.garrolin.core.core.data;

public class UserProfileTable {
  public static final String TBL_NAME = "user_profile";

  /**
   * The constant is COL_UID but the stored column name is id, so queries built from the name
   * string must use id.
   */
  public static final ColumnHelper COL_UID = ColumnHelper.createStringColumn("id");

  public static final ColumnHelper COL_EMAIL = ColumnHelper.createStringColumn("email");

  public static final ColumnHelper COL_FIRST_NAME = ColumnHelper.createStringColumn("first_name");

  public static final ColumnHelper COL_LAST_NAME = ColumnHelper.createStringColumn("last_name");

  public static final ColumnHelper COL_MID_INITIAL = ColumnHelper.createStringColumn("mid_initial");

  /**
   * dob is a string column, so a date comparison or ordering must parse it first; sorting the raw
   * text orders by characters, not by date.
   */
  public static final ColumnHelper COL_DOB = ColumnHelper.createStringColumn("dob");

  public static final ColumnHelper COL_STREET_ADDRESS_1 =
      ColumnHelper.createStringColumn("street_address_1");

  public static final ColumnHelper COL_STREET_ADDRESS_2 =
      ColumnHelper.createStringColumn("street_address_2");

  public static final ColumnHelper COL_CITY = ColumnHelper.createStringColumn("city");

  public static final ColumnHelper COL_STATE = ColumnHelper.createStringColumn("state");

  public static final ColumnHelper COL_ZIP = ColumnHelper.createStringColumn("zip");

  public static final ColumnHelper COL_COUNTRY = ColumnHelper.createStringColumn("country");

  public static final ColumnHelper COL_CONTACT_NUMBER =
      ColumnHelper.createStringColumn("contact_number");

  public static final ColumnHelper COL_CONTACT_EMAIL_ADDRESS =
      ColumnHelper.createStringColumn("contact_email_address");

  public static final ColumnHelper COL_DEVICE_OS = ColumnHelper.createStringColumn("device_os");

  public static final ColumnHelper COL_GENDER = ColumnHelper.createStringColumn("gender");

  /**
   * The boolean columns from here through the notification settings come from createBooleanColumn,
   * unlike OpportunityTable, which keeps its flags in integer columns.
   */
  public static final ColumnHelper COL_REGISTERED =
      ColumnHelper.createBooleanColumn("registered");

  public static final ColumnHelper COL_ACCEPTED_TERMS =
      ColumnHelper.createBooleanColumn("accepted_terms");

  public static final ColumnHelper COL_OPT_IN_MARKETING =
      ColumnHelper.createBooleanColumn("opt_in_marketing");

  public static final ColumnHelper COL_ACTIVE =
      ColumnHelper.createBooleanColumn("active");

  public static final ColumnHelper COL_QUALIFIED =
      ColumnHelper.createBooleanColumn("qualified");

  public static final ColumnHelper COL_READY_FOR_SHIPPING =
      ColumnHelper.createBooleanColumn("ready_for_shipping");

  public static final ColumnHelper COL_NOTIFICATION_NEW_OPPS =
      ColumnHelper.createBooleanColumn("notification_new_opps");

  public static final ColumnHelper COL_NOTIFICATION_CONTEST_WINNERS =
      ColumnHelper.createBooleanColumn("notification_contest_winners");

  public static final ColumnHelper COL_NOTIFICATION_FRIEND_WINS =
      ColumnHelper.createBooleanColumn("notification_friend_wins");

  public static final ColumnHelper COL_NOTIFICATION_CARDS_EXPIRING =
      ColumnHelper.createBooleanColumn("notification_cards_expiring");

  /**
   * The Facebook and Google account ids each have their own string column.
   */
  public static final ColumnHelper COL_FACEBOOK_ID = ColumnHelper.createStringColumn("facebook_id");

  public static final ColumnHelper COL_GOOGLE_ID = ColumnHelper.createStringColumn("google_id");

  public static final ColumnHelper COL_SOURCE = ColumnHelper.createStringColumn("source");

  /**
   * Declared after all 29 constants because static fields initialize in textual order; placed
   * earlier, the array would hold nulls. A column added above must also be appended here to be
   * part of the full set.
   */
  public static final ColumnHelper[] COLUMNS = new ColumnHelper[] {
      COL_UID, COL_EMAIL, COL_FIRST_NAME, COL_LAST_NAME, COL_MID_INITIAL, COL_DOB,
      COL_STREET_ADDRESS_1, COL_STREET_ADDRESS_2, COL_CITY, COL_STATE, COL_ZIP, COL_COUNTRY,
      COL_CONTACT_NUMBER, COL_CONTACT_EMAIL_ADDRESS, COL_DEVICE_OS, COL_GENDER, COL_REGISTERED,
      COL_ACCEPTED_TERMS, COL_OPT_IN_MARKETING, COL_ACTIVE, COL_QUALIFIED,
      COL_READY_FOR_SHIPPING, COL_NOTIFICATION_NEW_OPPS, COL_NOTIFICATION_CONTEST_WINNERS,
      COL_NOTIFICATION_FRIEND_WINS, COL_NOTIFICATION_CARDS_EXPIRING, COL_FACEBOOK_ID,
      COL_GOOGLE_ID, COL_SOURCE
  };

}
