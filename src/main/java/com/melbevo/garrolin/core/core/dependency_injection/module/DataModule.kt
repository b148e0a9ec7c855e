/*
 * Binds each repository interface to its App-prefixed implementation, so injected code asks for
 * the interface while Dagger builds the concrete class. Every provider takes the implementation as
 * a parameter, which Dagger must be able to construct from the graph, and returns that same object
 * unchanged. The AppScope annotation keeps one instance per component for each interface binding.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module

import com.melbevo.garrolin.core.core.data.AlertsRepository
import com.melbevo.garrolin.core.core.data.AppAlertsRepository
import com.melbevo.garrolin.core.core.data.AppChallengesRepository
import com.melbevo.garrolin.core.core.data.AppHotZonesRepository
import com.melbevo.garrolin.core.core.data.AppInstantRewardsRepository
import com.melbevo.garrolin.core.core.data.AppMyAccountRepository
import com.melbevo.garrolin.core.core.data.AppNavigationMenuRepository
import com.melbevo.garrolin.core.core.data.AppOpportunityRepository
import com.melbevo.garrolin.core.core.data.AppPrizeWheelRepository
import com.melbevo.garrolin.core.core.data.AppSettingsRepository
import com.melbevo.garrolin.core.core.data.AppSplashRepository
import com.melbevo.garrolin.core.core.data.AppUserBankRepository
import com.melbevo.garrolin.core.core.data.AppUserProfileRepository
import com.melbevo.garrolin.core.core.data.AppVipRepository
import com.melbevo.garrolin.core.core.data.ChallengesRepository
import com.melbevo.garrolin.core.core.data.HotZoneRepository
import com.melbevo.garrolin.core.core.data.InstantRewardsRepository
import com.melbevo.garrolin.core.core.data.MyAccountRepository
import com.melbevo.garrolin.core.core.data.NavigationMenuRepository
import com.melbevo.garrolin.core.core.data.OpportunityRepository
import com.melbevo.garrolin.core.core.data.PrizeWheelRepository
import com.melbevo.garrolin.core.core.data.SettingsRepository
import com.melbevo.garrolin.core.core.data.SplashRepository
import com.melbevo.garrolin.core.core.data.UserBankRepository
import com.melbevo.garrolin.core.core.data.UserProfileRepository
import com.melbevo.garrolin.core.core.data.VipRepository
import com.melbevo.garrolin.core.core.dependency_injection.AppScope
import dagger.Module
import dagger.Provides

/**
 * Has no state and no constructor arguments, so Dagger can create this module itself without the
 * component's builder supplying it.
 */
@Module
class DataModule {

	/**
	 * The scope sits on the interface binding: if AppChallengesRepository is not itself scoped,
	 * injecting that concrete type elsewhere yields a separate object from the one cached here.
	 */
	@AppScope
	@Provides
	fun provideChallengesRepository(repositoryImpl: AppChallengesRepository): ChallengesRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideHotZonesRepository(repositoryImpl: AppHotZonesRepository): HotZoneRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideInstantRewardsRepository(repositoryImpl: AppInstantRewardsRepository): InstantRewardsRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideMyAccountRepository(repositoryImpl: AppMyAccountRepository): MyAccountRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideNavigationMenuRepository(repositoryImpl: AppNavigationMenuRepository): NavigationMenuRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideOpportunityRepository(repositoryImpl: AppOpportunityRepository): OpportunityRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun providePrizeWheelRepository(repositoryImpl: AppPrizeWheelRepository): PrizeWheelRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideSettingsRepository(repositoryImpl: AppSettingsRepository): SettingsRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideSplashRepository(repositoryImpl: AppSplashRepository): SplashRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideVipRepository(repositoryImpl: AppVipRepository): VipRepository {
		return repositoryImpl
	}

	/**
	 * Adding a repository means another method of this same shape; two methods returning the same
	 * interface would be a duplicate binding and fail at compile time.
	 */
	@AppScope
	@Provides
	fun provideAlertsRepository(repositoryImpl: AppAlertsRepository): AlertsRepository {
		return repositoryImpl
	}

	@AppScope
	@Provides
	fun provideUserBankRepository(repositoryImpl: AppUserBankRepository): UserBankRepository {
		return repositoryImpl
	}

	/**
	 * Dagger creates these objects on demand when something requests them, so the order of the
	 * methods here has no effect on creation order.
	 */
	@AppScope
	@Provides
	fun provideUserProfileRepository(repositoryImpl: AppUserProfileRepository): UserProfileRepository {
		return repositoryImpl
	}

}
