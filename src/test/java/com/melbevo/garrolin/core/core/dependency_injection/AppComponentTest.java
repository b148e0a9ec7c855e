package com.melbevo.garrolin.core.core.dependency_injection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrolin.onboarding.SplashViewModel;
import com.garrolin.scratch.SplashActivity;
import com.garrolin.scratch.StartTest;
import com.garrolin.scratch.VerifyZipcodeActivity_C;
import com.garrolin.scratch.RunningServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The application's Dagger component: BaseActivity.onCreate's inject() gives the screen the factory of its ViewModel. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @Rule
    public final RunningServer server = new RunningServer();

    @Test
    public void screensGetTheirViewModelsThroughTheComponentsFactory() {
        SplashActivity splash = StartTest.launchSplash();
        VerifyZipcodeActivity_C welcome = Robolectric.buildActivity(VerifyZipcodeActivity_C.class).setup().get();

        ViewModelProvider.Factory factory = splash.getViewModelFactory();
        assertTrue(factory instanceof ViewModelFactory);
        // The splash holds the SplashViewModel it asked the injected factory for (it has no no-argument constructor).
        ViewModelProvider.Factory none = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                throw new AssertionError("not made by the screen: " + modelClass);
            }
        };
        assertNotNull(new ViewModelProvider(splash.getViewModelStore(), none).get(SplashViewModel.class));
        // One factory for the whole application; each call builds a new model; a class no module binds is refused.
        assertSame(factory, welcome.getViewModelFactory());
        assertTrue(factory.create(SplashViewModel.class) != factory.create(SplashViewModel.class));
        assertThrows(IllegalArgumentException.class, () -> factory.create(Unbound.class));
    }

    public static class Unbound extends ViewModel {
    }
}
