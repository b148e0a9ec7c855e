/*
 * Dagger factory that builds DashboardViewModel from seven repository providers. The constructor
 * and create() only store the providers, and no repository is requested until get(). get() pulls
 * one instance from each provider and passes them to the view model constructor, so each call
 * yields a new view model. Whether the repositories are shared across view models depends on the
 * providers, not on this class. newDashboardViewModel takes ready repositories and bypasses the
 * providers entirely.
 */
package com.garrolin.onboarding;

import com.melbevo.garrolin.core.core.data.AlertsRepository;
import com.melbevo.garrolin.core.core.data.HotZoneRepository;
import com.melbevo.garrolin.core.core.data.NavigationMenuRepository;
import com.melbevo.garrolin.core.core.data.OpportunityRepository;
import com.melbevo.garrolin.core.core.data.UserBankRepository;
import com.melbevo.garrolin.core.core.data.UserProfileRepository;
import com.melbevo.garrolin.core.core.data.VipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private final Provider<HotZoneRepository> hzRepositoryProvider;

  private final Provider<NavigationMenuRepository> nmRepositoryProvider;

  private final Provider<OpportunityRepository> opportunityRepositoryProvider;

  private final Provider<UserBankRepository> ubRepositoryProvider;

  private final Provider<UserProfileRepository> upRepositoryProvider;

  private final Provider<VipRepository> vipRepositoryProvider;

  public DashboardViewModel_Factory(Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<HotZoneRepository> hzRepositoryProvider,
      Provider<NavigationMenuRepository> nmRepositoryProvider,
      Provider<OpportunityRepository> opportunityRepositoryProvider,
      Provider<UserBankRepository> ubRepositoryProvider,
      Provider<UserProfileRepository> upRepositoryProvider,
      Provider<VipRepository> vipRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.hzRepositoryProvider = hzRepositoryProvider;
    this.nmRepositoryProvider = nmRepositoryProvider;
    this.opportunityRepositoryProvider = opportunityRepositoryProvider;
    this.ubRepositoryProvider = ubRepositoryProvider;
    this.upRepositoryProvider = upRepositoryProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Arguments go in the fixed order alerts, hot zone, navigation menu, opportunity, user bank,
    // user profile, VIP. The constructor, create() and newDashboardViewModel use the same order,
    // so adding or reordering a repository means changing all four together.
    return new DashboardViewModel(alertsRepositoryProvider.get(), hzRepositoryProvider.get(), nmRepositoryProvider.get(), opportunityRepositoryProvider.get(), ubRepositoryProvider.get(), upRepositoryProvider.get(), vipRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<HotZoneRepository> hzRepositoryProvider,
      Provider<NavigationMenuRepository> nmRepositoryProvider,
      Provider<OpportunityRepository> opportunityRepositoryProvider,
      Provider<UserBankRepository> ubRepositoryProvider,
      Provider<UserProfileRepository> upRepositoryProvider,
      Provider<VipRepository> vipRepositoryProvider) {
    // create() is a plain pass-through to the constructor and keeps the same parameter order.
    return new DashboardViewModel_Factory(alertsRepositoryProvider, hzRepositoryProvider, nmRepositoryProvider, opportunityRepositoryProvider, ubRepositoryProvider, upRepositoryProvider, vipRepositoryProvider);
  }

  public static DashboardViewModel newDashboardViewModel(AlertsRepository alertsRepository,
      HotZoneRepository hzRepository, NavigationMenuRepository nmRepository,
      OpportunityRepository opportunityRepository, UserBankRepository ubRepository,
      UserProfileRepository upRepository, VipRepository vipRepository) {
    // Direct construction for callers that already hold all seven repositories, with no provider
    // lookups.
    return new DashboardViewModel(alertsRepository, hzRepository, nmRepository, opportunityRepository, ubRepository, upRepository, vipRepository);
  }
}
