/*
 * Builds the account screen inside a DashboardActivity: it inflates the fragment layout, borrows
 * the activity's custom action bar for the profile, login and tool buttons, and fills a
 * four-column grid with menu items fetched from ClientContent. A MyAccountViewModel feeds tokens,
 * cash, contest entries and the user profile through LiveData observers tied to the view
 * lifecycle, so the views must be set up before observeViewModel runs. Every button and grid item
 * passes an action string to handleRedirectionNavigation, which tags analytics, opens the
 * destination and records it in closeBtnNavigation. The close button reads that shared field and
 * either goes home or reopens the last destination with tagging turned off.
 */
package com.garrolin.my_account

import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.analytics.EventHandler
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper.EventType
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables
import com.melbevo.garrolin.core.core.api.responses.NavigationMenuResponse
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.data.room.entities.NavigationMenuEntity
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.Utils
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.my_account.MyAccountFragment.CloseNavigation.*
import com.garrolin.my_account.settings.SettingsActivity
import com.garrolin.scratch.DashboardActivity
import com.garrolin.scratch.FragmentsEnum
import com.garrolin.scratch.LogoutUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentMyAccountBinding
import com.garrolin.scratch.utils.FeedbackUtils
import com.garrolin.vip.VipActivity

class MyAccountFragment: BaseFragment() {

    companion object {
        const val OPEN_FRAGMENT = "MY_ACCOUNT_OPENING"
        const val MY_ACCOUNT_KEY = 1343
    }

    private val TAG = MyAccountFragment::class.java.simpleName
    private lateinit var mActionBarView: View
    private lateinit var homeButtonImageView: ImageView
    private lateinit var myAccountHelpBtn: ImageView
    private lateinit var myAccountFeedbackBtn: ImageView
    private lateinit var myAccountSettingsBtn: ImageView
    private lateinit var myAccountCloseBtn: ImageView
    private lateinit var myAccountPhotoImageView: ImageView
    private lateinit var myAccountRegisteredContainer: View
    private lateinit var myAccountUnregisteredContainer: View
    private lateinit var myAccountInitialsTextView: CustomAppCompatTextView
    private lateinit var loginBtn: FrameLayout
    private lateinit var logoutTextView: CustomAppCompatTextView
    private lateinit var registerBtn: FrameLayout
    /**
     * Last destination picked on this screen, read by handleCloseButtonNavigation. It starts as
     * DASHBOARD, so pressing close before any other tap takes the home path.
     */
    private var closeBtnNavigation: CloseNavigation = DASHBOARD
    private lateinit var sunsetMessage: TextView

    private lateinit var myAccountViewModel: MyAccountViewModel
    private lateinit var myContentRecyclerView: RecyclerView
    private lateinit var myAccountContentAdapter: MyAccountContentAdapter

