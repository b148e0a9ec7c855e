/*
 * Lets a registered user edit their email, phone, two address lines, city, state and zip, and
 * sends the change only after they confirm who they are. The view model's profile LiveData fills
 * the fields. A save click runs validateParams, which copies the field values into this fragment's
 * properties, then opens a password confirmation dialog. Its password, Facebook and Google paths
 * (Google finishing in onActivityResult) each pass those saved values plus a credential to
 * viewModel.updateUserProfile. The update result LiveData either pops the back stack on "success"
 * or shows an error, so validateParams must succeed before any update call reads the lateinit
 * properties.
 */
package com.garrolin.my_account.manage_contact

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.base.InformDialog
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.utils.FacebookUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.GarrolinPasswordConfirmationDialog
import com.melbevo.garrolin.core.core.utils.SocialUser
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentSettingsManageContactEditBinding

class SettingsManageContactEditFragment: BaseFragment(), GarrolinPasswordConfirmationDialog.GarrolinDialogOnClickListener {

    private val TAG = SettingsManageContactEditFragment::class.java.simpleName

    /**
     * Assigned in onCreateView, so the observers and every dialog callback that calls it depend on
     * that having run first.
     */
    private lateinit var viewModel: SettingsManageContactViewModel

    /**
     * Holds the dialog from the latest save click; each successful validation replaces it with a
     * new one.
     */
    private lateinit var garrolinPasswordConfirmationDialog: GarrolinPasswordConfirmationDialog.CustomDialog
    /**
     * Set to true when the dialog is shown and to false in
     * dismissGarrolinPasswordConfirmationDialog and both button callbacks.
     */
    private var isGarrolinPasswordConfirmationDialogShowing: Boolean = false

    private var _binding: FragmentSettingsManageContactEditBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The lateinit values here and below are written only by validateParams: email when the email
     * check passes, and city, state and zipcode only when the zip check passes, so reading them
     * before that throws.
     */
    private lateinit var email: String
    private var phone: String = ""
    private var address1: String = ""
    private var address2: String = ""
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var zipcode: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment and built with the factory from BaseFragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsManageContactViewModel::class.java)

        // Inflate the layout for this fragment
        _binding = FragmentSettingsManageContactEditBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        observeViewModel()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        _binding = null
    }

    private fun initViews() {
        // A valid form only opens the confirmation dialog; the profile update itself is sent from
        // the dialog callbacks.
        binding.settingsMceSaveBtn.setOnClickListener {
            if (validateParams()) {
                showGarrolinPasswordConfirmationDialog()
            }
        }

        // Each help icon shows an information dialog with its own string.
        binding.mceQuestion1.setOnClickListener {
            val dialogMessage = getString(R.string.settings_modal_phone)
            showInformDialog(dialogMessage)
        }

        binding.mceQuestion2.setOnClickListener {
            val dialogMessage = getString(R.string.settings_modal_address)
            showInformDialog(dialogMessage)
        }

        // Configure the state spinner.
        val spinnerAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.settings_spinner_item,
            resources.getStringArray(R.array.states)
        )
        // Open dropdown rows use a different layout from the closed spinner item.
        spinnerAdapter.setDropDownViewResource(R.layout.settings_spinner_dropdown_item)
        binding.mceStateSpinnerEdit.adapter = spinnerAdapter
        // The selection is not tracked here; validateParams reads selectedItem when the user
        // saves.
        binding.mceStateSpinnerEdit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop before onDestroyView clears the binding.
        // Only registered users' data fills the form, and null fields become empty text.
        viewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer { entity ->
            if (entity != null && entity.isRegistered) {
                // Populate fields with user data
                binding.mceEmailEdit?.setText(entity.UserEmail ?: "")
                binding.mcePhoneEdit?.setText(entity.ContactNumber ?: "")
                binding.mceAddress1Edit?.setText(entity.StreetAddress1 ?: "")
                binding.mceAddress2Edit?.setText(entity.StreetAddress2 ?: "")
                binding.mceCityEdit?.setText(entity.City ?: "")
                binding.mceZipcodeEdit?.setText(entity.Zip ?: "")

                // Select the user's state in the spinner.
                if (entity.State != null && context != null) {
                    val statesArray = resources.getStringArray(R.array.states)
                    // Linear scan for an exact, case-sensitive match: if State equals the item at
                    // index 3, the spinner selects 3. With no match the current selection stays,
                    // and with duplicates the last match wins.
                    for (index in statesArray.indices) {
                        val state = statesArray[index]
                        if (entity.State == state) {
                            binding.mceStateSpinnerEdit?.setSelection(index)
                        }
                    }
                }
            }
        })

        // The pair holds the result string first and the error object second.
        viewModel.profileUpdateResultLiveData.observeNonNull(viewLifecycleOwner) {
            val result = it.first
            val error = it.second

            // Only the exact string "success" counts as success; any other value goes to the error
            // branch.
            if (result == "success") {
                // Profile successfully updated. Navigate back to the previous screen.
                val activity = getLifecycleActivity()
                // When the fragment has no activity, navigation is skipped and the screen stays
                // open.
                if (activity != null) {
                    val navController: NavController = Navigation.findNavController(
                        activity, R.id.settings_nav_host_fragment
                    )
                    navController.popBackStack()
                }
            } else {
                // Show an error message to the user indicating we failed to update their profile.
                val msg = error?.mNetworkErrorMessage ?: "Unknown error"

                binding.mceErrorMessage.text = msg
                binding.mceErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result goes to the Facebook helper first, whatever its request code.
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data)

        // Google results are handled only for this request code; others pass through untouched.
        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE) {
            val account = GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(requestCode, resultCode, data)

            if (account == null) {
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(getLifecycleActivity())
            } else {
                // Signed into Google successfully.
                val googleToken = account.idToken ?: ""
                // Sends the values saved by the last validateParams, an empty login email, the
                // Google ID token in the password slot (empty if null) and access type "gp".
                viewModel.updateUserProfile(email, phone, address1, address2, city, state,
                    zipcode,"", googleToken, "gp")
            }
        }
    }

    /**
     * Returns true only when both the email and the zip pass. The email is checked first, then the
     * zip, and both write the same error view, so a zip error replaces an email error. An empty or
     * bad zip returns early, before phone, address, city and state are copied.
     */
    private fun validateParams(): Boolean {
        var validEmail = false

        if (binding.mceEmailEdit.text == null || binding.mceEmailEdit.text!!.isEmpty()) {
            binding.mceEmailEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.mceErrorMessage.visibility = View.VISIBLE
            binding.mceErrorMessage.text = getString(R.string.settings_error_required_field)
        }
        else if (!binding.mceEmailEdit.text!!.contains("@") || !binding.mceEmailEdit.text!!.contains(".")) {
            binding.mceEmailEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.mceErrorMessage.visibility = View.VISIBLE
            binding.mceErrorMessage.text = getString(R.string.settings_error_invalid_email)
        }
        else {
            binding.mceEmailEdit.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
            validEmail = true

            binding.mceErrorMessage.visibility = View.GONE
            binding.mceErrorMessage.text = ""

            email = binding.mceEmailEdit.text?.toString() ?: ""
        }

        val text = binding.mceZipcodeEdit.text

        // A null or empty zip fails at once and hides the checkmark.
        if (text == null || text.isEmpty()) {
            binding.mceZipcodeEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.mceZipcodeEditCheckmark.visibility = View.GONE

            binding.mceErrorMessage.visibility = View.VISIBLE
            binding.mceErrorMessage.text = getString(R.string.settings_error_required_field)

            return false
        }

        // Regex matching must cover the whole input: "12345" and "12345-6789" pass, while "1234",
        // "123456" and "12345-678" fail.
        val zipRegex = "[0-9]{5}".toRegex()
        val zipPlusFourRegex = "[0-9]{5}-[0-9]{4}".toRegex()
        if ((text.matches(zipRegex)) || (text.matches(zipPlusFourRegex))) {
            binding.mceZipcodeEdit.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
            binding.mceZipcodeEditCheckmark.visibility = View.VISIBLE

            // Clears the shared error only when the email also passed, so an email error set above
            // stays visible.
            if (validEmail) {
                binding.mceErrorMessage.visibility = View.GONE
                binding.mceErrorMessage.text = ""
            }
        }
        else {
            binding.mceZipcodeEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.mceZipcodeEditCheckmark.visibility = View.GONE

            binding.mceErrorMessage.visibility = View.VISIBLE
            binding.mceErrorMessage.text = getString(R.string.settings_error_invalid_zip)

            return false
        }

        // Reached only with a valid zip, so these fields are updated even when the email failed,
        // although the method then returns false.
        zipcode = binding.mceZipcodeEdit.text?.toString() ?: ""

        phone = binding.mcePhoneEdit.text?.toString() ?: ""
        address1 = binding.mceAddress1Edit.text?.toString() ?: ""
        address2 = binding.mceAddress2Edit.text?.toString() ?: ""
        city = binding.mceCityEdit.text?.toString() ?: ""
        // Takes the spinner's selected item text, or "" when nothing is selected.
        state = binding.mceStateSpinnerEdit.selectedItem?.toString() ?: ""

        return validEmail
    }

    private fun showGarrolinPasswordConfirmationDialog() {
        // The prompt shows the email from the stored client profile, not the edited one, and
        // passes this fragment as the listener for every button callback.
        garrolinPasswordConfirmationDialog = GarrolinPasswordConfirmationDialog.showDialog(
            getLifecycleActivity(),
            "Please enter your password to continue.",
            ClientContent.INSTANCE.getUserProfile().UserEmail,
            "Back",
            "Submit",
            this
        )

        isGarrolinPasswordConfirmationDialogShowing = true
    }

    private fun dismissGarrolinPasswordConfirmationDialog() {
        // Reached only from dialog callbacks, which come after
        // showGarrolinPasswordConfirmationDialog() has set the field.
        garrolinPasswordConfirmationDialog.dismiss()
        isGarrolinPasswordConfirmationDialogShowing = false
    }

    /**
     * Closes the dialog without calling updateUserProfile.
     */
    override fun onPositiveClick(dialog: GarrolinPasswordConfirmationDialog.CustomDialog?) {
        isGarrolinPasswordConfirmationDialogShowing = false
        dismissGarrolinPasswordConfirmationDialog()
    }

    /**
     * Like onPositiveClick, this only closes the dialog and sends nothing.
     */
    override fun onNegativeClick(dialog: GarrolinPasswordConfirmationDialog.CustomDialog?) {
        isGarrolinPasswordConfirmationDialogShowing = false
        dismissGarrolinPasswordConfirmationDialog()
    }

    override fun onPasswordClick(
        dialog: GarrolinPasswordConfirmationDialog.CustomDialog?,
        loginEmail: String?,
        password: String?,
        accessType: String?
    ) {
        // Closes the dialog first, then sends the saved values with the entered credentials,
        // turning nulls into "".
        dismissGarrolinPasswordConfirmationDialog()
        viewModel.updateUserProfile(email, phone, address1, address2, city, state,
            zipcode,  loginEmail ?: "", password ?: "", accessType ?: "")
    }

    override fun onFacebookClick(dialog: GarrolinPasswordConfirmationDialog.CustomDialog?, accessType: String?) {
        dismissGarrolinPasswordConfirmationDialog()

        // Only onLoginSuccess and onLoginError act; the other callbacks do nothing.
        val facebookCallback = object : FacebookUtils.FacebookCallbackListener {
            override fun onMeRequestComplete(socialUser: SocialUser) {

            }

            override fun onMyFriendsRequestComplete(socialUsers: List<SocialUser>) {

            }

            override fun onLoginSuccess(loginResult: LoginResult) {
                // Facebook login successful.
                val accessToken = loginResult.accessToken.token
                // Sends the Facebook access token in the password slot with an empty login email,
                // and access type "fb" when none is given.
                viewModel.updateUserProfile(email, phone, address1, address2, city, state,
                    zipcode, "",  accessToken, accessType ?: "fb")
            }

            override fun onLoginError(e: FacebookException) {
                // Shows a one-button error dialog that closes when pressed.
                GarrolinDialog.showBasicErrorOneButtonDialog(
                    getLifecycleActivity(),
                    "Failed to authenticate with Facebook",
                    GarrolinDialog.DISMISS_ON_PRESS,
                    null,
                    null,
                    null
                )
            }

            override fun onLoginCancel() {
            }

            override fun onShareSuccess(result: Sharer.Result) {
            }

            override fun onShareError(e: FacebookException) {
            }

            override fun onShareCancel() {
            }
        }

        // The login result comes back through onActivityResult, which passes it to FacebookUtils.
        FacebookUtils.getInstance().doFacebookLogin(getLifecycleActivity(), facebookCallback)
    }

    override fun onGoogleClick(dialog: GarrolinPasswordConfirmationDialog.CustomDialog?, accessType: String?) {
        dismissGarrolinPasswordConfirmationDialog()
        // The Google steps run only while the fragment is attached to an activity.
        if (getLifecycleActivity() != null) {
            val googleSignInOptions =
                GoogleSignInForAndroidUtils.configureGoogleSignIn(getLifecycleActivity())
            GoogleSignInForAndroidUtils.getSignInIntent(
                getLifecycleActivity(),
                googleSignInOptions
            )
        }
    }

    private fun showInformDialog(dialogMessage: String) {
        val informDialog = InformDialog.newInstance(
            bodyConfig = InformDialog.BodyConfig(bodyText = SpannableString(dialogMessage))
        )
        // newInstance can return null, and the safe call then skips showing it; otherwise it is
        // shown on the activity's fragment manager with no tag.
        informDialog?.show(requireActivity().supportFragmentManager, null)
    }
}
