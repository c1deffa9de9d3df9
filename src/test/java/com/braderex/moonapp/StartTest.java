/*
 * Drives the app's start under Robolectric the way a device would. It resolves the launcher intent
 * to its activity, checks the splash screen's window, and checks that the splash starts nothing at
 * once. It then polls until the splash opens Tv and finishes itself. A second test checks that a
 * splash destroyed early starts no Tv, while a recreated one starts exactly one.
 */
package com.braderex.moonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * The app's start, as a device runs it: the launcher entry opens the splash, which opens Tv.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashThenTv() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Takes the class from the launch intent's component instead of naming Main, so the test
        // fails if the launcher entry points at another activity.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(first, launch).setup().get();
        assertEquals(Main.class, splash.getClass());
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(shadowOf(splash).getContentView());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // the splash waits on its own thread for splashtime
        Intent next = null;
        // Polls every 100 ms for up to 100 tries, about ten seconds in all, because the splash
        // starts Tv from a background thread after a delay.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(splash.isFinishing());
        assertEquals(Tv.class.getName(), next.getComponent().getClassName());

        // Builds Tv from the very intent the splash sent and checks that its list view exists.
        Tv tv = Robolectric.buildActivity(Tv.class, next).setup().get();
        assertNotNull(tv.findViewById(R.id.fruite));
    }

    @Test
    public void splashStopsWhenDestroyed() throws Exception {
        // a rotated splash opens Tv once, from its new instance; one left with Back opens none
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<Main> rotated = Robolectric.buildActivity(Main.class).setup();
        rotated.recreate();
        ActivityController<Main> left = Robolectric.buildActivity(Main.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();

        // Gives both pending splash threads five seconds to fire before the started intents are
        // counted.
        Thread.sleep(5000);
        // Each call takes one intent off the application's queue, so a non-null result followed by
        // a null one means exactly one start across both splashes.
        assertNotNull(app.getNextStartedActivity());
        assertNull(app.getNextStartedActivity());
    }
}