    /**
     * Holds the binding only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView. The non-null getter below throws if it is used outside that window, for
     * example from a late callback.
     */
    private var _binding: FragmentMyAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before setupViews, because setupViews reads the capsule buttons
        // from it.
        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        val rootView = binding.root
        setupViews(rootView)
        // The ViewModel is scoped to this fragment, not to its view. It must be assigned before
        // observeViewModel, which reads its LiveData fields.
        myAccountViewModel = ViewModelProviders.of(this, viewModelFactory).get(MyAccountViewModel::class.java)
        // Grid taps reuse the same dispatcher as the fixed buttons. An item with a null action
        // does nothing, and an action string that matches no branch is also ignored.
        val onItemClick : (NavigationMenuEntity) -> Unit = { item ->
            item.action?.let {
                handleRedirectionNavigation(it)
            }
        }
        sunsetMessage = binding.tvSunsetMessage
        myContentRecyclerView = binding.accountSectionRecyclerView
        // The adapter starts empty. Its rows arrive only when the navigation menu request succeeds
        // and calls setData.
        myAccountContentAdapter = MyAccountContentAdapter(requireContext(), onItemClick, emptyList())
        myContentRecyclerView.adapter = myAccountContentAdapter
        // Four columns laid out top to bottom, so eight menu items fill two rows.
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        myContentRecyclerView.layoutManager = layoutManager
        // RecyclerView item offsets are set only for mid/tablet sizes
        // we dont want to put any offsets for small devices
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // The mask keeps only the size bits of screenLayout. SMALL, NORMAL and undefined sizes
        // fall through with no decoration added.
        if ((screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) ||
            (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            val itemDecorator = ItemOffsetDecoration(requireContext(), R.dimen.my_account_item_offset)
            myContentRecyclerView.addItemDecoration(itemDecorator)
        }

        observeViewModel()
        ClientContent.INSTANCE.getNavigationMenu(false, object: NetworkCallback<NavigationMenuResponse>() {
            override fun onSuccess(response: NavigationMenuResponse) {
                JRGLog.d("$TAG.getNavigationMenu", "onSuccess($response)")
                // The response can arrive after the fragment has been removed. Touching its views
                // or calling getString then would act on a detached fragment, so the result is
                // dropped.
                if (!isAdded) return
                // An empty item list switches the screen to the sunset message. TextUtils.isEmpty
                // treats both null and "" as empty, so either one falls back to the bundled
                // sunset_message2 string.
                if (response.items.isEmpty()) {
                    sunsetMessage.visibility = View.VISIBLE
                    myContentRecyclerView.visibility = View.GONE
                    Utils.setTextFromHtmlLegacy(sunsetMessage, if (TextUtils.isEmpty(response.sunset_message)) getString(
                                    R.string.sunset_message2) else response.sunset_message )

                } else {
                    sunsetMessage.visibility = View.GONE
                    myContentRecyclerView.visibility = View.VISIBLE
                    // A non-empty list hides the message and replaces the grid contents.
                    myAccountContentAdapter.setData(response.items)
                }
            }


            // A failure is only logged. The grid keeps its empty list and the sunset message keeps
            // whatever visibility the layout gave it.
            override fun onFailure(error: NetworkError) {
                JRGLog.d("$TAG.getNavigationMenu", "onFailure($error)")
            }
        })
        // The view event is tagged once per onCreateView, including when the view is recreated.
        EventHandler.getInstance().tagAccountStatusViewEvent()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // tree.
        _binding = null
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop at onDestroyView. This matches the
     * point where the binding is cleared.
     */
    override fun observeViewModel() {
        myAccountViewModel.navMenuLiveData.observe(viewLifecycleOwner, Observer { navProfileMenu ->
            navProfileMenu?.let {

            }
        })

        myAccountViewModel.userBankLiveData.observe(viewLifecycleOwner, Observer { userBank ->
            with(binding) {
                // A missing bank counts as zero. The token count is passed as a float string, so
                // 1500 becomes "1500.0" and null becomes "0.0" before formatting with the false
                // flag.
                tvMyAccountTokens1.text = Utils.convertValueToString((userBank?.tokens ?: 0).toFloat().toString(), false)
                // Cash follows the same path with the true flag, and "$ " is prepended to the
                // result. A null bank shows "$ " followed by the formatted "0.0".
                tvMyAccountCash1.text = "$ " + Utils.convertValueToString((userBank?.money ?: 0f).toString(), true)
            }
        })

        myAccountViewModel.contestsEntriesLiveData.observeNonNull (viewLifecycleOwner) {
            with(binding) {
                // A null entries object falls back to 0, which is converted to "0.0" like the
                // token count.
                tvMyAccountContestEntries1.text = Utils.convertValueToString((it?.entries ?: 0).toFloat().toString(), false)
            }
        }

        // A registered profile shows the registered container. A null or unregistered profile
        // shows the unregistered one and clears the name text.
        myAccountViewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer { userProfile ->
            if (userProfile != null && userProfile.isRegistered) {
                myAccountRegisteredContainer.visibility = View.VISIBLE
                myAccountUnregisteredContainer.visibility = View.GONE
                val firstName = userProfile.FirstName
                // The name text is written only when a first name exists. "Ann" plus "Lee" shows
                // "Ann Lee", and "Ann" with an empty last name shows "Ann". With no first name,
                // the text keeps its previous value.
                if (!firstName.isNullOrEmpty()) {
                    val fullname = StringBuilder(firstName)
                    val lastName = userProfile.LastName
                    if(!lastName.isNullOrEmpty()) {
                        fullname.append(" ").append(userProfile.LastName)
                    }
                    myAccountInitialsTextView.text = fullname
                }

                // A profile photo is loaded only for accounts registered through FB or GP whose
                // ProfileImageURL is non-empty. Otherwise the image view is left unchanged.
                if (userProfile.isRegisteredFB || userProfile.isRegisteredGP) {
                    userProfile.ProfileImageURL?.let {
                        if(it.isNotEmpty()) {
                            // The profile_icon drawable is passed as the placeholder, and the
                            // view's current measured size is passed as the target size. The
                            // failure metadata is labelled with this class's simple name.
                            GlideUtils.loadImageWithCircleCropTransformWithPlaceholder(
                                context,
                                userProfile.ProfileImageURL,
                                R.drawable.profile_icon,
                                myAccountPhotoImageView, myAccountPhotoImageView.measuredWidth,
                                myAccountPhotoImageView.measuredHeight,
                                GlideUtils.getImageLoadingFailedEventMetaData(
                                    MyAccountFragment::class.simpleName, null))
                        }
                    }
                }
            } else {
                myAccountRegisteredContainer.visibility = View.GONE
                myAccountUnregisteredContainer.visibility = View.VISIBLE
                myAccountInitialsTextView.text = ""
            }
        })
    }

