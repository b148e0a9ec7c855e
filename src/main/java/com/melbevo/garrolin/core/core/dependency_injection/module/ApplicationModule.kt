/*
 * Exposes the Context passed to its constructor as one AppScope binding, so whoever builds the
 * component picks the shared Context.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module

import android.content.Context
import com.melbevo.garrolin.core.core.dependency_injection.AppScope
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val application: Context) {
	@AppScope
	@Provides
	fun provideApplicationContext(): Context {
		return application
	}
}
