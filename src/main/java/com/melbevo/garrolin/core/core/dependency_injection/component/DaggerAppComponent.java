/*
 * Builds and holds the object graph that hands a shared view-model factory to base activities and
 * fragments. `initialize` first wraps each `DataModule` repository provider in `DoubleCheck`, so
 * each repository is created once per component. It then passes those providers to per-screen
 * view-model factories and collects them into a class-keyed map. That map backs a
 * `ViewModelFactory`, which is also memoized. The `inject` methods read that single factory
 * instance into each `BaseActivity` or `BaseFragment` passed in. A component is made through
 * `Builder` or `create()`, and `DataModule` defaults to a new instance when none is supplied.
 */
package com.melbevo.garrolin.core.core.dependency_injection.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melbevo.garrolin.core.core.base.BaseActivity;
import com.melbevo.garrolin.core.core.base.BaseActivity_MembersInjector;
import com.melbevo.garrolin.core.core.base.BaseFragment;
import com.melbevo.garrolin.core.core.base.BaseFragment_MembersInjector;
import com.melbevo.garrolin.core.core.base.BaseViewModel;
import com.melbevo.garrolin.core.core.data.AlertsRepository;
import com.melbevo.garrolin.core.core.data.AppAlertsRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppChallengesRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppHotZonesRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppInstantRewardsRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppMyAccountRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppNavigationMenuRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppOpportunityRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppPrizeWheelRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppSettingsRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppSplashRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppUserBankRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppUserProfileRepository_Factory;
import com.melbevo.garrolin.core.core.data.AppVipRepository_Factory;
import com.melbevo.garrolin.core.core.data.ChallengesRepository;
import com.melbevo.garrolin.core.core.data.HotZoneRepository;
import com.melbevo.garrolin.core.core.data.InstantRewardsRepository;
import com.melbevo.garrolin.core.core.data.MyAccountRepository;
import com.melbevo.garrolin.core.core.data.NavigationMenuRepository;
import com.melbevo.garrolin.core.core.data.OpportunityRepository;
import com.melbevo.garrolin.core.core.data.PrizeWheelRepository;
import com.melbevo.garrolin.core.core.data.SettingsRepository;
import com.melbevo.garrolin.core.core.data.SplashRepository;
import com.melbevo.garrolin.core.core.data.UserBankRepository;
import com.melbevo.garrolin.core.core.data.UserProfileRepository;
import com.melbevo.garrolin.core.core.data.VipRepository;
import com.melbevo.garrolin.core.core.dependency_injection.ViewModelFactory;
import com.melbevo.garrolin.core.core.dependency_injection.ViewModelFactory_Factory;
import com.melbevo.garrolin.core.core.dependency_injection.module.ApplicationModule;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideAlertsRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideChallengesRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideHotZonesRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideInstantRewardsRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideMyAccountRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideNavigationMenuRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideOpportunityRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvidePrizeWheelRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideSettingsRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideSplashRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideUserBankRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideUserProfileRepositoryFactory;
import com.melbevo.garrolin.core.core.dependency_injection.module.DataModule_ProvideVipRepositoryFactory;
import com.garrolin.challenges.ChallengesViewModel;
import com.garrolin.challenges.ChallengesViewModel_Factory;
import com.garrolin.instant_reward_detail.InstantPrizeViewModel;
import com.garrolin.instant_reward_detail.InstantPrizeViewModel_Factory;
import com.garrolin.instant_rewards.InstantRewardsViewModel;
import com.garrolin.instant_rewards.InstantRewardsViewModel_Factory;
import com.garrolin.my_account.MyAccountViewModel;
import com.garrolin.my_account.MyAccountViewModel_Factory;
import com.garrolin.my_account.account_history.SettingsAccountHistoryViewModel;
import com.garrolin.my_account.account_history.SettingsAccountHistoryViewModel_Factory;
import com.garrolin.my_account.change_password.SettingsChangePasswordViewModel;
import com.garrolin.my_account.change_password.SettingsChangePasswordViewModel_Factory;
import com.garrolin.my_account.legal.SettingsLegalViewModel;
import com.garrolin.my_account.legal.SettingsLegalViewModel_Factory;
import com.garrolin.my_account.manage_contact.SettingsManageContactViewModel;
import com.garrolin.my_account.manage_contact.SettingsManageContactViewModel_Factory;
import com.garrolin.my_account.profile.SettingsMyProfileViewModel;
import com.garrolin.my_account.profile.SettingsMyProfileViewModel_Factory;
import com.garrolin.my_account.settings.SettingsViewModel;
import com.garrolin.my_account.settings.SettingsViewModel_Factory;
import com.garrolin.onboarding.DashboardViewModel;
import com.garrolin.onboarding.DashboardViewModel_Factory;
import com.garrolin.onboarding.OnboardingStaticViewModel;
import com.garrolin.onboarding.OnboardingStaticViewModel_Factory;
import com.garrolin.onboarding.SplashViewModel;
import com.garrolin.onboarding.SplashViewModel_Factory;
import com.garrolin.prize_wheel.PrizeWheelViewModel;
import com.garrolin.prize_wheel.PrizeWheelViewModel_Factory;
import com.garrolin.scratch.WelcomeViewModel;
import com.garrolin.scratch.WelcomeViewModel_Factory;
import com.garrolin.vip.VipViewModel;
import com.garrolin.vip.VipViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Every provider field is assigned once, in `initialize`, during construction, and is only read
 * afterwards. Repository providers are memoized per component, while most view-model providers are
 * not, so their scopes differ by field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in `DoubleCheck`, so the first `get()` builds the repository and later calls return
   * that same instance for the life of this component.
   */
  private Provider<ChallengesRepository> provideChallengesRepositoryProvider;

  /**
   * Not wrapped in `DoubleCheck`, so each `get()` asks the view-model factory for a new view model
   * that holds the shared repository.
   */
  private Provider<ChallengesViewModel> challengesViewModelProvider;

  private Provider<AlertsRepository> provideAlertsRepositoryProvider;

  private Provider<HotZoneRepository> provideHotZonesRepositoryProvider;

  private Provider<NavigationMenuRepository> provideNavigationMenuRepositoryProvider;

  private Provider<OpportunityRepository> provideOpportunityRepositoryProvider;

  private Provider<UserBankRepository> provideUserBankRepositoryProvider;

  private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

  private Provider<VipRepository> provideVipRepositoryProvider;

  private Provider<DashboardViewModel> dashboardViewModelProvider;

  private Provider<InstantRewardsRepository> provideInstantRewardsRepositoryProvider;

  private Provider<InstantPrizeViewModel> instantPrizeViewModelProvider;

  private Provider<InstantRewardsViewModel> instantRewardsViewModelProvider;

  private Provider<MyAccountRepository> provideMyAccountRepositoryProvider;

  private Provider<MyAccountViewModel> myAccountViewModelProvider;

  private Provider<OnboardingStaticViewModel> onboardingStaticViewModelProvider;

  private Provider<PrizeWheelRepository> providePrizeWheelRepositoryProvider;

  private Provider<PrizeWheelViewModel> prizeWheelViewModelProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<SettingsAccountHistoryViewModel> settingsAccountHistoryViewModelProvider;

  private Provider<SettingsChangePasswordViewModel> settingsChangePasswordViewModelProvider;

  private Provider<SettingsLegalViewModel> settingsLegalViewModelProvider;

  private Provider<SettingsManageContactViewModel> settingsManageContactViewModelProvider;

  private Provider<SettingsMyProfileViewModel> settingsMyProfileViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<SplashRepository> provideSplashRepositoryProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<VipViewModel> vipViewModelProvider;

  /**
   * Maps a view-model class to the provider that builds it; it is the only dependency handed to
   * `ViewModelFactory`.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel>>> mapOfClassOfAndProviderOfBaseViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The memoized factory that both `inject` paths read; it is typed as `ViewModelProvider.Factory`
   * so the injected members see the framework type.
   */
  private Provider<ViewModelProvider.Factory> bindViewModelFactory$Garrolin_Lib_releaseProvider;

  /**
   * Private, so instances come only from `Builder.build()`, which guarantees a non-null
   * `DataModule` here.
   */
  private DaggerAppComponent(DataModule dataModuleParam) {
    initialize(dataModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a builder with no modules set, which therefore uses a default `DataModule`.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * The unchecked warning covers the raw `Provider` casts used when filling the map and binding
   * the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DataModule dataModuleParam) {
    // Order matters throughout this method: each factory captures the provider reference passed at
    // call time. A provider must therefore be assigned before any later line that passes it on, or
    // that consumer would be handed null.
    this.provideChallengesRepositoryProvider = DoubleCheck.provider(DataModule_ProvideChallengesRepositoryFactory.create(dataModuleParam, AppChallengesRepository_Factory.create()));
    this.challengesViewModelProvider = ChallengesViewModel_Factory.create(provideChallengesRepositoryProvider);
    this.provideAlertsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAlertsRepositoryFactory.create(dataModuleParam, AppAlertsRepository_Factory.create()));
    this.provideHotZonesRepositoryProvider = DoubleCheck.provider(DataModule_ProvideHotZonesRepositoryFactory.create(dataModuleParam, AppHotZonesRepository_Factory.create()));
    this.provideNavigationMenuRepositoryProvider = DoubleCheck.provider(DataModule_ProvideNavigationMenuRepositoryFactory.create(dataModuleParam, AppNavigationMenuRepository_Factory.create()));
    this.provideOpportunityRepositoryProvider = DoubleCheck.provider(DataModule_ProvideOpportunityRepositoryFactory.create(dataModuleParam, AppOpportunityRepository_Factory.create()));
    this.provideUserBankRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserBankRepositoryFactory.create(dataModuleParam, AppUserBankRepository_Factory.create()));
    this.provideUserProfileRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserProfileRepositoryFactory.create(dataModuleParam, AppUserProfileRepository_Factory.create()));
    this.provideVipRepositoryProvider = DoubleCheck.provider(DataModule_ProvideVipRepositoryFactory.create(dataModuleParam, AppVipRepository_Factory.create()));
    // Needs all seven repository providers assigned just above, so none of the lines from 175 to
    // 181 can move below this one.
    this.dashboardViewModelProvider = DashboardViewModel_Factory.create(provideAlertsRepositoryProvider, provideHotZonesRepositoryProvider, provideNavigationMenuRepositoryProvider, provideOpportunityRepositoryProvider, provideUserBankRepositoryProvider, provideUserProfileRepositoryProvider, provideVipRepositoryProvider);
    this.provideInstantRewardsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideInstantRewardsRepositoryFactory.create(dataModuleParam, AppInstantRewardsRepository_Factory.create()));
    // This line and the next receive the same memoized provider, so instant-prize and
    // instant-rewards view models share one `InstantRewardsRepository` instance.
    this.instantPrizeViewModelProvider = InstantPrizeViewModel_Factory.create(provideInstantRewardsRepositoryProvider);
    this.instantRewardsViewModelProvider = InstantRewardsViewModel_Factory.create(provideInstantRewardsRepositoryProvider);
    this.provideMyAccountRepositoryProvider = DoubleCheck.provider(DataModule_ProvideMyAccountRepositoryFactory.create(dataModuleParam, AppMyAccountRepository_Factory.create()));
    this.myAccountViewModelProvider = MyAccountViewModel_Factory.create(provideMyAccountRepositoryProvider);
    this.onboardingStaticViewModelProvider = OnboardingStaticViewModel_Factory.create(provideOpportunityRepositoryProvider);
    this.providePrizeWheelRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePrizeWheelRepositoryFactory.create(dataModuleParam, AppPrizeWheelRepository_Factory.create()));
    this.prizeWheelViewModelProvider = PrizeWheelViewModel_Factory.create(providePrizeWheelRepositoryProvider);
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideSettingsRepositoryFactory.create(dataModuleParam, AppSettingsRepository_Factory.create()));
    // The six settings-area view models below all take the one memoized `SettingsRepository`, so
    // state kept in that repository is visible across those screens.
    this.settingsAccountHistoryViewModelProvider = SettingsAccountHistoryViewModel_Factory.create(provideSettingsRepositoryProvider);
    this.settingsChangePasswordViewModelProvider = SettingsChangePasswordViewModel_Factory.create(provideSettingsRepositoryProvider);
    this.settingsLegalViewModelProvider = SettingsLegalViewModel_Factory.create(provideSettingsRepositoryProvider);
    this.settingsManageContactViewModelProvider = SettingsManageContactViewModel_Factory.create(provideSettingsRepositoryProvider);
    this.settingsMyProfileViewModelProvider = SettingsMyProfileViewModel_Factory.create(provideSettingsRepositoryProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideSettingsRepositoryProvider);
    this.provideSplashRepositoryProvider = DoubleCheck.provider(DataModule_ProvideSplashRepositoryFactory.create(dataModuleParam, AppSplashRepository_Factory.create()));
    this.splashViewModelProvider = SplashViewModel_Factory.create(provideSplashRepositoryProvider);
    this.vipViewModelProvider = VipViewModel_Factory.create(provideVipRepositoryProvider);
    // The capacity of 16 matches the number of `put` calls below. Each provider needs a raw
    // `Provider` cast because a `Provider` of a specific view model is not a
    // `Provider<BaseViewModel>` under Java's invariant generics. `WelcomeViewModel` has no field
    // and no repository; its provider is created inline.
    this.mapOfClassOfAndProviderOfBaseViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, BaseViewModel>builder(16)
        .put(ChallengesViewModel.class, ((Provider) challengesViewModelProvider))
        .put(DashboardViewModel.class, ((Provider) dashboardViewModelProvider))
        .put(InstantPrizeViewModel.class, ((Provider) instantPrizeViewModelProvider))
        .put(InstantRewardsViewModel.class, ((Provider) instantRewardsViewModelProvider))
        .put(MyAccountViewModel.class, ((Provider) myAccountViewModelProvider))
        .put(OnboardingStaticViewModel.class, ((Provider) onboardingStaticViewModelProvider))
        .put(PrizeWheelViewModel.class, ((Provider) prizeWheelViewModelProvider))
        .put(SettingsAccountHistoryViewModel.class, ((Provider) settingsAccountHistoryViewModelProvider))
        .put(SettingsChangePasswordViewModel.class, ((Provider) settingsChangePasswordViewModelProvider))
        .put(SettingsLegalViewModel.class, ((Provider) settingsLegalViewModelProvider))
        .put(SettingsManageContactViewModel.class, ((Provider) settingsManageContactViewModelProvider))
        .put(SettingsMyProfileViewModel.class, ((Provider) settingsMyProfileViewModelProvider))
        .put(SettingsViewModel.class, ((Provider) settingsViewModelProvider))
        .put(SplashViewModel.class, ((Provider) splashViewModelProvider))
        .put(VipViewModel.class, ((Provider) vipViewModelProvider))
        .put(WelcomeViewModel.class, ((Provider) WelcomeViewModel_Factory.create()))
        .build();
    // The factory receives the map provider rather than a built map, so the map is produced only
    // when the factory asks for it.
    this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfBaseViewModelProvider);
    // Memoizing here means every activity and fragment injected by this component receives the
    // same `ViewModelFactory` instance, even though the view models it creates are not shared.
    this.bindViewModelFactory$Garrolin_Lib_releaseProvider = DoubleCheck.provider((Provider) viewModelFactoryProvider);
  }

  /**
   * Forwards to the private helper; the helper's returned instance is ignored because injection
   * mutates the argument in place.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Same delegation as the fragment overload, but it uses the activity members injector.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Calling `get()` on the memoized provider builds the factory on the first injection only. Later
   * fragments, and activities through the sibling helper, get that same factory.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, bindViewModelFactory$Garrolin_Lib_releaseProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, bindViewModelFactory$Garrolin_Lib_releaseProvider.get());
    return instance;
  }

  /**
   * Collects optional modules before `build()` creates the component; a builder can be reused, and
   * each `build()` makes a separate component with its own memoized instances.
   */
  public static final class Builder {
    /**
     * Stays null until `dataModule(...)` is called; `build()` replaces null with a default module.
     */
    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Accepts an `ApplicationModule` only to reject null with a `NullPointerException`. The module
     * is not stored, so passing it has no effect on the graph.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null at once through `checkNotNull`, so a null module fails here rather than falling
     * back to the default in `build()`.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Each call creates a new component with its own memoized repositories and factory, so
     * instances are never shared between two built components.
     */
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(dataModule);
    }
  }
}
