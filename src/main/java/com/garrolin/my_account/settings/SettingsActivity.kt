/*
 * Hosts the settings screen: a menu list beside a navigation host, with each menu choice routed to
 * a destination that depends on whether the stored user profile is registered. Profile LiveData
 * from the view model sets the cached registration flag, the menu's active state, the shown
 * destination and the support and version labels. Updated profile data re-routes the highlighted
 * menu item when the registration status flips. Navigation changes, heard only between onResume
 * and onPause, move the menu highlight so it follows back navigation as well as clicks.
 */
package com.garrolin.my_account.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper
import com.melbevo.garrolin.core.core.base.BaseActivity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.utils.JRGLog
import com.melbevo.garrolin.core.utils.JRGLogMessages
import com.garrolin.my_account.change_password.SettingsChangePasswordFragment
import com.garrolin.scratch.RegisterLoginActivity
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.ActivitySettingsBinding

/**
 * Listens to the NavController so the menu's selected position can follow every destination
 * change.
 */
class SettingsActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    private val TAG = SettingsActivity::class.java.simpleName
    private lateinit var binding: ActivitySettingsBinding
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var menuAdapter: SettingsMenuAdapter
    private lateinit var navController: NavController
    /**
     * Cached registration status, starting false and written by both profile observers;
     * handleRedirectionNavigation reads it to choose between the full set of destinations and the
     * register prompt.
     */
    private var isRegistered: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looked up only after setContentView, because the nav host fragment lives in the inflated
        // layout.
        navController =
            Navigation.findNavController(this, R.id.settings_nav_host_fragment)

        viewModelFactory.let { factory ->
            settingsViewModel = ViewModelProvider(
                this,
                factory
            ).get(SettingsViewModel::class.java)
        }

        // Menu clicks are routed through onSettingsMenuItemClick into the same redirection logic
        // used after a registration change.
        menuAdapter = SettingsMenuAdapter(this::onSettingsMenuItemClick, applicationContext)

        binding.settingsMenu.adapter = menuAdapter

        // Both calls come after the adapter and nav controller are assigned, since the observers
        // use each of them as soon as data arrives.
        initViews()
        observeViewModel()

        // Tracker: Event - Settings View
        settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_VIEW.toString())
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener also reports the current destination, so the menu highlight resyncs
        // with whatever is showing when the screen returns.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onPause() {
        navController.removeOnDestinationChangedListener(this)
        super.onPause()
    }

    /**
     * Result codes RESULT_LOGIN and RESULT_REGISTER both refresh the profile. Every result is then
     * passed to each fragment and to their direct children, one level deep only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RegisterLoginActivity.RESULT_LOGIN) {
            settingsViewModel.getUpdatedUserProfile()
        }
        if (resultCode == RegisterLoginActivity.RESULT_REGISTER) {
            settingsViewModel.getUpdatedUserProfile()
        }
        // Fragments nested two levels or deeper inside a child fragment do not receive the result
        // from this loop.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
            val childFragmentManager = fragment.childFragmentManager
            for (childFragment in childFragmentManager.fragments) {
                childFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // On the change password screen the fragment decides first: back proceeds only when its
        // onBackPressed returns true, and nothing happens if there is no primary navigation
        // fragment.
        if (navController.currentDestination?.id == R.id.settingsChangePasswordFragment) {
            // Relies on the first fragment in the support manager being the NavHostFragment; any
            // other fragment there makes this cast throw.
            val fragment = supportFragmentManager.fragments[0] as NavHostFragment
            val fragmentManager = fragment.childFragmentManager
            val primaryNavigationFragment = fragmentManager.primaryNavigationFragment
            if (primaryNavigationFragment != null) {
                val changePasswordFragment =
                    primaryNavigationFragment as SettingsChangePasswordFragment
                if (changePasswordFragment.onBackPressed()) {
                    // The destination id is captured so a pop that lands on the same destination
                    // can be followed by a second pop.
                    val startDestId = navController.currentDestination?.id
                    super.onBackPressed()
                    if (startDestId == navController.currentDestination?.id) {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            // Example: two profile emissions each navigate to settingsAccountHistoryFragment,
            // stacking it twice; one pop still shows account history, so the id matches and back
            // runs again.
            val startDestId = navController.currentDestination?.id
            super.onBackPressed()
            if (startDestId == navController.currentDestination?.id) {
                super.onBackPressed()
            }
        }
    }

    override fun finish() {
        try {
            // Hides the keyboard before closing; any exception is printed and ignored so finish
            // always completes.
            Utils.hideKeypad(this, binding.constraintLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.finish()
    }

    override fun observeViewModel() {
        settingsViewModel.userProfileLiveData.observe(
            this, Observer<UserProfileEntity> {
                JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("userProfileLiveData"))
                // While the legal screen is showing, profile emissions are ignored entirely,
                // including the support id and version labels.
                if (navController.currentDestination?.id != R.id.settingsLegalFragment) {
                    // A null profile counts as unregistered and leads to account history; every
                    // emission navigates again, adding another back stack entry.
                    if (it != null && it.isRegistered) {
                        isRegistered = true;
                        menuAdapter.activateState(true)
                        navController.navigate(R.id.settingsProfileGraph)
                    } else {
                        isRegistered = false;
                        menuAdapter.activateState(false)
                        navController.navigate(R.id.settingsAccountHistoryFragment)
                    }
                    // The support id row is only ever made visible here, so a later profile
                    // without a PublicID keeps the earlier value on screen.
                    if (it?.PublicID?.orEmpty()?.isNotEmpty() == true) {
                        binding.supportId.visibility = View.VISIBLE
                        binding.supportIdValue.text = it.PublicID
                    }
                    if (it?.CurrentAppVersion?.orEmpty()?.isNotEmpty() == true) {
                        binding.buildId.visibility = View.VISIBLE
                        // The label is built as "Version", a space, another space, then the
                        // version text.
                        binding.buildId.text = "Version " + " " + it.CurrentAppVersion
                    }
                }
            })
        // Reacts only when the registration status differs from the cached flag, then replays the
        // currently highlighted menu item under the new status.
        settingsViewModel.updatedUserProfileLiveData.observeNonNull(this) {
            JRGLog.d(TAG, JRGLogMessages.getObservedViewModel("updatedUserProfileLiveData"))
            // Example: an unregistered user on Change Password (position 2) is shown the register
            // screen; once registered the flag flips false to true and item 2 now navigates to the
            // real change password screen.
            if (isRegistered != it?.isRegistered) {
                isRegistered = it?.isRegistered ?: false
                // getOrNull skips redirection when the selected position is outside the adapter's
                // items.
                menuAdapter.items.getOrNull(menuAdapter.selectedPosition)?.let { item ->
                    handleRedirectionNavigation(item)
                }
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Maps each destination to its menu index, with view and edit screens sharing one index;
        // destinations not listed, such as the register screen, keep the previous selection.
        menuAdapter.selectedPosition =
            when (destination.id) {
                R.id.settingsMyProfileFragment -> {
                    0
                }
                R.id.settingsMyProfileEditFragment -> {
                    0
                }
                R.id.settingsManageContactFragment -> {
                    1
                }
                R.id.settingsManageContactEditFragment -> {
                    1
                }
                R.id.settingsChangePasswordFragment -> {
                    2
                }
                R.id.settingsAccountHistoryFragment -> {
                    3
                }
                R.id.settingsLegalFragment -> {
                    4
                }
                else -> {
                    // Re-assigning the current position leaves the highlight unchanged for
                    // unlisted destinations.
                    menuAdapter.selectedPosition
                }
            }
    }

    private fun initViews() {
        binding.settingsCloseBtn.setOnClickListener {
            this.finish()
        }
    }

    /**
     * Clicks do not set the selected position here; it changes only once onDestinationChanged sees
     * the new destination.
     */
    private fun onSettingsMenuItemClick(settingsMenuItem: SettingsMenuAdapter.SettingsMenuItem) {
        handleRedirectionNavigation(settingsMenuItem);
    }

    private fun handleRedirectionNavigation(settingsMenuItem: SettingsMenuAdapter.SettingsMenuItem) {
        // Registered users can reach every flow, and each navigation records a tracking event.
        if (isRegistered) {
            when (settingsMenuItem.flow) {
                is SettingsMenuAdapter.SettingsMenuFlow.MyProfile -> {
                    navController.navigate(R.id.settingsProfileGraph)
                    // Tracker: Event - Settings: My Profile View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_MY_PROFILE_VIEW.toString())
                }
                is SettingsMenuAdapter.SettingsMenuFlow.ManageContact -> {
                    navController.navigate(R.id.settingsManageContactGraph)
                    // Tracker: Event - Settings: Manage Contact View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_MANAGE_CONTACT_VIEW.toString())
                }
                is SettingsMenuAdapter.SettingsMenuFlow.ChangePassword -> {
                    navController.navigate(R.id.settingsChangePasswordFragment)
                    // Tracker: Event - Settings: Update Password View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_UPDATE_PASSWORD_VIEW.toString())
                }
                is SettingsMenuAdapter.SettingsMenuFlow.AccountHistory -> {
                    navController.navigate(R.id.settingsAccountHistoryFragment)
                    // Tracker: Event - Settings: Account History View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_ACCOUNT_HISTORY_VIEW.toString())
                }
                is SettingsMenuAdapter.SettingsMenuFlow.Legal -> {
                    navController.navigate(R.id.settingsLegalFragment)
                    // Tracker: Event - Settings: Legal View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_LEGAL_VIEW.toString())
                }
            }
        } else {
            // Unregistered users are sent to the register screen for profile, contact and password
            // with no tracking event, while account history and legal behave exactly as in the
            // registered branch.
            when (settingsMenuItem.flow) {
                is SettingsMenuAdapter.SettingsMenuFlow.MyProfile -> {
                    navController.navigate(R.id.settingsRegisterFragment)
                }
                is SettingsMenuAdapter.SettingsMenuFlow.ManageContact -> {
                    navController.navigate(R.id.settingsRegisterFragment)
                }
                is SettingsMenuAdapter.SettingsMenuFlow.ChangePassword -> {
                    navController.navigate(R.id.settingsRegisterFragment)
                }
                is SettingsMenuAdapter.SettingsMenuFlow.AccountHistory -> {
                    navController.navigate(R.id.settingsAccountHistoryFragment)
                    // Tracker: Event - Settings: Account History View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_ACCOUNT_HISTORY_VIEW.toString())
                }
                is SettingsMenuAdapter.SettingsMenuFlow.Legal -> {
                    navController.navigate(R.id.settingsLegalFragment)
                    // Tracker: Event - Settings: Legal View
                    settingsViewModel.trackEvent(JrgTrackerHelper.EventType.SETTINGS_LEGAL_VIEW.toString())
                }
            }
        }
    }
}
