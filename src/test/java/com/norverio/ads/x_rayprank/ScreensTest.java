/*
 * Drives the scan and prank screens that Home starts. Most of them are built from an intent taken
 * from HomeScreenTest.choose, so the "pic" extra is what a tap would send. Time-based steps run by
 * advancing the main looper clock with idleFor: the scan ends after 5 seconds and the prank
 * animation after 10. Two camera shadows change Camera behaviour per test through @Config, one
 * failing open and one failing setParameters. The field mCamera is read through ReflectionHelpers,
 * so renaming it breaks these tests.
 */
package com.norverio.ads.x_rayprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Implements(Camera.class)
	public static class CameraInUse {
		/**
		 * Every Camera.open throws, and the test using this expects a toast instead of a preview.
		 */
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("in use");
		}
	}

	@Implements(Camera.class)
	public static class CameraWithoutFlash extends ShadowCamera {
		@Implementation
		protected void setParameters(Camera.Parameters parameters) {
			throw new RuntimeException("setParameters failed");
		}
	}

	private static void idleFor(int seconds) {
		// Moves the main looper clock forward by the given seconds, running each task whose delay
		// falls inside that span.
		shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
	}

	/** Starts the scan chosen from Home's second button; its alert is still open. */
	private static ActivityController<CameraActivity> scanScreen() {
		// Home's second button sends "pic" 1, which maps to body3, the image each scan test
		// expects afterwards.
		return Robolectric.buildActivity(CameraActivity.class,
				HomeScreenTest.choose(R.id.img2, R.id.camera)).setup();
	}

	/** Starts the scan as above and confirms the alert. */
	private static ActivityController<CameraActivity> scan() {
		ActivityController<CameraActivity> controller = scanScreen();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work queued by the confirm click, so callers see the camera state after it.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void scanAsksFirstThenPreviewsNegativeAndShowsResultImage() {
		ActivityController<CameraActivity> controller = scanScreen();
		CameraActivity activity = controller.get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(alert).getTitle());
		assertTrue(shadowOf(alert).getMessage().toString()
				.startsWith("Make sure that your moblie Camera approx. 5 inches far"));
		// No camera is opened while the alert still waits for confirmation.
		assertNull(ReflectionHelpers.getField(activity, "mCamera"));

		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Camera camera = ReflectionHelpers.getField(activity, "mCamera");
		ShadowCamera shadow = shadowOf(camera);
		SurfaceView surface = (SurfaceView) activity.findViewById(R.id.surfaceView);
		// After confirming, the camera turns 90 degrees and uses the negative effect with flash
		// on. It previews into the surface's holder.
		assertEquals(90, shadow.getDisplayOrientation());
		assertEquals(Camera.Parameters.EFFECT_NEGATIVE, camera.getParameters().getColorEffect());
		assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
		assertEquals(surface.getHolder(), shadow.getPreviewDisplay());
		assertTrue(shadow.isPreviewing());
		View line = activity.findViewById(R.id.scanner);
		TextView word = (TextView) activity.findViewById(R.id.scannerTextView);
		assertNotNull(line.getAnimation());
		assertEquals("Scanning...", word.getText().toString());

		// Five seconds later the preview stops, the text clears, the line hides and the surface
		// background becomes body3.
		idleFor(5);
		assertFalse(shadow.isPreviewing());
		assertEquals("", word.getText().toString());
		assertEquals(View.GONE, line.getVisibility());
		assertEquals(R.drawable.body3, shadowOf(surface.getBackground()).getCreatedFromResId());
		controller.pause();
		// Pausing releases the camera even after the scan has ended.
		assertTrue(shadow.isReleased());
	}

	@Test
	public void leavingDuringScanReleasesCameraAndScanStillEnds() {
		ActivityController<CameraActivity> controller = scan();
		ShadowCamera shadow = shadowOf((Camera) ReflectionHelpers.getField(controller.get(), "mCamera"));
		controller.pause();
		// Pausing mid-scan releases the camera at once.
		assertTrue(shadow.isReleased());
		// The delayed end of the scan still runs after release and still sets the result image.
		idleFor(5);
		SurfaceView surface = (SurfaceView) controller.get().findViewById(R.id.surfaceView);
		assertEquals(R.drawable.body3, shadowOf(surface.getBackground()).getCreatedFromResId());
	}

	@Test
	@Config(shadows = CameraInUse.class)
	public void cameraThatCannotOpenShowsToast() {
		scan();
		// scan() still confirms the alert; with open failing, the screen reports it by this toast.
		assertEquals("Unable to open camera.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = CameraWithoutFlash.class)
	public void cameraRefusingFlashOrNegativeStillScansToImage() {
		ActivityController<CameraActivity> controller = scan();
		idleFor(5);
		SurfaceView surface = (SurfaceView) controller.get().findViewById(R.id.surfaceView);
		assertEquals(R.drawable.body3, shadowOf(surface.getBackground()).getCreatedFromResId());
		// A setParameters failure gives no toast, unlike a failed open.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void prankShowsChosenImageAnimatedForTenSeconds() {
		PrankActivity activity = Robolectric.buildActivity(PrankActivity.class,
				HomeScreenTest.choose(R.id.img3, R.id.prank)).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.imageView1);
		View line = activity.findViewById(R.id.prank_scanner);
		// The third button sends "pic" 2, which maps to left_hand3.
		assertEquals(R.drawable.left_hand3, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertNotNull(image.getAnimation());
		assertNotNull(line.getAnimation());

		// After ten seconds both animations are removed, the line is gone and the image weight is
		// back to 1.
		idleFor(10);
		assertNull(image.getAnimation());
		assertNull(line.getAnimation());
		assertEquals(View.GONE, line.getVisibility());
		assertEquals(1f, ((LinearLayout.LayoutParams) image.getLayoutParams()).weight, 0f);
	}

	@Test
	public void prankWithoutPicShowsHead() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrankActivity.class)
				.putExtra("other", 1);
		PrankActivity activity = Robolectric.buildActivity(PrankActivity.class, intent).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.imageView1);
		// With no "pic" extra the screen shows head2, the image at index 0.
		assertEquals(R.drawable.head2, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backFromScanOrPrankShowsInterstitialAndCloses() {
		Activity[] screens = { scan().get(), Robolectric.buildActivity(PrankActivity.class,
				HomeScreenTest.choose(R.id.img1, R.id.prank)).setup().get() };
		for (Activity screen : screens) {
			// Building each screen already launched a Home that showed an interstitial, so the
			// count is read just before the back press.
			int shown = HomeScreenTest.traces("interstitial show");
			screen.onBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screen.isFinishing());
			// Back must both finish the screen and add exactly one interstitial show.
			assertEquals(shown + 1, HomeScreenTest.traces("interstitial show"));
		}
	}
}