    private fun setupViews(rootView: View) {
        // Reuses the activity's action bar view if one already exists, and otherwise asks the
        // activity to load the MY_ACCOUNT bar. The lookups that follow search that bar, not this
        // fragment's layout.
        mActionBarView = if(getDashboardActivity().customActionBarView == null) getDashboardActivity().loadActionBar(FragmentsEnum.MY_ACCOUNT) else getDashboardActivity().customActionBarView
        homeButtonImageView = mActionBarView.findViewById(R.id.home_button_image_view)
        myAccountPhotoImageView = mActionBarView.findViewById(R.id.my_account_image_view)
        myAccountRegisteredContainer = mActionBarView.findViewById(R.id.my_account_registered_container)
        myAccountUnregisteredContainer = mActionBarView.findViewById(R.id.my_account_unregistered_container)
        myAccountInitialsTextView = mActionBarView.findViewById(R.id.my_account_initials_text)
        loginBtn = mActionBarView.findViewById(R.id.my_account_login_btn)
        logoutTextView = mActionBarView.findViewById(R.id.my_account_logout_text)
        registerBtn = mActionBarView.findViewById(R.id.my_account_register_btn)
        myAccountHelpBtn = mActionBarView.findViewById(R.id.help_image_view)
        myAccountFeedbackBtn = mActionBarView.findViewById(R.id.feedback_image_view)
        myAccountSettingsBtn = mActionBarView.findViewById(R.id.settings_image_view)
        myAccountCloseBtn = mActionBarView.findViewById(R.id.close_image_view)

        // Each fixed button maps to one action string handled by handleRedirectionNavigation.
        // Close is the exception and goes to handleCloseButtonNavigation instead.
        homeButtonImageView.setOnClickListener {
            handleRedirectionNavigation("HOME")
        }
        registerBtn.setOnClickListener {
            handleRedirectionNavigation("REGISTER")
        }
        loginBtn.setOnClickListener {
            handleRedirectionNavigation("LOGIN")
        }
        logoutTextView.setOnClickListener {
            handleRedirectionNavigation("LOGOUT")
        }
        myAccountHelpBtn.setOnClickListener {
            handleRedirectionNavigation("FAQ")
        }
        myAccountFeedbackBtn.setOnClickListener {
            handleRedirectionNavigation("CONTACT_SUPPORT")
        }
        myAccountSettingsBtn.setOnClickListener {
            handleRedirectionNavigation("SETTINGS")
        }
        myAccountCloseBtn.setOnClickListener {
            handleCloseButtonNavigation()
        }
        // Leanplum variables decide whether each of the four tool buttons is shown. A hidden
        // button keeps its click listener but cannot be tapped.
        myAccountHelpBtn.setVisibility(if (LeanplumVariables.FE_SUNSET_MY_ACCOUNT_HELP_ENABLED.value()) View.VISIBLE else View.GONE)
        myAccountFeedbackBtn.setVisibility(if (LeanplumVariables.FE_SUNSET_MY_ACCOUNT_FEEDBACK_ENABLED.value()) View.VISIBLE else View.GONE)
        myAccountSettingsBtn.setVisibility(if (LeanplumVariables.FE_SUNSET_MY_ACCOUNT_SETTINGS_ENABLED.value()) View.VISIBLE else View.GONE)
        myAccountCloseBtn.setVisibility(if (LeanplumVariables.FE_SUNSET_MY_ACCOUNT_CLOSE_ENABLED.value()) View.VISIBLE else View.GONE)

        // The three capsule buttons come from the fragment layout through the binding, unlike the
        // action bar buttons above.
        val tokensBtn = binding.myAccountTokensCapsuleBtn
        val entriesBtn = binding.myAccountContestsCapsuleBtn
        val cashBtn = binding.myAccountCashCapsuleBtn

        tokensBtn.setOnClickListener {
            handleRedirectionNavigation("TOKENS_CAPSULE")
        }
        entriesBtn.setOnClickListener {
            handleRedirectionNavigation("CONTESTS_CAPSULE")
        }
        cashBtn.setOnClickListener {
            handleRedirectionNavigation("CASH_CAPSULE")
        }
    }

