/*
 * Exercises Tv through its own views and dialogs under Robolectric. The tests cover the channel
 * list and its adapter, a tap that hands a stream to an external player, and the install prompt
 * shown when that player is absent. They also cover two buttons that open web pages and a
 * confirmation before Back closes the screen. Small helpers build the activity, press dialog
 * buttons, fake an installed player and check view intents, and started intents are read from the
 * activity's shadow.
 */
package com.braderex.moonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tv's jobs, driven from the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class TvTest {

    private Tv open() {
        return Robolectric.buildActivity(Tv.class).setup().get();
    }

    /**
     * Presses a button on the newest dialog, then drains the main looper so any work the click
     * posted runs before the caller asserts.
     */
    private void click(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers the player package with the shadow package manager; it must run before open() so
     * that Tv finds the package when it is created.
     */
    private void installPlayer() {
        PackageInfo vlc = new PackageInfo();
        vlc.packageName = "org.videolan.vlc";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vlc);
    }

    private void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void listShowsOneRowPerChannelImage() {
        Tv tv = open();
        ListView list = tv.findViewById(R.id.fruite);
        assertEquals(56, list.getAdapter().getCount());
        // Asks the adapter for each row with no recycled view, so every ImageView is fresh, and
        // compares the resource it was built from with the same index of Tv's images array.
        for (int p = 0; p < 56; p++) {
            ImageView row = (ImageView) list.getAdapter().getView(p, null, list);
            assertEquals(tv.images[p], shadowOf(row.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOnRowPlaysItsStreamInVlc() {
        Tv tv = open();
        ListView list = tv.findViewById(R.id.fruite);
        // Clicks position 10 with id 10, the eleventh row, whose stream must go to the player
        // package as a video view intent.
        list.performItemClick(null, 10, 10);
        Intent play = shadowOf(tv).getNextStartedActivity();
        assertView(play, "http://stream.elcld.com:6003/sport/ch11/ch11_360.m3u8");
        assertEquals("video/*", play.getType());
        assertEquals("org.videolan.vlc", play.getPackage());
    }

    @Test
    public void missingPlayerAsksToInstallIt() {
        // No player is installed in this test, so opening Tv alone raises the install prompt.
        Tv tv = open();
        click(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(tv).getNextStartedActivity();
        assertView(store, "https://play.google.com/store/apps/details?id=org.videolan.vlc");
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(tv.isFinishing());

        // A second Tv in the same test shows a new dialog, which click() reaches because it is now
        // the latest one.
        tv = open();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("تم الالغاء", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tv).getNextStartedActivity());
        assertTrue(tv.isFinishing());
    }

    @Test
    public void installedPlayerShowsNoDialog() {
        installPlayer();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareButtonOpensItsPage() {
        Tv tv = open();
        tv.findViewById(R.id.imageshare).performClick();
        assertView(shadowOf(tv).getNextStartedActivity(), "http://10.10.5.25/ep/");
    }

    @Test
    public void cinemaButtonOpensItsPage() {
        Tv tv = open();
        tv.findViewById(R.id.imagecinema).performClick();
        assertView(shadowOf(tv).getNextStartedActivity(), "http://10.10.5.25/cinma/");
    }

    @Test
    public void backAsksBeforeClosing() {
        // With the player present, the only dialog is the one that Back raises.
        installPlayer();
        Tv tv = open();
        pressBack(tv);
        assertEquals("Moon App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(tv.isFinishing());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(tv.isFinishing());

        pressBack(tv);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(tv.isFinishing());
    }

    /**
     * Sends both key down and key up, since Activity handles Back on key up, then idles the looper
     * so the dialog is showing before the caller checks it.
     */
    private void pressBack(Tv tv) {
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tv.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
