/*
 * Drives MainActivity under Robolectric with the shadow WifiManager and fixed traffic totals. Each
 * test checks the main picture, the button drawable and both byte counters after opening the
 * activity, tapping buttonOff or tapping reload. Every test starts with Wi-Fi off, 1234 bytes
 * received and 567 bytes sent. open() finishes the lifecycle and drains the main looper before any
 * assertion runs.
 */
package com.lannelia.wificonnectapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets a new instance, so this activity exists but has not gone through its
     * lifecycle until open() calls setup.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private WifiManager wifiManager;

    @Before
    public void startWithWifiOff() {
        // The not-yet-created activity serves only as a context for reaching the Wi-Fi service
        // before onCreate runs.
        wifiManager = (WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
        // The expected counter values 1234 and 567 in the tests come from these totals.
        ShadowTrafficStats.setTotalRxBytes(1234);
        ShadowTrafficStats.setTotalTxBytes(567);
    }

    private MainActivity open() {
        MainActivity activity = controller.setup().get();
        // Without idling, the interstitial's posted load would not have run, and the dialog test
        // would see no dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Drawables are compared by the resource id they were created from, and the text must match
     * the exact "Download\n<n> bytes\n" form.
     */
    private void assertShown(MainActivity activity, int picture, int button, long download, long upload) {
        assertEquals(picture, shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        assertEquals(button, shadowOf(((ImageView) activity.findViewById(R.id.buttonOff)).getDrawable()).getCreatedFromResId());
        assertEquals("Download\n" + download + " bytes\n", ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
        assertEquals("Upload\n" + upload + " bytes\n", ((TextView) activity.findViewById(R.id.textview2)).getText().toString());
    }

    @Test
    public void openingSwitchesWifiOnAndShowsOnStateWithZeroCounters() {
        MainActivity activity = open();
        assertTrue(wifiManager.isWifiEnabled());
        // Wi-Fi is now on, yet the counters read 0 and 0 rather than the totals until a later
        // switch-on or reload.
        assertShown(activity, R.drawable.main_open, R.drawable.buttonoffa, 0, 0);
        assertNull(activity.getSupportActionBar());
        Typeface font = ((TextView) activity.findViewById(R.id.textview)).getTypeface();
        // All three text views share one typeface object that differs from the default.
        assertNotEquals(Typeface.DEFAULT, font);
        assertSame(font, ((TextView) activity.findViewById(R.id.textview1)).getTypeface());
        assertSame(font, ((TextView) activity.findViewById(R.id.textview2)).getTypeface());
    }

    @Test
    public void openingShowsOffStateWhenWifiCannotBeSwitchedOn() {
        // The shadow refuses to enable Wi-Fi, so opening leaves it off and the off drawables show.
        shadowOf(wifiManager).setWifiModifiable(false);
        MainActivity activity = open();
        assertFalse(wifiManager.isWifiEnabled());
        assertShown(activity, R.drawable.main_off, R.drawable.buttonoff, 0, 0);
    }

    @Test
    public void tappingButtonOffSwitchesWifiOffThenOnWithTotals() {
        MainActivity activity = open();
        activity.findViewById(R.id.buttonOff).performClick();
        assertFalse(wifiManager.isWifiEnabled());
        assertShown(activity, R.drawable.main_off, R.drawable.buttonoff, 0, 0);
        // The second tap switches Wi-Fi back on, and the counters now show 1234 and 567.
        activity.findViewById(R.id.buttonOff).performClick();
        assertTrue(wifiManager.isWifiEnabled());
        assertShown(activity, R.drawable.main_open, R.drawable.buttonoffa, 1234, 567);
    }

    @Test
    public void reloadRereadsCountersForTheShownStateAndLeavesWifiAsItIs() {
        MainActivity activity = open();
        activity.findViewById(R.id.reload).performClick();
        assertTrue(wifiManager.isWifiEnabled());
        assertShown(activity, R.drawable.main_open, R.drawable.buttonoffa, 1234, 567);
        activity.findViewById(R.id.buttonOff).performClick();
        // In the off state, reload leaves Wi-Fi off and resets both counters to zero.
        activity.findViewById(R.id.reload).performClick();
        assertFalse(wifiManager.isWifiEnabled());
        assertShown(activity, R.drawable.main_off, R.drawable.buttonoff, 0, 0);
    }

    @Test
    public void openingLoadsTheBanner() {
        assertEquals("Ad", ((TextView) open().findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void openingShowsTheLoadedInterstitial() {
        open();
        // InterstitialAd.show creates this dialog only after its posted load has called
        // onAdLoaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
