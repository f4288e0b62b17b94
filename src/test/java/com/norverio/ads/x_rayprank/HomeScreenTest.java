/*
 * Checks the launcher screen under Robolectric. It must be the package's launch target, lay out
 * its title, six body-part buttons and spacers at fixed pixel sizes, and show or hide the banner
 * from the Wi-Fi state. Each button must lead through an option dialog to the camera or prank
 * screen. The start helper sets network state before launch and drains the main looper after it.
 * The choose helper builds a fresh Home on every call and returns the one intent it started, and
 * traces counts ad log lines; ScreensTest reuses choose and traces.
 */
package com.norverio.ads.x_rayprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * Starts the app as the launcher does. Null keeps the default network; else the device has no
	 * mobile radio and Wi-Fi in that state.
	 */
	static Home_Screen start(Boolean wifi) {
		// Network state is changed through the shadow before the activity is built, so the network
		// tests see the state Home started with.
		ShadowConnectivityManager con = shadowOf((ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
		if (wifi != null) {
			// A null mobile entry removes that network, so only Wi-Fi can count. The Wi-Fi info is
			// always marked available and its connected flag is the argument: false gives
			// DISCONNECTED and not connected.
			con.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
			con.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
					wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, wifi));
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.norverio.ads.x_rayprank");
		// Fails unless the manifest's launcher entry resolves to Home_Screen, so every test starts
		// the screen as the launcher would.
		assertEquals(Home_Screen.class.getName(), launch.getComponent().getClassName());
		Home_Screen home = Robolectric.buildActivity(Home_Screen.class, launch).setup().get();
		// Runs tasks posted during setup. The InterstitialAd used here posts its load callback to
		// the main looper, so without this idle no show trace could exist yet.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** Taps a body-part button, then an option in its dialog; gives the intent that Home started. */
	static Intent choose(int button, int option) {
		// Each call starts its own Home, so dialogs or intents left by earlier steps of a test
		// cannot be picked up here.
		Home_Screen home = start(null);
		home.findViewById(button).performClick();
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		// Gives and removes the oldest intent that Home started, or null if it started none.
		return shadowOf(home).getNextStartedActivity();
	}

	/** Counts the ads stand-in's traces that begin so. */
	static int traces(String start) {
		int count = 0;
		// Matches by prefix, so "banner" counts every banner loadAd line and "interstitial show"
		// counts shows for any ad unit id. Counts build up within a test, so callers that start
		// several screens compare before and after.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.msg.startsWith(start))
				count++;
		return count;
	}

	@Test
	public void startsFromLaunchIntentWithScreenSizes() {
		Home_Screen home = start(null);
		// These are exact pixels on the unqualified display asserted in UtilsTest (720 by 1280);
		// other qualifiers or layout code change them.
		assertEquals(256, home.findViewById(R.id.title).getHeight());
		int[] buttons = { R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6 };
		for (int id : buttons) {
			assertEquals(256, home.findViewById(id).getWidth());
			assertEquals(256, home.findViewById(id).getHeight());
		}
		assertEquals(144, home.findViewById(R.id.horiz_space2).getWidth());
	}

	@Test
	public void buttonOpensDialogThatStartsChosenScreenWithIndex() {
		Home_Screen home = start(null);
		home.findViewById(R.id.img3).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Choose Option", shadowOf(dialog).getTitle());
		assertEquals(684, dialog.getWindow().getAttributes().width);
		assertEquals(432, dialog.getWindow().getAttributes().height);
		dialog.findViewById(R.id.camera).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
		// "pic" is the zero-based button position: the third button, img3, gives 2 and the sixth,
		// img6, gives 5, matching the order in Utils.getImage.
		assertEquals(2, started.getIntExtra("pic", -1));
		// Starting a screen from an option must also dismiss the dialog.
		assertFalse(dialog.isShowing());

		// Uses a second, fresh Home through choose, checking the other option on another button.
		started = choose(R.id.img6, R.id.prank);
		assertEquals(PrankActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("pic", -1));
	}

	@Test
	public void connectedNetworkShowsBannerAndNarrowsSpacers() {
		Home_Screen home = start(true);
		assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
		// Exactly one banner request is made when Wi-Fi is connected.
		assertEquals(1, traces("banner"));
		// With the banner shown, both spacers shrink to 38 px, against 64 px when it is gone.
		assertEquals(38, home.findViewById(R.id.ver_space1).getHeight());
		assertEquals(38, home.findViewById(R.id.ver_space2).getHeight());
	}

	@Test
	public void missingOrDisconnectedNetworkKeepsBannerGone() {
		Home_Screen home = start(false);
		assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
		// With mobile absent and Wi-Fi disconnected, no banner request is made at all.
		assertEquals(0, traces("banner"));
		assertEquals(64, home.findViewById(R.id.ver_space1).getHeight());
	}

	@Test
	public void createShowsLoadedInterstitial() {
		start(false);
		// The trace carries the ad unit id taken from the mobidinterstitial string, so it proves
		// Home set that id before it showed the loaded ad.
		assertEquals(1, traces("interstitial show " + RuntimeEnvironment.getApplication()
				.getString(R.string.mobidinterstitial)));
	}
}
