/*
 * Shows the stored user profile read-only and offers a button that moves to the profile edit
 * screen. onCreateView gets the view model from the injected factory and inflates the binding.
 * onViewCreated then starts observing the profile LiveData and wires the button, and onDestroyView
 * drops the binding again. Each profile emission fills the name, date-of-birth and gender fields.
 * The photo is loaded only when the isRegisteredFB or isRegisteredGP flag is set and an image URL
 * is present.
 */
package com.garrolin.my_account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.melbevo.garrolin.core.clientinterface.ClientContent.Genders
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.utils.GlideUtils
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentSettingsMyProfileBinding
import java.util.Locale

class SettingsMyProfileFragment : BaseFragment() {

    private lateinit var viewModel: SettingsMyProfileViewModel
    private var _binding: FragmentSettingsMyProfileBinding? = null
    private val TAG = SettingsMyProfileFragment::class.java.simpleName

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment stays on the back stack.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            SettingsMyProfileViewModel::class.java
        )
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentSettingsMyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding already exists when the observer writes to it.
        observeViewModel()

        binding.profileGotoNextStep.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val navController = Navigation.findNavController(view)
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    // Navigating only while this fragment is still the current destination guards
                    // against a second tap. The action would not be found from the new
                    // destination, and navigate would throw.
                    if (currentDestination.id ==
                        R.id.settingsMyProfileFragment) {
                        navController.navigate(R.id.actionToMyProfileEdit)
                    }
                }

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so nothing may touch views until the next
        // onCreateView.
        _binding = null
    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed at onDestroyView and never runs
        // against a null binding.
        viewModel.userProfileLiveData.observe(
            this.viewLifecycleOwner,
            Observer<UserProfileEntity?> { profile ->
                if (profile != null) {
                    // For an unregistered or null profile the fields keep whatever they last
                    // showed.
                    if (profile.isRegistered) {
                        if (profile.isRegisteredFB || profile.isRegisteredGP) {
                            if (!profile.ProfileImageURL.isNullOrEmpty()) {
                                // Passes the view's measured size, which is 0 until the view has
                                // been measured.
                                GlideUtils.loadImageWithCircleCropTransformWithPlaceholder(
                                    context, profile.ProfileImageURL, R.drawable.profile_icon,
                                    binding.myProfileImageView,
                                    binding.myProfileImageView.measuredWidth,
                                    binding.myProfileImageView.measuredHeight,
                                    GlideUtils.getImageLoadingFailedEventMetaData(
                                        SettingsMyProfileFragment::class.simpleName, null
                                    ))
                            }
                        }
                        binding.firstNameEditText.text = profile.FirstName ?: ""
                        binding.lastNameEditText.text = profile.LastName ?: ""
                        binding.dobNameEditText.text = profile.DOB ?: ""
                        // Upper-casing with Locale.US keeps the comparison with the short codes
                        // independent of the device locale. A null gender starts as NA's long name
                        // before the checks below.
                        var gender =
                            profile.Gender?.uppercase(Locale.US) ?: Genders.NA.longName

                        // Map the stored short gender code to its display name
                        if (gender == Genders.NA.shortName) {
                            gender = Genders.NA.longName
                        } else if (gender == Genders.MALE.shortName) {
                            gender = Genders.MALE.longName
                        } else if (gender == Genders.FEMALE.shortName) {
                            gender = Genders.FEMALE.longName
                        } else if (gender == Genders.NONBINARY.shortName) {
                            gender = Genders.NONBINARY.longName
                        } else {
                            // Any value that matches none of the short codes is shown as the
                            // literal "NA".
                            gender = "NA"

                        }


                        binding.genderGroupEditText.text = gender
                    }
                }
            })
    }
}
