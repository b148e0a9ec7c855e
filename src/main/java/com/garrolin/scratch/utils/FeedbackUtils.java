/*
 * Opens the FAQ or support-ticket page in GarrolinWebViewActivity, passing the address as the
 * "Url" extra. faqs and tickets each pick a variant through LeanplumVariables. Variant C sends a
 * fixed address. Variant D builds the address from a configurable base plus the signed-in user's
 * email, first name and public ID as query parameters. Any result other than D falls to C. A null
 * context makes both entry points return without doing anything.
 */
package com.garrolin.scratch.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.GarrolinWebViewActivity;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.utils.PropertyUtils;

public class FeedbackUtils {
  public static void faqs(final Context context) {
    if (context == null)
      return;
    // isC is checked before isD, so if both report true for the flag, C wins.
    if (LeanplumVariables.isC(LeanplumVariables.FE_FEEDBACK_FAQS))
      faqsC(context);
    else if (LeanplumVariables.isD(LeanplumVariables.FE_FEEDBACK_FAQS))
      faqsD(context);
    else // default to C
      faqsC(context);
  }

  private static void faqsD(final Context context) {
    String url = "https://site.example/faq-android";
    try {
      // If reading the variable throws, url keeps the built-in address. The property lookup below
      // then takes precedence over either, since it receives url as its fallback.
      url = LeanplumVariables.FE_FEEDBACK_FAQS_URL.value();
    } catch (Exception e) {}
    // The feedback_faqs_url setting, when present, points the page at this machine.
    url = PropertyUtils.getProperty("feedback_faqs_url", url);

    Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
    // With no stored profile, each parameter is still appended with an empty value, e.g.
    // email_address=&name=&support_id=.
    UserProfileEntity userProfileEntity = ClientContent.INSTANCE.getUserProfile();
    uriBuilder.appendQueryParameter("email_address", userProfileEntity != null ? userProfileEntity.getUserEmail() : "");
    uriBuilder.appendQueryParameter("name", userProfileEntity != null ? userProfileEntity.getFirstName() : "");
    uriBuilder.appendQueryParameter("support_id", userProfileEntity != null ? userProfileEntity.getPublicID() : "");
    context.startActivity(new Intent(context, GarrolinWebViewActivity.class).putExtra("Url", uriBuilder.build().toString()));
  }

  private static void faqsC(final Context context) {
    // Variant C adds no user details. Only the feedback_faqs_url property or the built-in help
    // address is used.
    context.startActivity(new Intent(context, GarrolinWebViewActivity.class).putExtra("Url", PropertyUtils.getProperty("feedback_faqs_url", "https://help.example/hc/en-us")));
  }

  public static void tickets(final Context context) {
    if (context == null)
      return;
    if (LeanplumVariables.isC(LeanplumVariables.FE_FEEDBACK_TICKETS))
      ticketsC(context);
    else if (LeanplumVariables.isD(LeanplumVariables.FE_FEEDBACK_TICKETS))
      ticketsD(context);
    else // Default to C
      ticketsC(context);
  }

  private static void ticketsC(final Context context) {
    context.startActivity(new Intent(context, GarrolinWebViewActivity.class).putExtra("Url", PropertyUtils.getProperty("feedback_tickets_url", "https://help.example/hc/en-us/requests/new")));
  }

  private static void ticketsD(final Context context) {
    String url = "https://site.example/support-ticket";
    try {
      url = LeanplumVariables.FE_FEEDBACK_TICKETS_URL.value();
    } catch (Exception e) {}
    // Same override order as faqsD: the built-in address, then the variable, then the
    // feedback_tickets_url property.
    url = PropertyUtils.getProperty("feedback_tickets_url", url);

    Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
    UserProfileEntity userProfileEntity = ClientContent.INSTANCE.getUserProfile();
    uriBuilder.appendQueryParameter("email_address", userProfileEntity != null ? userProfileEntity.getUserEmail() : "");
    uriBuilder.appendQueryParameter("name", userProfileEntity != null ? userProfileEntity.getFirstName() : "");
    uriBuilder.appendQueryParameter("support_id", userProfileEntity != null ? userProfileEntity.getPublicID() : "");
    context.startActivity(new Intent(context, GarrolinWebViewActivity.class).putExtra("Url", uriBuilder.build().toString()));
  }
}
