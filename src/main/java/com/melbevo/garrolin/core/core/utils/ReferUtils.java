/*
 * Sends referral content out through Facebook, Twitter, SMS or a generic share sheet, and fetches
 * referral data from ClientContent. Twitter, SMS and generic shares use the referral message and
 * URL joined by one space through formatGetReferralResponse, while the Facebook path hands only
 * the URL to FacebookUtils. The network helpers wrap the caller's NetworkCallback and forward a
 * result only when NetworkCallback.isCanceled reports the fragment as not canceled. Intent
 * launches go through startActivity, which catches a missing handler and returns false.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.GetReferralResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.steps.contents.SocialShareContent;
import com.garrolin.scratch.DashboardActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ReferUtils
{
	/**
	 * Two-letter channel codes; getReferralLink forwards whichever code it is given as refChannel
	 * to ClientContent unchanged.
	 */
	public static final String REF_CHANNEL_FACEBOOK = "fb";
	public static final String REF_CHANNEL_MORE = "ot";
	public static final String REF_CHANNEL_SMS = "sm";
	public static final String REF_CHANNEL_TWITTER = "tw";

	public static void OnActivityResult(int requestCode, int resultCode, Intent data)
	{

	}

	/**
	 * Both public overloads reduce their source object to its refer URL and share it through the
	 * private overload below.
	 */
	public static void handleFacebookFriends(final DashboardActivity dashboardActivity, final GetReferralResponse getReferralResponse, final FacebookUtils.FacebookCallbackListener facebookLoginUtilFacebookCallback)
	{
		handleFacebookFriends(dashboardActivity, getReferralResponse.getReferURL(), facebookLoginUtilFacebookCallback);
	}

	public static void handleFacebookFriends(final FragmentActivity dashboardActivity, final SocialShareContent content, final FacebookUtils.FacebookCallbackListener facebookLoginUtilFacebookCallback)
	{
		handleFacebookFriends(dashboardActivity, content.getReferUrl(), facebookLoginUtilFacebookCallback);
	}

	private static void handleFacebookFriends(final FragmentActivity dashboardActivity, final String referUrl, final FacebookUtils.FacebookCallbackListener facebookLoginUtilFacebookCallback)
	{
		FacebookUtils.getInstance().doFacebookShare(dashboardActivity, referUrl, facebookLoginUtilFacebookCallback);
	}

	/**
	 * The weak reference is read right after it is created, while the parameter still holds the
	 * activity, so get() is null only when null was passed in.
	 */
	public static void handleTwitterFriends(final DashboardActivity dashboardActivity, final GetReferralResponse getReferralResponse)
	{
		final WeakReference<DashboardActivity> currentActivityWeakReference = new WeakReference<>(dashboardActivity);
		if (currentActivityWeakReference.get() != null)
		{
			try
			{
				Intent twitterIntent;
				// Without a refer icon the tweet carries only the encoded text; with one, the icon
				// URL is added as the url parameter. Both branches launch a view intent with
				// request code 8972, and a missing handler is caught below.
				if (TextUtils.isEmpty(getReferralResponse.getReferIcon()))
				{
					final String formattedTweet = "https://twitter.com/intent/tweet?source=webclient&text=" + Uri.encode(formatGetReferralResponse(getReferralResponse));
					twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(formattedTweet));
					currentActivityWeakReference.get().startActivityForResult(twitterIntent, 8972);
				}
				else
				{
					final String formattedImagePostTweet = "https://twitter.com/intent/tweet?source=webclient&text=" + Uri.encode(formatGetReferralResponse(getReferralResponse)) + "&url=" + Uri.encode(getReferralResponse.getReferIcon());
					twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(formattedImagePostTweet));
					currentActivityWeakReference.get().startActivityForResult(twitterIntent, 8972);
				}
			}
			catch (ActivityNotFoundException e)
			{
				e.printStackTrace();
			}

		}
	}

	public static void handleTextContacts(final DashboardActivity dashboardActivity, final GetReferralResponse getReferralResponse)
	{
		// From API 19 the platform reports the default SMS app, and the send intent is pinned to
		// it when present; the older path uses an sms: view intent with an sms_body extra instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(dashboardActivity);

			final Intent sendIntent = new Intent(Intent.ACTION_SEND);

			sendIntent.setData(Uri.parse("sms:"));
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, formatGetReferralResponse(getReferralResponse));
			if (defaultSmsApp != null)
			{
				sendIntent.setPackage(defaultSmsApp);
			}

			startActivity(dashboardActivity, Intent.createChooser(sendIntent, "Choose an SMS client:"));
		}
		else
		{
			final Intent sendIntent = new Intent(Intent.ACTION_VIEW);

			sendIntent.setData(Uri.parse("sms:"));
			sendIntent.putExtra("sms_body", formatGetReferralResponse(getReferralResponse));

			startActivity(dashboardActivity, Intent.createChooser(sendIntent, "Choose an SMS client:"));
		}
	}

	public static void handleMoreFriends(final DashboardActivity dashboardActivity, final GetReferralResponse getReferralResponse)
	{
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, formatGetReferralResponse(getReferralResponse));
		// The subject falls back to a fixed promotional line when the response has an empty or
		// missing title.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(getReferralResponse.getReferTitle()) ? "Enter to win up to $10,000 instantly!" : getReferralResponse.getReferTitle());
		shareIntent.setType("text/plain");

		startActivity(dashboardActivity, Intent.createChooser(shareIntent, "Choose an Application:"));
	}

	public static String formatGetReferralResponse(GetReferralResponse getReferralResponse)
	{
		return formatGetReferralResponse(getReferralResponse.getReferMessage(), getReferralResponse.getReferURL());
	}

	public static String formatGetReferralResponse(SocialShareContent content)
	{
		return formatGetReferralResponse(content.getReferMessage(), content.getReferUrl());
	}

	/**
	 * Joins with one space, e.g. message Join me and URL abc give Join me abc; a null part prints
	 * as the text null.
	 */
	private static String formatGetReferralResponse(String referMessage, String referURL)
	{
		return String.format(Locale.US, "%s %s", referMessage, referURL);
	}

	/**
	 * Requests opportunities for the REFER view and forwards success or failure only when
	 * NetworkCallback.isCanceled(fragment) is false at delivery time.
	 */
	public static void getOpportunities(final GarrolinBaseFragment fragment, final NetworkCallback<ProfileOpportunitiesResponse> networkResponseListener)
	{
		ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.REFER.toString(), new NetworkCallback<ProfileOpportunitiesResponse>()
		{
			@Override
			public void onSuccess(final ProfileOpportunitiesResponse response)
			{
				if (!NetworkCallback.isCanceled(fragment))
				{
					networkResponseListener.onSuccess(response);
				}
			}

			@Override
			public void onFailure(final NetworkError error)
			{
				if (!NetworkCallback.isCanceled(fragment))
				{
					networkResponseListener.onFailure(error);
				}
			}
		});
	}

	public static void getReferralLink(final GarrolinBaseFragment fragment, final Opportunity opportunity, final String refChannel, final NetworkCallback<GetReferralResponse> networkResponseListener)
	{
		// A null opportunity sends an empty id instead of throwing.
		ClientContent.INSTANCE.getReferralLink(opportunity == null ? "" : opportunity.getOppId(), refChannel, new NetworkCallback<GetReferralResponse>()
		{
			@Override
			public void onSuccess(GetReferralResponse getReferralResponse)
			{
				if (!NetworkCallback.isCanceled(fragment))
				{
					networkResponseListener.onSuccess(getReferralResponse);
				}
			}

			@Override
			public void onFailure(NetworkError error)
			{
				if (!NetworkCallback.isCanceled(fragment))
				{
					networkResponseListener.onFailure(error);
				}
			}
		});
	}

	/**
	 * Returns false instead of throwing when no app handles the intent; other exceptions still
	 * propagate.
	 */
	public static boolean startActivity(Activity activity, Intent intent)
	{
		try
		{
			activity.startActivity(intent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Like startActivity, but passes a request code so the result comes back through
	 * onActivityResult.
	 */
	public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode)
	{
		try
		{
			activity.startActivityForResult(intent, requestCode);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