    private fun getDashboardActivity(): DashboardActivity {
        // The cast throws if the host activity is not a DashboardActivity. Every navigation branch
        // that calls this method therefore depends on that host.
        return lifecycleActivity as DashboardActivity
    }

    private fun getMyAccountBundle(): Bundle {
        // A new bundle is built for each call, so each loaded fragment gets its own "referrer" =
        // "my_account" extra.
        val bundle = Bundle()
        bundle.putString("referrer", "my_account")
        return  bundle
    }

    /**
     * Records the destination in closeBtnNavigation, tags analytics when shouldTagEvent is true,
     * then opens the target. The close handler passes false, so a replayed destination records
     * only the close events. Unknown strings match no branch: nothing is tagged, no navigation
     * occurs and closeBtnNavigation keeps its old value.
     */
    private fun handleRedirectionNavigation(action: String, shouldTagEvent: Boolean = true) {
        when (action) {
            "HOME" -> {
                // HOME resets the close target to DASHBOARD, so a later close also goes home. It
                // tags both the home and scratch-card menu events before backing out through the
                // activity.
                closeBtnNavigation = DASHBOARD
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_HOME_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_SCRATCHCARDS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("HOME")
                getDashboardActivity().onBackPressed()
            }
            "REGISTER" -> {
                closeBtnNavigation = REGISTER
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_REGISTER_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REGISTER.toString())
                getDashboardActivity().showRegistrationScreen("my_account")
            }
            "FRIENDS" -> {
                closeBtnNavigation = FRIENDS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_FRIENDS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.FRIENDS.toString())
                // FRIENDS, CONTESTS, EARN_MORE_TOKENS, INSTANT_REWARDS, REDEEM_CASH and
                // RECENT_WINNERS are reached here only through grid item actions, since no fixed
                // button sends them. Each of them loads a fragment carrying the my_account
                // referrer bundle.
                getDashboardActivity().loadFragment(getMyAccountBundle(), FragmentsEnum.FRIENDS)
            }
            "LOGIN" -> {
                closeBtnNavigation = LOGIN
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_LOGIN_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.LOGIN.toString())
                getDashboardActivity().showLoginScreen("my_account")
            }
            "LOGOUT" -> {
                closeBtnNavigation = LOGOUT
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_LOGOUT_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.LOGOUT.toString())
                // The logout dialog is shown on the host activity with a null second argument. The
                // outcome is not handled here.
                LogoutUtils.showLogoutDialog(lifecycleActivity, null)
            }
            "CONTESTS" -> {
                closeBtnNavigation = CONTESTS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_CONTESTS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REDEEM_CONTESTS.toString())
                getDashboardActivity().loadFragment(getMyAccountBundle(), FragmentsEnum.REDEEM_CONTESTS)
            }
            "TODAYS_BONUS" -> {
                closeBtnNavigation = TODAYS_BONUS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_TODAYS_BONUS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.TODAYS_BONUS.toString())
                getDashboardActivity().TodaysBonus()
            }
            "EARN_MORE_TOKENS" -> {
                closeBtnNavigation = EARN_MORE_TOKENS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_GETMORETOKENS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.GET_MORE_TOKENS.toString())
                getDashboardActivity().loadFragment(getMyAccountBundle(), FragmentsEnum.GET_MORE_TOKENS)
            }
            "VIP" -> {
                closeBtnNavigation = VIP
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_VIP_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("VIP")
                // VIP opens a separate activity with the source "top_nav", not a fragment loaded
                // with the referrer bundle.
                VipActivity.launchVipActivity(getDashboardActivity(), "top_nav")
            }
            "INSTANT_REWARDS" -> {
                closeBtnNavigation = INSTANT_REWARDS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_REWARDS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REDEEM_INSTANTREWARDS.toString())
                getDashboardActivity().loadFragment(getMyAccountBundle(), FragmentsEnum.REDEEM_INSTANTREWARDS)
            }
            "REDEEM_CASH" -> {
                closeBtnNavigation = REDEEM_CASH
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_REDEEMCASH_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.REDEEM_CASH.toString())
                getDashboardActivity().loadFragment(getMyAccountBundle(), FragmentsEnum.REDEEM_CASH)
            }
            "RECENT_WINNERS" -> {
                closeBtnNavigation = RECENT_WINNERS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_RECENTWINNERS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent(FragmentsEnum.RECENT_WINNERS.toString())
                getDashboardActivity().loadFragment(getMyAccountBundle(), FragmentsEnum.RECENT_WINNERS)
            }
            "FAQ" -> {
                closeBtnNavigation = FAQ
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_FAQ_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("FAQ")
                FeedbackUtils.faqs(context)
            }
            "CONTACT_SUPPORT" -> {
                closeBtnNavigation = CONTACT_SUPPORT
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_CONTACT_SUPPORT_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("CONTACT_SUPPORT")
                FeedbackUtils.tickets(context)
            }
            "SETTINGS" -> {
                closeBtnNavigation = SETTINGS
                if (shouldTagEvent) EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_SETTINGS_CLICK.toString(), mapOf())
                if (shouldTagEvent) EventHandler.getInstance().tagMenuOnClickEvent("SETTINGS")
                // Settings starts its own activity from this fragment's context.
                startActivity(Intent(context, SettingsActivity::class.java))
            }

            "TOKENS_CAPSULE" -> {
                // The three capsule actions only record the close target and tag a click. They
                // open nothing, so replaying them from close with tagging off has no visible
                // effect.
                closeBtnNavigation = TOKENS_CAPSULE
                if (shouldTagEvent) EventHandler.getInstance().tagAccountStatusClickEvent("EARN_USE_TOKENS", EventHandler.ButtonClick.TOKENS)
            }

            "CONTESTS_CAPSULE" -> {
                closeBtnNavigation = CONTESTS_CAPSULE
                if (shouldTagEvent) EventHandler.getInstance().tagAccountStatusClickEvent("CONTESTS", EventHandler.ButtonClick.CONTEST_ENTRIES)
            }

            "CASH_CAPSULE" -> {
                closeBtnNavigation = CASH_CAPSULE
                if (shouldTagEvent) EventHandler.getInstance().tagAccountStatusClickEvent("REDEEM_CASH", EventHandler.ButtonClick.CASH)
            }
        }
    }

    private fun handleCloseButtonNavigation() {
        // Both close events are tagged on every press, before the stored target is examined.
        EventHandler.getInstance().tagGenericEventTrackerEvent(EventType.MENU_CLOSE_CLICK.toString(), mapOf())
        EventHandler.getInstance().tagMenuOnClickEvent("CLOSE")
        // A target whose navigateHome is true goes home without its own tags. For example, after
        // FAQ was tapped, close runs HOME with false, which backs out and resets the target to
        // DASHBOARD.
        if (closeBtnNavigation.navigateHome)
            handleRedirectionNavigation("HOME", false)
        else {
            // Only the false-flag targets reach this branch and reopen their destination untagged.
            // For example, after VIP was chosen from the grid, close calls
            // handleRedirectionNavigation("VIP", false) and launches the VIP activity again.
            when (closeBtnNavigation) {
                DASHBOARD -> handleRedirectionNavigation("HOME", false)
                INSTANT_REWARDS -> handleRedirectionNavigation("INSTANT_REWARDS", false)
                CONTESTS -> handleRedirectionNavigation("CONTESTS", false)
                TODAYS_BONUS -> handleRedirectionNavigation("TODAYS_BONUS", false)
                EARN_MORE_TOKENS -> handleRedirectionNavigation("EARN_MORE_TOKENS", false)
                VIP -> handleRedirectionNavigation("VIP", false)
                FRIENDS -> handleRedirectionNavigation("FRIENDS", false)
                REDEEM_CASH -> handleRedirectionNavigation("REDEEM_CASH", false)
                RECENT_WINNERS -> handleRedirectionNavigation("RECENT_WINNERS", false)
                REGISTER -> handleRedirectionNavigation("REGISTER", false)
                LOGIN -> handleRedirectionNavigation("LOGIN", false)
                LOGOUT -> handleRedirectionNavigation("LOGOUT", false)
                FAQ -> handleRedirectionNavigation("FAQ", false)
                CONTACT_SUPPORT -> handleRedirectionNavigation("CONTACT_SUPPORT", false)
                SETTINGS -> handleRedirectionNavigation("SETTINGS", false)
                TOKENS_CAPSULE -> handleRedirectionNavigation("TOKENS_CAPSULE",false)
                CONTESTS_CAPSULE -> handleRedirectionNavigation("CONTESTS_CAPSULE",false)
                CASH_CAPSULE -> handleRedirectionNavigation("CASH_CAPSULE",false)
                else -> {}
            }
        }
    }

    /**
     * navigateHome splits the targets into two groups. The content destinations opened from grid
     * items are reopened by close. The account, help, settings and capsule actions, and DASHBOARD
     * itself, send close to home.
     */
    enum class CloseNavigation constructor(val navigateHome: Boolean) {
        DASHBOARD(navigateHome = true),
        INSTANT_REWARDS(navigateHome = false),
        CONTESTS(navigateHome = false),
        TODAYS_BONUS(navigateHome = false),
        EARN_MORE_TOKENS(navigateHome = false),
        VIP(navigateHome = false),
        FRIENDS(navigateHome = false),
        REDEEM_CASH(navigateHome = false),
        RECENT_WINNERS(navigateHome = false),
        REGISTER(navigateHome = true),
        LOGIN(navigateHome = true),
        LOGOUT(navigateHome = true),
        FAQ(navigateHome = true),
        CONTACT_SUPPORT(navigateHome = true),
        SETTINGS(navigateHome = true),
        TOKENS_CAPSULE(navigateHome = true),
        CONTESTS_CAPSULE(navigateHome = true),
        CASH_CAPSULE(navigateHome = true)
    }

}
