/*
 * Registers the view-model factory and fills a Dagger multibound map with one entry per view-model
 * class, keyed by its ViewModelKey value and typed as BaseViewModel. Dagger also offers that map
 * with Provider values, so a consumer can build a view model only when its key is requested. The
 * factory binding is AppScope, while the map entries carry no scope here.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module

import androidx.lifecycle.ViewModelProvider
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.dependency_injection.AppScope
import com.melbevo.garrolin.core.core.dependency_injection.ViewModelFactory
import com.melbevo.garrolin.core.core.dependency_injection.ViewModelKey
import com.garrolin.challenges.ChallengesViewModel
import com.garrolin.instant_reward_detail.InstantPrizeViewModel
import com.garrolin.instant_rewards.InstantRewardsViewModel
import com.garrolin.my_account.MyAccountViewModel
import com.garrolin.my_account.account_history.SettingsAccountHistoryViewModel
import com.garrolin.my_account.change_password.SettingsChangePasswordViewModel
import com.garrolin.my_account.legal.SettingsLegalViewModel
import com.garrolin.my_account.manage_contact.SettingsManageContactViewModel
import com.garrolin.my_account.profile.SettingsMyProfileViewModel
import com.garrolin.my_account.settings.SettingsViewModel
import com.garrolin.onboarding.DashboardViewModel
import com.garrolin.onboarding.OnboardingStaticViewModel
import com.garrolin.onboarding.SplashViewModel
import com.garrolin.prize_wheel.PrizeWheelViewModel
import com.garrolin.scratch.WelcomeViewModel
import com.garrolin.vip.VipViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

	/**
	 * Binds reuses ViewModelFactory's own construction, so requests for ViewModelProvider.Factory
	 * receive that class, and AppScope keeps one instance per component.
	 */
	@AppScope
	@Binds
	internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

	/**
	 * Dagger does not require the key to equal the parameter type, so each key is written to match
	 * the class it binds; a mismatch would hand back the wrong type for that key.
	 */
	@ViewModelKey(ChallengesViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createChallengesViewModel(viewModel: ChallengesViewModel): BaseViewModel

	/**
	 * Map keys must be unique in the graph, so a second method keyed by WelcomeViewModel::class
	 * fails at compile time.
	 */
	@ViewModelKey(WelcomeViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createWelcomeViewModel(viewModel: WelcomeViewModel): BaseViewModel

	@ViewModelKey(InstantRewardsViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createInstantRewardsViewModel(viewModel: InstantRewardsViewModel): BaseViewModel

	@ViewModelKey(InstantPrizeViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createInstantPrizeViewModel(viewModel: InstantPrizeViewModel): BaseViewModel

	@ViewModelKey(MyAccountViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createMyAccountViewModel(viewModel: MyAccountViewModel): BaseViewModel

	@ViewModelKey(SettingsAccountHistoryViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSettingsAccountHistoryViewModel(viewModel: SettingsAccountHistoryViewModel): BaseViewModel

	@ViewModelKey(SettingsChangePasswordViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSettingsChangePasswordViewModel(viewModel: SettingsChangePasswordViewModel): BaseViewModel

	@ViewModelKey(SettingsLegalViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSettingsLegalViewModel(viewModel: SettingsLegalViewModel): BaseViewModel

	@ViewModelKey(SettingsManageContactViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSettingsManageContactViewModel(viewModel: SettingsManageContactViewModel): BaseViewModel

	/**
	 * Each Settings view model needs its own entry; a view model with no entry here has no map
	 * value, so a lookup by its class finds nothing.
	 */
	@ViewModelKey(SettingsMyProfileViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSettingsMyProfileViewModel(viewModel: SettingsMyProfileViewModel): BaseViewModel

	@ViewModelKey(SettingsViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSettingsViewModel(viewModel: SettingsViewModel): BaseViewModel

	@ViewModelKey(PrizeWheelViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createPrizeWheelViewModel(viewModel: PrizeWheelViewModel): BaseViewModel

	@ViewModelKey(OnboardingStaticViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createOnboardingStaticViewModel(viewModel: OnboardingStaticViewModel): BaseViewModel

	@ViewModelKey(DashboardViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createDashboardViewModel(viewModel: DashboardViewModel): BaseViewModel

	/**
	 * Each class bound here must itself be constructible by Dagger, with every dependency it asks
	 * for present in this component, or the graph fails to compile.
	 */
	@ViewModelKey(SplashViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createSplashViewModel(viewModel: SplashViewModel): BaseViewModel

	/**
	 * Being unscoped, this entry yields a new VipViewModel each time its Provider is called,
	 * unless the VipViewModel class carries a scope itself.
	 */
	@ViewModelKey(VipViewModel::class)
	@Binds
	@IntoMap
	internal abstract fun createVipViewModel(viewModel: VipViewModel): BaseViewModel
}
