/*
 * Wraps the Facebook SDK for login, link sharing and Graph requests about the current user and
 * their friends, and maps the SDK callbacks onto one FacebookCallbackListener. A lazily created
 * singleton owns one static CallbackManager that login and share callbacks register on, so the
 * host activity must forward its results to onActivityResult for those callbacks to fire.
 * doFacebookLogin asks for all four read permissions unless the current token already holds them.
 * On cancel or error it still reports success if email and public_profile were granted. Graph
 * requests run only with a current access token and turn the JSON they get back into SocialUser
 * objects.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUtils
{
	private final String TAG = FacebookUtils.class.getSimpleName();

	//**********************************************************************************************
	//***** ENUMS
	//**********************************************************************************************
	private enum GraphUser
	{
		ID("id"), BIRTHDAY("birthday"), EMAIL("email"), FIRST_NAME("first_name"), GENDER("gender"), LAST_NAME("last_name"), MIDDLE_NAME("middle_name"), NAME("name"), NAME_FORMAT("name_format"), PICTURE("picture"), SHORT_NAME("short_name");

		final String property;

		GraphUser(final String property) {
			this.property = property;
		}

		@Override
		public String toString() {
			return this.property;
		}

		/**
		 * Joins all eleven properties with commas, in declaration order, into the field list sent
		 * with Graph requests; the result begins "id,birthday,email,first_name".
		 */
		public static String getFieldsString() {
			return String.format(
				Locale.US,
				"%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
				ID.property,
				BIRTHDAY.property,
				EMAIL.property,
				FIRST_NAME.property,
				GENDER.property,
				LAST_NAME.property,
				MIDDLE_NAME.property,
				NAME.property,
				NAME_FORMAT.property,
				PICTURE.property,
				SHORT_NAME.property
			);
		}

		/**
		 * Puts that list under the "fields" key, the parameter bundle that doMeRequest and
		 * doMyFriendsRequest both send.
		 */
		public static Bundle getFieldsBundle() {
			Bundle fields = new Bundle();
			fields.putString("fields", getFieldsString());
			return fields;
		}
	}

	private enum Permissions
	{
		/* Default Permissions */
		EMAIL("email"),
		PUBLIC_PROFILE("public_profile"),

		/* Read Permissions */
		USER_BIRTHDAY("user_birthday"),
		USER_GENDER("user_gender");

		private final String permission;

		Permissions(String permission) {
			this.permission = permission;
		}

		@Override
		public String toString() {
			return this.permission;
		}

		/**
		 * Returns all four permissions. Login asks for this set, and hasReadPermissions(true,
		 * true, true) checks for it.
		 */
		public static List<String> getReadPermissions() {
			return Arrays.asList(EMAIL.toString(), PUBLIC_PROFILE.toString(), USER_BIRTHDAY.toString(), USER_GENDER.toString());
		}
	}

	//**********************************************************************************************
	//***** MEMBERS VARIABLES
	//**********************************************************************************************
	private static final String PUBLISH_ACTIONS = "publish_actions";
	/**
	 * Every login and share callback registers on this manager. It is created in the private
	 * constructor, so it stays null until getInstance has run once.
	 */
	private static CallbackManager mCallbackManager;
	private static FacebookUtils mInstance;

	//**********************************************************************************************
	//***** METHODS
	//**********************************************************************************************
	private FacebookUtils() {
		mCallbackManager = CallbackManager.Factory.create();
	}

	/**
	 * Creates the instance under the class lock, so concurrent first calls still build only one
	 * CallbackManager.
	 */
	public static FacebookUtils getInstance() {
		synchronized (FacebookUtils.class) {
			if (mInstance == null) {
				mInstance = new FacebookUtils();
			}
			return mInstance;
		}
	}

	/**
	 * Passes an activity result to the shared CallbackManager, which hands it to the login or
	 * share callback registered there; the return value says whether the SDK handled it.
	 */
	public final boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		boolean facebookActivityResult = mCallbackManager.onActivityResult(requestCode, resultCode, data);
		JRGLog.d(TAG, String.format(Locale.US, "facebookActivityResult = %b", facebookActivityResult));
		return facebookActivityResult;
	}

	/**
	 * Maps each SDK login outcome onto the matching listener method and logs it.
	 */
	private FacebookCallback<LoginResult> getLoginCallbackFromCallbackListener(final FacebookCallbackListener facebookCallbackListener) {
		return new FacebookCallback<LoginResult>()
		{
			@Override
			public final void onSuccess(LoginResult loginResult) {
				JRGLog.d(TAG, String.format(Locale.US, "FacebookCallback onSuccess(%s)", loginResult.toString()));
				facebookCallbackListener.onLoginSuccess(loginResult);
			}

			@Override
			public final void onCancel() {
				JRGLog.d(TAG, "FacebookCallback onCancel()");
				facebookCallbackListener.onLoginCancel();
			}

			@Override
			public final void onError(FacebookException error) {
				JRGLog.d(TAG, String.format(Locale.US, "FacebookCallback onError(%s)", error.toString()));
				facebookCallbackListener.onLoginError(error);
			}
		};
	}

	/**
	 * Logged in here means only that a current access token exists, whatever permissions it holds.
	 */
	public boolean isLoggedIn() {
		return AccessToken.getCurrentAccessToken() != null;
	}

	public final void doFacebookLogin(final Activity activity, final FacebookCallbackListener facebookCallbackListener)
	{
		JRGLog.d(TAG, "doFacebookLogin()");
		requestPermissions(activity, getLoginCallbackFromCallbackListener(facebookCallbackListener));
	}

	public final void doFacebookLogout()
	{
		JRGLog.d(TAG, "doFacebookLogout()");
		LoginManager.getInstance().logOut();
	}

	/**
	 * When all three flags are true, the token must hold all four read permissions. Otherwise
	 * email and public_profile are always required, and birthday and gender are added per flag:
	 * (true, false, false) checks email, public_profile and user_birthday. The friends flag
	 * matters only in the all-true case. A missing token gives false.
	 */
	public final boolean hasReadPermissions(boolean userBirthdayPermissionRequired, boolean userFriendsPermissionRequired, boolean userGenderPermissionRequired)
	{
		AccessToken accessToken = AccessToken.getCurrentAccessToken();

		if (userBirthdayPermissionRequired && userFriendsPermissionRequired && userGenderPermissionRequired) {
			return accessToken != null && accessToken.getPermissions().containsAll(Permissions.getReadPermissions());
		}

		List<String> permissions = new ArrayList<>(Arrays.asList(Permissions.EMAIL.toString(), Permissions.PUBLIC_PROFILE.toString()));
		if (userBirthdayPermissionRequired) {
			permissions.add(Permissions.USER_BIRTHDAY.toString());
		}
		if (userGenderPermissionRequired) {
			permissions.add(Permissions.USER_GENDER.toString());
		}
		return accessToken != null && accessToken.getPermissions().containsAll(permissions);
	}

	/**
	 * Open Graph posts need publish_actions on the current token.
	 */
	public final boolean hasPublishPermissions()
	{
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null && accessToken.getPermissions().contains(PUBLISH_ACTIONS);
	}

	/**
	 * Initializes the Facebook SDK for the application, with its debug output on or off.
	 */
	public final void sdkInitialize(final boolean isDebugEnabled)
	{
		FacebookSdk.setIsDebugEnabled(isDebugEnabled);
		FacebookSdk.sdkInitialize(GarrolinCore.getInstance());
	}

	public final boolean hasRequiredPermissions()
	{
		// We at least need EMAIL and PUBLIC_PROFILE
		return AccessToken.getCurrentAccessToken() != null && hasReadPermissions(false, false, false);
	}

	private void requestReadPermissions(final Activity activity, final FacebookCallback<LoginResult> loginResultFacebookCallback) {
		// Starts a login only when one of the four permissions is missing. The outcome arrives
		// later through onActivityResult and the callback registered here.
		if (!hasReadPermissions(true, true, true)) {
			LoginManager.getInstance().registerCallback(mCallbackManager, loginResultFacebookCallback);
			LoginManager.getInstance().logInWithReadPermissions(activity, Permissions.getReadPermissions());
		}
	}

	private void requestPermissions(final Activity activity, final FacebookCallback<LoginResult> facebookCallback)
	{
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Otherwise the current token is reported at once as a login success. This branch implies
		// a non-null token, because hasReadPermissions returns false without one.
		if (!hasReadPermissions(true, true, true)) {
			requestReadPermissions(activity, getReadLoginResultFacebookCallback(activity, facebookCallback));
		}
		else {
			facebookCallback.onSuccess(new LoginResult(accessToken, accessToken.getPermissions(), accessToken.getDeclinedPermissions()));
		}
	}

	/**
	 * Wraps the caller's callback for the read-permission login. On success it passes the result
	 * on once email and public_profile are held; if not, it starts the login again with this same
	 * wrapper. The dialog therefore repeats until those two are granted or the user cancels or
	 * hits an error.
	 */
	private FacebookCallback<LoginResult> getReadLoginResultFacebookCallback(final Activity activity, final FacebookCallback<LoginResult> facebookCallback)
	{
		return new FacebookCallback<LoginResult>()
		{
			@Override
			public void onSuccess(LoginResult loginResult) {
				JRGLog.d(TAG, String.format(Locale.US, "FacebookCallback onSuccess(%s)", loginResult.toString()));

				if (!hasReadPermissions(false, false, false)) {
					requestReadPermissions(activity, this);
				}
				else {
					facebookCallback.onSuccess(loginResult);
				}
			}

			@Override
			public void onCancel() {
				JRGLog.d(TAG, "FacebookCallback onCancel()");
				onCancelLoginRequest(facebookCallback);
			}

			@Override
			public void onError(FacebookException exception) {
				JRGLog.d(TAG, String.format(Locale.US, "FacebookCallback onError(%s)", exception.toString()));
				onErrorLoginRequest(exception, facebookCallback);
			}
		};
	}

	/**
	 * A cancelled dialog still counts as success when the token already has email and
	 * public_profile, for example when only birthday or gender was declined.
	 */
	private void onCancelLoginRequest(final FacebookCallback<LoginResult> facebookCallback)
	{
		if (hasRequiredPermissions()) {
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			facebookCallback.onSuccess(new LoginResult(accessToken, accessToken.getPermissions(), accessToken.getDeclinedPermissions()));
		}
		else {
			facebookCallback.onCancel();
		}
	}

	/**
	 * Errors get the same fallback: the error is passed on only when email or public_profile is
	 * missing.
	 */
	private void onErrorLoginRequest(final FacebookException exception, final FacebookCallback<LoginResult> facebookCallback)
	{
		if (hasRequiredPermissions()) {
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			facebookCallback.onSuccess(new LoginResult(accessToken, accessToken.getPermissions(), accessToken.getDeclinedPermissions()));
		}
		else {
			facebookCallback.onError(exception);
		}
	}

	/**
	 * Maps each SDK share outcome onto the matching listener method and logs it.
	 */
	private FacebookCallback<Sharer.Result> getShareCallbackFromCallbackListener(final FacebookCallbackListener facebookCallbackListener)
	{
		return new FacebookCallback<Sharer.Result>()
		{
			@Override
			public final void onSuccess(Sharer.Result shareResult) {
				JRGLog.d(TAG, String.format(Locale.US, "FacebookCallback onSuccess(%s)", shareResult.toString()));
				facebookCallbackListener.onShareSuccess(shareResult);
			}

			@Override
			public final void onCancel() {
				JRGLog.d(TAG, "FacebookCallback onCancel()");
				facebookCallbackListener.onShareCancel();
			}

			@Override
			public final void onError(FacebookException error) {
				JRGLog.d(TAG, String.format(Locale.US, "FacebookCallback onError(%s)", error.toString()));
				facebookCallbackListener.onShareError(error);
			}
		};
	}

	private void doFacebookShare(final Activity activity, final String url, final FacebookCallback<Sharer.Result> facebookCallback)
	{
		// If the dialog cannot show link content at all, or cannot show this link, nothing appears
		// and no callback fires.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent shareLinkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();

			ShareDialog shareDialog = new ShareDialog(activity);
			shareDialog.registerCallback(mCallbackManager, facebookCallback);
			if (shareDialog.canShow(shareLinkContent)) {
				shareDialog.show(shareLinkContent);
			}
		}
	}

	public final void doFacebookShare(final Activity activity, final String url, final FacebookCallbackListener facebookCallbackListener)
	{
		doFacebookShare(activity, url, getShareCallbackFromCallbackListener(facebookCallbackListener));
	}

	/**
	 * Without a current token no request is made and the listener hears nothing. A null response
	 * also produces no callback.
	 */
	public final void doMeRequest(final FacebookCallbackListener facebookCallback)
	{
		if (isLoggedIn()) {
			final GraphRequest meRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "me", GraphUser.getFieldsBundle(), HttpMethod.GET, new GraphRequest.Callback()
			{
				@Override
				public void onCompleted(final GraphResponse response) {
					if (response != null) {
						try {
							// A parse failure is printed and onMeRequestComplete is called with
							// an empty user for that response.
							final SocialUser user = buildSocialUserFromFacebookInfo(response.getJSONObject());
							facebookCallback.onMeRequestComplete(user);
						}
						catch (Exception e) {
							e.printStackTrace();
							facebookCallback.onMeRequestComplete(new SocialUser());
						}
					}
				}
			});
			meRequest.executeAsync();
		}
	}

	public final void doMyFriendsRequest(final FacebookCallbackListener facebookCallback)
	{
		if (isLoggedIn()) {
			// Uses the same guards as doMeRequest. The response is read as an object whose "data"
			// array holds one user object per friend.
			final GraphRequest friendsRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "me/friends", GraphUser.getFieldsBundle(), HttpMethod.GET, new GraphRequest.Callback()
			{
				@Override
				public final void onCompleted(final GraphResponse response) {
					if (response != null) {
						try {
							// Flatten Facebook friends into SocialUsers
							final List<SocialUser> users = new ArrayList<>();
							// A missing "data" array reports an empty list to the callback. A single
							// friend that fails to parse is dropped and the rest are still delivered.
							final JSONArray friends = response.getJSONObject().getJSONArray("data");
							for (int i = 0; i < friends.length(); i++) {
								try {
									users.add(buildSocialUserFromFacebookInfo(friends.getJSONObject(i)));
								}
								catch (Exception e) {
									e.printStackTrace();
								}
							}
							facebookCallback.onMyFriendsRequestComplete(users);
						}
						catch (Exception e) {
							e.printStackTrace();
							facebookCallback.onMyFriendsRequestComplete(new ArrayList<>());
						}
					}
				}
			});
			friendsRequest.executeAsync();
		}
	}

	/**
	 * Copies six fields into a new SocialUser and uses "" for any key the object lacks; other
	 * requested fields, such as picture, are not read. A JSONException part way through is
	 * printed, and the partly filled user is still returned.
	 */
	private SocialUser buildSocialUserFromFacebookInfo(final JSONObject fbObj)
	{
		final SocialUser user = new SocialUser();
		try {
			user.setUid(fbObj.has(GraphUser.ID.toString()) ? fbObj.getString(GraphUser.ID.toString()) : "");
			user.setFirstName(fbObj.has(GraphUser.FIRST_NAME.toString()) ? fbObj.getString(GraphUser.FIRST_NAME.toString()) : "");
			user.setLastName(fbObj.has(GraphUser.LAST_NAME.toString()) ? fbObj.getString(GraphUser.LAST_NAME.toString()) : "");
			user.setBirthday(fbObj.has(GraphUser.BIRTHDAY.toString()) ? fbObj.getString(GraphUser.BIRTHDAY.toString()) : "");
			user.setGender(fbObj.has(GraphUser.GENDER.toString()) ? fbObj.getString(GraphUser.GENDER.toString()) : "");
			user.setEmail(fbObj.has(GraphUser.EMAIL.toString()) ? fbObj.getString(GraphUser.EMAIL.toString()) : "");
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}

	//**********************************************************************************************
	//***** CALLBACKS
	//**********************************************************************************************
	public interface FacebookCallbackListener
	{
		/**
		 * A login success can also arrive synchronously from doFacebookLogin, when the token
		 * already holds all four read permissions.
		 */
		void onLoginSuccess(LoginResult loginResult);
		void onLoginCancel();
		void onLoginError(FacebookException error);
		void onShareSuccess(Sharer.Result shareResult);
		void onShareCancel();
		void onShareError(FacebookException error);
		void onMeRequestComplete(final SocialUser socialUser);
		void onMyFriendsRequestComplete(final List<SocialUser> socialUserFriends);
	}
}
