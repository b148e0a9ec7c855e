/*
 * Checks that every generated view-binding class in this module can inflate its layout under
 * Robolectric. It lists the compiled binding classes on disk and calls each one's static inflate
 * by reflection. A FragmentActivity with the app theme and a step_content extra hosts all
 * inflations. Each failure is collected with its cause rather than stopping the loop, and all
 * failures are reported in one assertion.
 */
package com.garrolin.scratch.lib;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every view binding's layout inflates through the binding's own inflate(), so bind() finds each view it needs. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A FragmentActivity hosts the layouts' <fragment> tags, as the app's screens do; RedemptionSelectFragment
        // reads its step from the intent, as in RedemptionSelect.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtra("step_content", "{\"PresentationView\":\"cashrewards\"}"));
        // The theme is set before setup(), so it is in place when the activity is created and
        // themed attributes in the layouts resolve.
        controller.get().setTheme(com.garrolin.scratch.R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory. If it is not a directory, list() returns
        // null and the loop throws.
        String[] names = new File("target/classes/com/garrolin/scratch/lib/databinding").list();
        int count = 0;
        for (String file : names) {
            // Only names ending in Binding.class are bindings; inner classes and other files are
            // skipped.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.garrolin.scratch.lib.databinding." + file.replace(".class", ""));
            count++;
            // Each binding gets a fresh parent, so layout params come from a FrameLayout and no
            // earlier layout is attached.
            FrameLayout parent = new FrameLayout(activity);
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // A <merge> layout's binding only inflates into its parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever inflate threw, and its cause names the
                // real error.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // A lower bound on the number of bindings found, so a wrong or empty directory cannot pass
        // with nothing checked.
        assertTrue("no bindings found", count > 250);
        // All failures are listed in one message, one per line.
        assertTrue(failures.size() + " bindings failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
