/*
 * Display helpers: two functions multiply a size by a factor chosen from the screen's density
 * bucket, and four getters return the default display's width or height in pixels.
 */
package com.norverio.ads.x_rayprank;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenDensity {

	public static float getDensityText(int size, Activity mycontext) {

		float dps;
		DisplayMetrics metrics = new DisplayMetrics();
		mycontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Matches densityDpi exactly against the listed buckets; for example, size 10 at
		// DENSITY_HIGH gives 25. Any unlisted density returns 15 whatever the size.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_400:
			dps = size;
			break;
		case DisplayMetrics.DENSITY_LOW:
			dps = (float) (size * 1.5);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:

			dps = (size * 2);
			break;
		case DisplayMetrics.DENSITY_HIGH:
			dps = (float) (size * 2.5); 
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			dps = (size * 3);
			break;
		case DisplayMetrics.DENSITY_TV:
			dps = (size * 6);
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			dps = (float) (size * 3.5);
			break;
		case DisplayMetrics.DENSITY_XXXHIGH:
			dps = (size * 4);
			break;
		default:
			dps = 15;

		}
		return dps;

	}

	public static float getDensityImage(int size, Activity mycontext) {

		float dps;
		DisplayMetrics metrics = new DisplayMetrics();
		mycontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Uses larger factors than getDensityText; for example, size 10 at DENSITY_XHIGH gives 45,
		// and unlisted densities again give 15.
		switch (metrics.densityDpi) {
		case DisplayMetrics.DENSITY_400:
			dps = size;
			break;
		case DisplayMetrics.DENSITY_LOW:
			dps = (size * 2);
			break;
		case DisplayMetrics.DENSITY_MEDIUM:

			dps = (size * 3);
			break;
		case DisplayMetrics.DENSITY_HIGH:
			dps = (size * 4);
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			dps = (float) (size * 4.5);
			break;
		case DisplayMetrics.DENSITY_TV:
			dps = (size * 6);
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			dps = (size * 5);
			break;
		case DisplayMetrics.DENSITY_XXXHIGH:
			dps = (float) (size * 5.5);
			break;
		default:
			dps = 15;

		}
		return dps;
	}

	@SuppressWarnings("deprecation")
	public static int getWidth(Activity mycontext) {
		Display display;
		display = mycontext.getWindowManager().getDefaultDisplay();
		// Pixel width from the deprecated Display.getWidth.
		return display.getWidth();
	}

	public static int getHeight(Activity mycontext) {
		Display mDisplay = mycontext.getWindowManager().getDefaultDisplay();
		return mDisplay.getHeight();
	}

	/**
	 * Context-based variant reached through WINDOW_SERVICE. The DisplayMetrics filled here is
	 * discarded, and the result comes from getWidth.
	 */
	public static int Width(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		display.getMetrics(new DisplayMetrics());
		return display.getWidth();
	}

	public static int Height(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		display.getMetrics(new DisplayMetrics());
		return display.getHeight();
	}

}
