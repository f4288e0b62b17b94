/*
 * Pins the ScreenDensity math and display size on the unqualified test display, the results at one
 * density with no case of its own, and the order of images behind Home's buttons.
 */
package com.norverio.ads.x_rayprank;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void densitySizesAndDisplayAt320dpi() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// At 320 dpi an input of 10 becomes 30 for text and 45 for images, factors of 3 and 4.5.
		assertEquals(30f, ScreenDensity.getDensityText(10, activity), 0f);
		assertEquals(45f, ScreenDensity.getDensityImage(10, activity), 0f);
		assertEquals(720, ScreenDensity.Width(RuntimeEnvironment.getApplication()));
		assertEquals(1280, ScreenDensity.Height(RuntimeEnvironment.getApplication()));
	}

	@Test
	@Config(qualifiers = "420dpi")
	public void unlistedDensityGivesFifteen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// At 420 dpi both methods give 15 for an input of 10, the same factor of 1.5.
		assertEquals(15f, ScreenDensity.getDensityText(10, activity), 0f);
		assertEquals(15f, ScreenDensity.getDensityImage(10, activity), 0f);
	}

	@Test
	public void imagesFollowHomeButtonOrder() {
		int[] images = { R.drawable.head2, R.drawable.body3, R.drawable.left_hand3,
				R.drawable.right_hand1, R.drawable.left_foot3, R.drawable.right_foot3 };
		// The index is the zero-based Home button position sent as "pic", so head2 is at 0 and
		// right_foot3 at 5.
		for (int pic = 0; pic < images.length; pic++)
			assertEquals(images[pic], Utils.getImage(pic));
	}
}
