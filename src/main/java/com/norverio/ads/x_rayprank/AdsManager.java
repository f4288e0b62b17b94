package com.norverio.ads.x_rayprank;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
	/**
	 * Loads the banner only when mobile or Wi‑Fi reports CONNECTED; otherwise the view keeps its
	 * current state.
	 */
	public static void onResumeAd(Activity act, int adViewId) {
		ConnectivityManager con = (ConnectivityManager)act.getSystemService(act.CONNECTIVITY_SERVICE);
		// a network type may be missing on the device (e.g. no mobile radio)
		NetworkInfo mobile = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)){
			 AdView adView=(AdView)act.findViewById(adViewId);
				AdRequest adReq =new AdRequest.Builder().build();
				adView.setVisibility(View.VISIBLE);
				adView.loadAd(adReq);
			}
	}
	
	/**
	 * Builds a new interstitial on every call and shows it as soon as it loads; nothing appears if
	 * loading never completes.
	 */
	public static void onCreateAd(final Activity act) {
		final InterstitialAd interstitial = new InterstitialAd(act);
		interstitial.setAdUnitId(act.getString(R.string.mobidinterstitial));
		AdRequest adRequestint = new AdRequest.Builder().build();
		interstitial.loadAd(adRequestint);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				interstitial.show();
			}
		});
	}
}
