/*
 * Lets the signed-in user edit first name, last name, birthday (month and day only) and gender,
 * and sends the edit only after a second sign-in step. When the view is created, the form is
 * filled from the view model's profile data, and a text watcher keeps the birthday field in MM/dd
 * form. Saving runs validateParams, which copies the field values into the firstName, lastName,
 * dob and gender properties. Only if that passes is the confirmation dialog shown. The dialog's
 * callbacks hand those stored values, together with an email and password, a Facebook access token
 * or a Google ID token, to viewModel.updateUserProfile, and the update result then either pops the
 * back stack or shows an error.
 */
package com.garrolin.my_account.profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.utils.FacebookUtils
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.core.utils.GarrolinPasswordConfirmationDialog
import com.melbevo.garrolin.core.core.utils.SocialUser
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentSettingsMyProfileEditBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements the confirmation dialog's listener, so the password, Facebook and Google choices made
 * in that dialog come back to this fragment, which then sends the profile update.
 */
class SettingsMyProfileEditFragment : BaseFragment(),
    GarrolinPasswordConfirmationDialog.GarrolinDialogOnClickListener {

    private val TAG : String = SettingsMyProfileEditFragment::class.java.simpleName

    /**
     * Created in onCreateView from the base class's viewModelFactory and scoped to this fragment.
     */
    private lateinit var viewModel: SettingsMyProfileViewModel

    private var _binding : FragmentSettingsMyProfileEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding : FragmentSettingsMyProfileEditBinding get() = _binding!!

    /**
     * These are set only by validateParams, and only for fields that pass. The dialog that reads
     * them is shown only after validateParams returns true, so by then they hold the values that
     * passed.
     */
    private lateinit var firstName: String
    private lateinit var lastName: String
    private lateinit var dob: String
    /**
     * Unlike the three fields above, this one is assigned on every validateParams call, whether or
     * not validation succeeds.
     */
    private lateinit var gender: String
    private var isGarrolinPasswordConfirmationDialogShowing = false
    private lateinit var garrolinPasswordConfirmationDialog : GarrolinPasswordConfirmationDialog.CustomDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsMyProfileViewModel::class.java)
        _binding = FragmentSettingsMyProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    //Sets up the save button and the MM/dd formatting of the DOB input
    private fun initViews() {
        // Clears any message left from an earlier attempt or a failed network update before
        // validating again.
        binding.settingsSaveBtn.setOnClickListener { v ->
            binding.seErrorMessage.visibility = View.GONE
            binding.seErrorMessage.text = ""
            if (validateParams())
                showGarrolinPasswordConfirmationDialog()
        }

        binding.seDobNameEdit.addTextChangedListener(object : TextWatcher {
            // Holds the last text this watcher produced. Comparing new text against it stops the
            // watcher's own setText call from running the formatting again in an endless loop.
            private var current = ""
            // Supplies placeholder letters for the digits not yet typed.
            private val mmdd = "MMdd"
            // Keeps the current year, so the February limit is 28 or 29 depending on the present
            // year.
            private val cal: Calendar = Calendar.getInstance()

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() != current) {
                    // Keeps only digits, so the slash and the placeholder letters are dropped
                    // before the text is rebuilt.
                    var cleanString: String = s.toString().replace("[^\\d]".toRegex(), "")
                    val cleanCurrentString: String = current.replace("[^\\d]".toRegex(), "")
                    // The cursor target starts at the digit count and gains one for each completed
                    // pair. For example, "12" gives 3, just after the slash, and "1234" gives 6,
                    // which is clamped to 5 when the selection is set.
                    var cl: Int = cleanString.length
                    var sl: Int = 2
                    while (sl <= cleanString.length && sl < 6) {
                        sl += 2
                        cl++
                    }

                    //Case when the user deletes the '/' in the date, we want to move the focus back 1
                    if (cleanString == cleanCurrentString) {
                        // Example: deleting the slash from "12/3d" leaves "123d". Its digits "123"
                        // match the previous ones, so the cursor drops from 4 to 3 and the text is
                        // rebuilt as "12/3d".
                        cl--
                    }
                    if (cleanString.length < 4) {
                        // Pads short input. For example, "1" becomes "1Mdd" and then "1M/dd", and
                        // "123" becomes "123d" and then "12/3d".
                        cleanString += mmdd.substring(cleanString.length)
                    } else {
                        // Only the first four digits are used, so extra digits from a paste are
                        // dropped.
                        var mon: Int = cleanString.substring(0, 2).toInt()
                        var day: Int = cleanString.substring(2, 4).toInt()
                        // Clamps the month into 1..12. For example, "00" becomes 01 and "15"
                        // becomes 12.
                        if (mon > 12) mon = 12
                        if (mon <= 0) mon = 1
                        // The day is set to 1 before the month changes. Otherwise a current date
                        // such as the 31st would roll the calendar into the following month and
                        // give the wrong maximum.
                        cal.set(Calendar.DAY_OF_MONTH, 1)
                        cal.set(Calendar.MONTH, mon-1)
                        // Example: "0231" selects February, so the day is clamped to 28 or 29,
                        // giving "02/28" in a non-leap year.
                        if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            day = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                        if (day <= 0) day = 1
                        cleanString = String.format(Locale.US, "%02d%02d", mon, day)
                    }
                    // Every path reaches here with four characters, so the result is always five
                    // characters in the form MM/dd, which the length check in validateParams
                    // relies on.
                    cleanString = String.format(Locale.US, "%s/%s", cleanString.substring(0, 2),
                        cleanString.substring(2, 4))

                    if (cl < 0) cl = 0
                    current = cleanString
                    // The text is replaced only while the field has focus. Text set while it is
                    // unfocused, such as the DOB filled in by the profile observer, keeps its
                    // form.
                    if (binding.seDobNameEdit.isFocused) {
                        binding.seDobNameEdit.setText(current)
                    }
                    // Keeps the cursor within the new text.
                    binding.seDobNameEdit.setSelection(if (cl < current.length) cl else current.length)
                }
            }
            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Checks every field on each call instead of stopping at the first failure, so all invalid
     * fields get the error background in one pass. The message shown belongs to the last failing
     * field, and a passing field clears the message only when no earlier field failed.
     */
    private fun validateParams(): Boolean {
        var filledOut = true
        if (binding.seFirstNameEdit.text.isNullOrEmpty()) {
            binding.seFirstNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.seErrorMessage.visibility = View.VISIBLE
            binding.seErrorMessage.text = getString(R.string.settings_error_required_field)
            binding.seLastNameEditCheckmark.visibility = View.GONE
            filledOut = false
        } else {
            binding.seFirstNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
            binding.seLastNameEditCheckmark.visibility = View.VISIBLE
            binding.seErrorMessage.visibility = View.GONE
            binding.seErrorMessage.text = ""
            firstName = binding.seFirstNameEdit.text.toString()
        }
        if (binding.seLastNameEdit.text.isNullOrEmpty()) {
            binding.seLastNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.seLastNameEditCheckmark.visibility = View.GONE
            binding.seErrorMessage.visibility = View.VISIBLE
            binding.seErrorMessage.text = getString(R.string.settings_error_required_field)
            filledOut = false
        } else {
            binding.seLastNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
            binding.seLastNameEditCheckmark.visibility = View.VISIBLE
            if (filledOut) {
                binding.seErrorMessage.visibility = View.GONE
                binding.seErrorMessage.text = ""
            }
            lastName = binding.seLastNameEdit.text.toString()
        }
        // Requires exactly five characters. Text such as "12/dd" passes this check but fails the
        // parse below.
        if (binding.seDobNameEdit.text.isNullOrEmpty() || binding.seDobNameEdit.text?.length != 5) {
            binding.seDobNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
            binding.seDobEditCheckmark.visibility = View.GONE
            binding.seErrorMessage.visibility = View.VISIBLE
            binding.seErrorMessage.text = getString(R.string.settings_error_invalid_format)
            filledOut = false
        } else {
            // Lenient parsing accepts any digits in the month and day positions, but text with a
            // placeholder letter where digits are expected throws ParseException.
            val dateFormat : SimpleDateFormat = SimpleDateFormat("MM/dd", Locale.US)
            dateFormat.isLenient = true
            try {
                dateFormat.parse(binding.seDobNameEdit.text.toString())
                binding.seDobNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_verified)
                binding.seDobEditCheckmark.visibility = View.VISIBLE
                if (filledOut) {
                    binding.seErrorMessage.visibility = View.GONE
                    binding.seErrorMessage.text = ""
                }
                dob = binding.seDobNameEdit.text.toString()
            } catch (e : ParseException) {
                binding.seDobNameEdit.background = resources.getDrawable(R.drawable.settings_edit_input_error)
                binding.seDobEditCheckmark.visibility = View.GONE
                binding.seErrorMessage.visibility = View.VISIBLE
                binding.seErrorMessage.text = getString(R.string.settings_error_invalid_format)
                filledOut = false
            }
        }

        gender = getGender()
        return filledOut
    }

    /**
     * Indexes ClientContent.Genders.values() by the spinner position, so the spinner entries must
     * be in the same order as those values. The positions chosen in observeViewModel (NA 0, MALE
     * 1, FEMALE 2, NONBINARY 3) must agree with that order.
     */
    private fun getGender() : String {
        val spinnerGenderGroupEdit = binding.spinnerGenderGroupEdit
        return ClientContent.Genders.values()[spinnerGenderGroupEdit.selectedItemPosition].shortName
    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner so the form stops updating once the view is destroyed.
        viewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer { userProfileEntity ->
            if (userProfileEntity != null && userProfileEntity.isRegistered) {
                // A picture is loaded only for profiles registered through Facebook or Google with
                // a non-empty URL. It is sized to the image view's measured width and height, with
                // profile_icon as the placeholder.
                if (userProfileEntity.isRegisteredFB || userProfileEntity.isRegisteredGP) {
                    userProfileEntity.ProfileImageURL?.let { profileImageURL ->
                        if (profileImageURL.isNotEmpty()) {
                            GlideUtils.loadImageWithCircleCropTransformWithPlaceholder(context,
                                profileImageURL,
                                R.drawable.profile_icon,
                                binding.myProfileImageView,
                                binding.myProfileImageView.measuredWidth,
                                binding.myProfileImageView.measuredHeight,
                                GlideUtils.getImageLoadingFailedEventMetaData(
                                    SettingsMyProfileEditFragment::class.java.simpleName,
                                    null
                                )
                            )
                        }
                    }
                }
                binding.seFirstNameEdit.setText(userProfileEntity.FirstName ?: "")
                binding.seLastNameEdit.setText(userProfileEntity.LastName ?: "")
                binding.seDobNameEdit.setText(userProfileEntity.DOB ?: "")
                // Upper-cased with Locale.US so the case mapping does not depend on the device
                // locale.
                val uppercaseGenderShortString : String? = userProfileEntity.Gender?.uppercase(Locale.US)

                binding.spinnerGenderGroupEdit.setSelection(when (uppercaseGenderShortString) {
                    ClientContent.Genders.MALE.shortName -> {
                        1
                    }
                    ClientContent.Genders.FEMALE.shortName -> {
                        2
                    }
                    ClientContent.Genders.NONBINARY.shortName -> {
                        3
                    }
                    ClientContent.Genders.NA.shortName -> {
                        0
                    }
                    else -> {
                        // A null or unrecognised gender selects position 0, the same as NA.
                        0
                    }
                })
            }
        })

        viewModel.profileUpdateResultLiveData.observeNonNull(viewLifecycleOwner) { result ->
            //Data is a pair of the result status and an optional network error
            if (result.first == "success") { //goes back to the previous screen
                lifecycleActivity?.apply {
                    Navigation.findNavController(this, R.id.settings_nav_host_fragment).popBackStack()
                }
            } else { //in the case of an error, shows the error message
                // Falls back to a fixed message when no network error accompanies the failure.
                val errorMessage = result.second?.mNetworkErrorMessage ?: "Unknown error"
                binding.seErrorMessage.text = errorMessage
                binding.seErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the Facebook helper so the login started in
        // onFacebookClick can deliver its callback.
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data)
        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE) {
            val signedInAccount: GoogleSignInAccount? =
                GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(
                    requestCode,
                    resultCode,
                    data
                )
            if (signedInAccount == null) {
                // Without an account, a failure dialog is shown and no update is sent.
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(lifecycleActivity)
            } else {
                // The Google ID token takes the password slot, with an empty email and access type
                // "gp". A missing token is sent as an empty string.
                val gsToken: String = signedInAccount.idToken ?: ""
                viewModel.updateUserProfile(firstName, lastName, gender, dob, "", gsToken, "gp")

            }
        }
    }

    //Shows the GarrolinPasswordConfirmationDialog
    private fun showGarrolinPasswordConfirmationDialog() {
        // The email shown comes from ClientContent's stored profile, not from the fields being
        // edited.
        garrolinPasswordConfirmationDialog = GarrolinPasswordConfirmationDialog.showDialog(
            lifecycleActivity,
            "Please enter your password to continue.",
            ClientContent.INSTANCE.getUserProfile().UserEmail,
            "Back",
            "Submit",
            this
        )
        isGarrolinPasswordConfirmationDialogShowing = true
    }

    //Dismisses the GarrolinPasswordConfirmationDialog
    private fun dismissGarrolinPasswordConfirmationDialog() {
        // This is only valid after showGarrolinPasswordConfirmationDialog has run, since the
        // lateinit dialog is unset before that.
        garrolinPasswordConfirmationDialog.dismiss()
        isGarrolinPasswordConfirmationDialogShowing = false
    }

    //Dismisses the GarrolinPasswordConfirmationDialog when its positive button is clicked
    override fun onPositiveClick(dialog: GarrolinPasswordConfirmationDialog.CustomDialog) {
        isGarrolinPasswordConfirmationDialogShowing = false
        dismissGarrolinPasswordConfirmationDialog()
    }

    //Dismisses the GarrolinPasswordConfirmationDialog when its negative button is clicked
    override fun onNegativeClick(dialog: GarrolinPasswordConfirmationDialog.CustomDialog?) {
        isGarrolinPasswordConfirmationDialogShowing = false
        dismissGarrolinPasswordConfirmationDialog()
    }

    //Call updateUserProfile passing in all user inputted information
    override fun onPasswordClick(
        dialog: GarrolinPasswordConfirmationDialog.CustomDialog,
        loginEmail: String?,
        password: String?,
        accessType: String?,
    ) {
        dismissGarrolinPasswordConfirmationDialog()
        // Null email, password or access type are sent as empty strings.
        viewModel.updateUserProfile(firstName, lastName, gender, dob, loginEmail ?: "", password ?: "", accessType ?: "")
    }

    //Logs in via Facebook, passing the facebook accessToken to updateUserProfile
    override fun onFacebookClick(
        dialog: GarrolinPasswordConfirmationDialog.CustomDialog,
        accessType: String?
    ) {
        dismissGarrolinPasswordConfirmationDialog()
        FacebookUtils.getInstance().doFacebookLogin(
            lifecycleActivity,
            object : FacebookUtils.FacebookCallbackListener {
                override fun onLoginSuccess(loginResult: LoginResult) {
                    // The Facebook access token takes the password slot, and the access type
                    // defaults to "fb" when the dialog gives none.
                    viewModel.updateUserProfile(firstName, lastName, gender, dob, "", loginResult.accessToken.token,  accessType ?: "fb")
                }
                // A cancelled login sends nothing. The dialog is already dismissed, so the user is
                // back on the form.
                override fun onLoginCancel() {}
                override fun onMyFriendsRequestComplete(friends: List<SocialUser>) {}
                override fun onLoginError(error : FacebookException) {
                    // A login error shows a one-button error dialog, and no update is sent.
                    GarrolinDialog.showBasicErrorOneButtonDialog(lifecycleActivity, "Failed to authenticate with Facebook", GarrolinDialog.DISMISS_ON_PRESS, null, null, null)
                }
                override fun onShareSuccess(result: Sharer.Result) {}
                override fun onShareCancel() {}
                override fun onShareError(error: FacebookException) {}
                override fun onMeRequestComplete(facebookUser: SocialUser) {}
            })
    }

    //Starts the Google sign-in flow; the result is handled in onActivityResult
    override fun onGoogleClick(
        dialog: GarrolinPasswordConfirmationDialog.CustomDialog,
        accessType: String?
    ) {
        dismissGarrolinPasswordConfirmationDialog()
        lifecycleActivity?.apply {
            GoogleSignInForAndroidUtils.getSignInIntent(
                this,
                GoogleSignInForAndroidUtils.configureGoogleSignIn(
                    this
                )
            )
        }
    }
}
