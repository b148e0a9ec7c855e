/*
 * Shows the user's notification settings as a two-level tree of checkboxes and saves their
 * choices. Settings come from the local database when it has them, otherwise from a network
 * request with a retry dialog on failure. Either way generateViews builds one CustomCheckBox per
 * setting, tagged with that setting object, and layoutViews adds them to the container in list
 * order. parentClicked and childClicked keep the tree consistent: checking a parent clears the
 * other groups, and a parent is checked when all its children become checked and unchecked when
 * any of them is. On save, updateStates copies each checkbox into its tagged setting; the list is
 * then stored locally, passed to AppboyUtils and sent to the server.
 */
package com.garrolin.scratch;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.PushSettingsResponse;
import com.melbevo.garrolin.core.core.models.NotificationSetting;
import com.melbevo.garrolin.core.core.ui.CustomCheckBox;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.sdk.appboy.AppboyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Settings_NotificationsActivity extends GarrolinBaseFragmentActivity
{
	/**
	 * Process-wide counter behind generateViewId; because it is static, ids keep increasing across
	 * instances of this activity.
	 */
	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
	private final int ACTIONBAR = R.layout.action_bar_settings_notifications;
	/**
	 * Settings in display order; parents have a null getParent(), and children hold their parent's
	 * variable name.
	 */
	private List<NotificationSetting> settingsList = new ArrayList<>();
	/**
	 * One checkbox per entry of settingsList, in the same order; every lookup of a setting's view
	 * scans this list.
	 */
	private List<CustomCheckBox> generatedViews = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_notifications);
		final ActionBar actionBar = getActionBar();
		// Places the custom action bar view vertically centered at the right and enables the up
		// arrow, which onOptionsItemSelected handles.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL| Gravity.RIGHT);

		if (actionBar != null)
		{
			actionBar.setCustomView(LayoutInflater.from(this).inflate(ACTIONBAR,null),lp);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		final ProgressBar cloverLoader = (ProgressBar) findViewById(R.id.in_line_loader);
		TextView saveButton = (TextView) findViewById(R.id.notification_save);

		// A new instance starts with an empty list, so this path loads the settings; the else
		// branch builds views from whatever the list already holds.
		if(EmptyUtils.isListEmpty(settingsList))
		{
			getNotificationSettings(cloverLoader);
		}
		else
		{
			cloverLoader.setVisibility(View.GONE);
			generateViews();
			layoutViews();
		}

		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Must run before notificationsOn, which reads the setting objects rather than the
				// checkboxes.
				updateStates();

				// At least one setting, parent or child, must be on; otherwise nothing is stored
				// or sent.
				if (notificationsOn())
				{
					// The list is stored locally before the server answers, so a failed request
					// still leaves the new choices in the database.
					GarrolinCore.getGarrolinDBInstance().setNotificationSettings(settingsList);
					AppboyUtils.setNotificationsSettings();
					ClientContent.INSTANCE.updateNotificationSettings(settingsList, new NetworkCallback<PushSettingsResponse>() {

						@Override
						public void onSuccess(PushSettingsResponse notificationSetting)
						{
							// Skips UI work once NetworkCallback.isCanceled reports the activity
							// as no longer usable.
							if(!NetworkCallback.isCanceled(Settings_NotificationsActivity.this))
							{
								dismissSpinningCloverDialog();

								GarrolinDialog.showBasicOneButtonDialog(Settings_NotificationsActivity.this,
										"Your notification settings have been updated, we'll be in touch. \uD83D\uDE01",
										GarrolinDialog.DISMISS_ON_PRESS);
							}
						}

						@Override
						public void onFailure(NetworkError error)
						{
							if(!NetworkCallback.isCanceled(Settings_NotificationsActivity.this))
							{
								dismissSpinningCloverDialog();

								GarrolinDialog.showBasicOneButtonDialog(Settings_NotificationsActivity.this,
										error.errorMessage,
										GarrolinDialog.DISMISS_ON_PRESS);
							}
						}
					});
				}
				else
				{
					GarrolinDialog.showBasicOneButtonDialog(Settings_NotificationsActivity.this,
							"Aww, come on. Pick one at least. \uD83D\uDE15",
							GarrolinDialog.DISMISS_ON_PRESS);
				}
			}
		});
	}

	/**
	 * Click handler for a parent checkbox, reading its new state. Checking it unchecks every other
	 * parent together with their children, then checks all of its own children. Unchecking it
	 * unchecks only its own children and leaves other groups as they are.
	 */
	public void parentClicked(View view)
	{
		CustomCheckBox parentView = (CustomCheckBox)view;
		NotificationSetting ns = (NotificationSetting)parentView.getTag();
		List<NotificationSetting> children = getChildrenSettings(ns);

		List<NotificationSetting> otherParents = getAllOtherParents(ns);

		if(parentView.isChecked())
		{
			for(NotificationSetting parent : otherParents)
			{
				getAssociatedView(parent).setChecked(false);

				List<NotificationSetting> otherChildren = getChildrenSettings(parent);

				for(NotificationSetting otherChild : otherChildren)
				{
					getAssociatedView(otherChild).setChecked(false);
				}
			}

			for(NotificationSetting child : children)
			{
				getAssociatedView(child).setChecked(true);
			}
		}
		else
		{
			for(NotificationSetting child : children)
			{
				getAssociatedView(child).setChecked(false);
			}
		}
	}

	/**
	 * Click handler for a child checkbox. Checking it checks its parent only if every sibling is
	 * also checked, or if it has none; in that case it also unchecks any other checked parent and
	 * that parent's children. Otherwise, and whenever the child is unchecked, the parent is
	 * unchecked. Example: with children A and B of P, checking A while B is off leaves P off;
	 * checking B next finds A on and checks P.
	 */
	public void childClicked(View view)
	{
		CustomCheckBox childView = (CustomCheckBox)view;

		NotificationSetting ns = (NotificationSetting)childView.getTag();

		boolean allChildrenChecked = true;

		if(childView.isChecked())
		{
			// An empty sibling list leaves allChildrenChecked true, so an only child checks its
			// parent.
			if(!EmptyUtils.isListEmpty(getSiblings(ns)))
			{
				List<NotificationSetting> siblings = getSiblings(ns);

				for(NotificationSetting sibling : siblings)
				{
					// Stops at the first unchecked sibling; the else branch only reasserts true.
					if(getAssociatedView(sibling).isChecked() == false)
					{
						allChildrenChecked = false;
						break;
					}
					else if(getAssociatedView(sibling).isChecked() == true)
					{
						allChildrenChecked = true;
					}
				}
			}

			if(allChildrenChecked)
			{
				getAssociatedView(getParentSetting(ns)).setChecked(true);

				List<NotificationSetting> otherParents = getAllOtherParents(getParentSetting(ns));

				for(NotificationSetting otherParent : otherParents)
				{
					if(getAssociatedView(otherParent).isChecked())
					{
						getAssociatedView(otherParent).setChecked(false);

						List<NotificationSetting> otherChildren = getChildrenSettings(otherParent);

						for(NotificationSetting otherChild : otherChildren)
						{
							getAssociatedView(otherChild).setChecked(false);
						}
					}
				}
			}
			else
			{
				getAssociatedView(getParentSetting(ns)).setChecked(false);
			}
		}
		else
		{
			getAssociatedView(getParentSetting(ns)).setChecked(false);
		}
	}

	/**
	 * Rebuilds generatedViews in settingsList order; parents and children differ only in the
	 * layout they inflate.
	 */
	private void generateViews()
	{
		generatedViews = new ArrayList<>();

		for(NotificationSetting setting : settingsList)
		{
			if(setting.getParent() == null)
			{
				CustomCheckBox parentView = (CustomCheckBox)View.inflate(this, R.layout.notification_setting_parent, null);
				parentView.setId(generateViewId());
				// The tag is the setting object itself, so updateStates writes back into the same
				// objects that settingsList holds.
				parentView.setTag(setting);
				parentView.setText(setting.getDisplayName());
				parentView.setChecked(setting.getState());
				generatedViews.add(parentView);
			}
			else
			{
				CustomCheckBox childView = (CustomCheckBox)View.inflate(this, R.layout.notification_setting_child, null);
				childView.setId(generateViewId());
				childView.setTag(setting);
				childView.setText(setting.getDisplayName());
				childView.setChecked(setting.getState());
				generatedViews.add(childView);
			}
		}
	}

	private void layoutViews()
	{
		LinearLayout rootView = (LinearLayout)findViewById(R.id.notification_settings_container);

		DisplayMetrics metrics = this.getResources().getDisplayMetrics();

		// Views are appended in list order, so a child appears under whichever parent precedes it
		// in settingsList, and only the left indent shows nesting. Margins are dp scaled by
		// density: at density 2.0 a parent is indented 180 px and a child 220 px.
		for(CustomCheckBox view : generatedViews)
		{
			NotificationSetting ns = (NotificationSetting)view.getTag();

			if(ns.getParent() == null)
			{
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = (int)(90 * metrics.density);
				lp.bottomMargin = (int)(10 * metrics.density);
				lp.gravity = Gravity.TOP;

				if(view != null)
				{
					rootView.addView(view, lp);
				}
			}
			else
			{
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = (int)(110 * metrics.density);
				lp.bottomMargin = (int)(8 * metrics.density);

				if(view != null)
				{
					rootView.addView(view, lp);
				}
			}
		}
	}

	/**
	 * Collects settings that share child's parent name, excluding child itself by variable name;
	 * child must have a non-null parent, since equals is called on it.
	 */
	private List<NotificationSetting> getSiblings(NotificationSetting child)
	{
		List<NotificationSetting> siblings = new ArrayList<>();

		for(NotificationSetting setting : settingsList)
		{
			if(child.getParent().equals(setting.getParent())
					&& !child.getVariableName().equals(setting.getVariableName()))
			{
				siblings.add(setting);
			}
		}

		return siblings;
	}

	/**
	 * Returns the last setting whose variable name matches child's parent, or a newly constructed
	 * NotificationSetting when none does.
	 */
	private NotificationSetting getParentSetting(NotificationSetting child)
	{
		NotificationSetting parentSettings = new NotificationSetting();

		for(NotificationSetting setting : settingsList)
		{
			if(setting.getVariableName().equals(child.getParent()))
			{
				parentSettings = setting;
			}
		}

		return parentSettings;
	}

	/**
	 * Collects, in list order, the settings whose parent name equals this setting's variable name.
	 */
	private List<NotificationSetting> getChildrenSettings(NotificationSetting parent)
	{
		List<NotificationSetting> childrenSettings = new ArrayList<>();

		for(NotificationSetting setting : settingsList)
		{
			if(parent.getVariableName().equals(setting.getParent()))
			{
				childrenSettings.add(setting);
			}
		}

		return childrenSettings;
	}

	/**
	 * Linear scan matching by variable name; the last match wins, and null is returned when no
	 * checkbox carries that name.
	 */
	private CustomCheckBox getAssociatedView(NotificationSetting setting)
	{
		CustomCheckBox associatedView = null;

		for(CustomCheckBox cb : generatedViews)
		{
			if(((NotificationSetting)cb.getTag()).getVariableName().equals(setting.getVariableName()))
			{
				associatedView = cb;
			}
		}

		return associatedView;
	}

	/**
	 * Reads the model states, not the checkboxes, and stops at the first setting that is on.
	 */
	private boolean notificationsOn()
	{
		boolean on = false;

		for(NotificationSetting setting : settingsList)
		{
			if(setting.getState())
			{
				on = true;
				break;
			}
		}

		return on;
	}

	/**
	 * Returns every top-level setting except the one with selectedParent's variable name.
	 */
	private List<NotificationSetting> getAllOtherParents(NotificationSetting selectedParent)
	{
		List<NotificationSetting> parents = new ArrayList<>();

		for(NotificationSetting setting : settingsList)
		{
			if(setting.getParent() == null && !setting.getVariableName().equals(selectedParent.getVariableName()))
			{
				parents.add(setting);
			}
		}

		return parents;
	}

	/**
	 * Writes each checkbox's checked state into the setting in its tag.
	 */
	private void updateStates()
	{
		for(CustomCheckBox view : generatedViews)
		{
			if(view.isChecked())
			{
				((NotificationSetting)view.getTag()).setState(true);
			}
			else
			{
				((NotificationSetting)view.getTag()).setState(false);
			}
		}
	}

	/**
	 * Hands out the current counter value and advances it with compareAndSet, retrying if another
	 * thread changed the value in between. Ids stay within 1..0x00FFFFFF: when the counter holds
	 * 0x00FFFFFF, that value is returned and the counter is set to 1.
	 */
	private int generateViewId()
	{
		for (;;) {
			final int result = sNextGeneratedId.get();
			int newValue = result + 1;

			if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.

			if (sNextGeneratedId.compareAndSet(result, newValue))
			{
				return result;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;
		// Up closes the activity with no transition animation; other items go to the superclass.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			overridePendingTransition(0, 0);
			handled = true;
		}
		else
		{
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Passing 0, 0 suppresses the exit animation, matching the up-arrow path.
		overridePendingTransition(0, 0);
	}

	/**
	 * Uses the database copy when it is non-null, replacing settingsList with it; otherwise it
	 * requests the settings over the network, passing settingsList. On success the views are built
	 * from settingsList, not from the response object. On failure a Retry button calls this method
	 * again, so each retry checks the database first.
	 */
	private void getNotificationSettings(final ProgressBar cloverLoader)
	{
		if(GarrolinCore.getGarrolinDBInstance().getNotificationSettings() == null)
		{
			ClientContent.INSTANCE.getNotificationSettings(settingsList, new NetworkCallback<PushSettingsResponse>() {
				@Override
				public void onSuccess(PushSettingsResponse notificationSettingResponse)
				{
					cloverLoader.setVisibility(View.GONE);
					generateViews();
					layoutViews();
				}

				@Override
				public void onFailure(NetworkError error)
				{
					// No dialog is shown for an activity that is finishing or already destroyed.
					if(isFinishing() || isDestroyed())
					{
						return;
					}
					GarrolinDialog.showBasicOneButtonDialog(
							Settings_NotificationsActivity.this,
							"Something went wrong communicating with our servers. Please try again.",
							"Retry",
							new GarrolinDialog.GarrolinDialogOnClickListener() {
								@Override
								public void onPositiveClick(final GarrolinDialog.CustomDialog customDialog) {
									if(!NetworkCallback.isCanceled(Settings_NotificationsActivity.this)) {
										if (customDialog != null) {
											customDialog.dismiss();
										}
										getNotificationSettings(cloverLoader);
									}
								}

								@Override
								public void onNegativeClick(final GarrolinDialog.CustomDialog customDialog) {
									if(!NetworkCallback.isCanceled(Settings_NotificationsActivity.this) && customDialog != null) {
										customDialog.dismiss();
									}
								}
							});
				}
			});
		}
		else
		{
			settingsList = GarrolinCore.getGarrolinDBInstance().getNotificationSettings();
			cloverLoader.setVisibility(View.GONE);
			generateViews();
			layoutViews();
		}
	}
}
