/*
 * Shows the stored user profile's contact details (email, phone, address) and leads on to the
 * screen that edits them. onCreateView gets the view model and inflates the binding, onViewCreated
 * starts observing the profile and wires the next-step button, and onDestroyView drops the
 * binding. The fields are filled, and the two help icons get listeners that open an info dialog,
 * only when the observed profile is marked registered.
 */
package com.garrolin.my_account.manage_contact

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.base.InformDialog
import com.garrolin.scratch.lib.R
import com.garrolin.scratch.lib.databinding.FragmentSettingsManageContactBinding

class SettingsManageContactFragment : BaseFragment(){

    private val TAG: String = SettingsManageContactFragment::class.java.simpleName

    private var _binding: FragmentSettingsManageContactBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, that is, before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var viewModel: SettingsManageContactViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment and built with the viewModelFactory inherited
        // from BaseFragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SettingsManageContactViewModel::class.java]
        _binding = FragmentSettingsManageContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.profileGotoNextStep.setOnClickListener {
            val navController = Navigation.findNavController(view)
            // Navigating only while this fragment is the current destination stops a quick second
            // tap from firing the action from the edit screen, where the Navigation library would
            // throw because the action is not found there.
            navController.currentDestination?.let { currentDestinaiton ->
                if (currentDestinaiton.id==R.id.settingsManageContactFragment) {
                    navController.navigate(R.id.actionToManageContactEdit)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view from being held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observation stops with the view; each new emission sets
        // the fields again, replacing whatever is shown.
        viewModel.userProfileLiveData.observe(viewLifecycleOwner, Observer { user ->
            user?.let {
                // For an unregistered profile, the fields stay empty and the help icons do
                // nothing.
                if (it.isRegistered) {
                    // Null profile values are shown as empty text.
                    binding.emailEditText.setText(user.UserEmail?: "")
                    binding.phoneEditText.setText(user.ContactNumber?: "")
                    binding.address1EditText.setText(user.StreetAddress1?: "")
                    binding.address2EditText.setText(user.StreetAddress2?: "")
                    binding.cityEditText.setText(user.City?: "")
                    binding.stateEditText.setText(user.State?: "")
                    binding.zipcodeEditText.setText(user.Zip?: "")

                    binding.mcQuestion1.setOnClickListener {
                        val message: String = getString(R.string.settings_modal_phone)
                        showInformDialog(message)
                    }
                    binding.mcQuestion3.setOnClickListener {
                        val message: String = getString(R.string.settings_modal_address)
                        showInformDialog(message)
                    }
                }
            }
        })
    }

    private fun showInformDialog(message: String) {
        val body = InformDialog.BodyConfig(
            bodyText = SpannableString(message)
        )
        val informDialog = InformDialog.newInstance(
            bodyConfig = body)
        // If newInstance returns null, nothing is shown; otherwise the dialog goes on the
        // activity's fragment manager with no tag.
        informDialog?.show(requireActivity().supportFragmentManager,null)
    }
}
