/*
 * Shows a live camera preview with a scan-line animation for five seconds, then replaces the
 * preview with the picture that Utils.getImage picks for the index passed in the "pic" extra. The
 * camera is opened only after the user taps Ok on a dialog that cannot be dismissed any other way;
 * that click registers this activity as the surface callback and calls startCamera. The mCamera
 * field is shared by the timer callbacks and onPause: onPause releases it and sets it to null,
 * which is why both timer callbacks check for null. Resuming loads the banner, and leaving with
 * Back requests an interstitial.
 */
package com.norverio.ads.x_rayprank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CameraActivity extends Activity implements SurfaceHolder.Callback {
	private ImageView scanner;
	private Camera mCamera;
	private SurfaceView mCameraPreview;
	private TextView scannerTextView;
	private AlertDialog.Builder alertDialog;
	private int pic_no;
	private SurfaceHolder surfaceHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		scanner = (ImageView) this.findViewById(R.id.scanner);
		mCameraPreview = (SurfaceView) findViewById(R.id.surfaceView);
		scannerTextView = (TextView) findViewById(R.id.scannerTextView);
		surfaceHolder = mCameraPreview.getHolder();
		// The index comes from the "pic" extra set by Home_Screen and defaults to 0; getExtras()
		// must not be null, so this activity expects to be started with an extras bundle.
		pic_no = getIntent().getExtras().getInt("pic", 0);

		// The themed builder constructor is tried first, and the plain builder is used if it
		// throws.
		try {
			alertDialog = new AlertDialog.Builder(this,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		} catch (Exception e) {
			alertDialog = new AlertDialog.Builder(this);
		}

		alertDialog.setTitle(R.string.app_name);
		alertDialog.setCancelable(false);
		alertDialog
				.setMessage("Make sure that your moblie Camera approx. 5 inches far from selected body part for Better Scanning.");
		alertDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						surfaceHolder.addCallback(CameraActivity.this);
						surfaceHolder
								.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
						startCamera();
					}
				});
		alertDialog.show();
	}

	@SuppressWarnings("deprecation")
	private void startCamera() {
		// Does nothing while a camera is already held.
		if (mCamera == null) {
			try {
				mCamera = Camera.open();
				// Rotates the preview by 90 degrees for a portrait screen.
				mCamera.setDisplayOrientation(90);
				scanner.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.scan_line_anim));
				Camera.Parameters cp = mCamera.getParameters();
				cp.setColorEffect("portrait");
				cp.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
				// This second setColorEffect call replaces the "portrait" value set above, so the
				// parameters carry the negative effect with flash on.
				cp.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
				// A camera without flash or the negative effect refuses these; it still previews.
				try {
					mCamera.setParameters(cp);
				} catch (Exception e) {
				}
				mCamera.setPreviewDisplay(surfaceHolder);

				// Runs for 5000 ms with 1000 ms ticks: each tick calls startPreview again, and at
				// the end the preview stops and the surface shows the chosen picture as its
				// background.
				CountDownTimer count = new CountDownTimer(5000, 1000) {
					public void onTick(long millisUntilFinished) {
						if (mCamera != null)
							mCamera.startPreview();
					}

					public void onFinish() {
						scanner.clearAnimation();
						scanner.setVisibility(View.GONE);
						if (mCamera != null)
							mCamera.stopPreview();
						scannerTextView.setText("");
						mCameraPreview.setBackgroundResource(Utils
								.getImage(pic_no));
					}
				};
				count.start();
			} catch (Exception e) {
				Toast.makeText(this, "Unable to open camera.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Nulling after release makes the timer callbacks skip the preview calls.
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}
	
	/**
	 * The surface callbacks are empty because startCamera sets the preview display directly.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.onResumeAd(this, R.id.adView);
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Requests an interstitial that shows itself as soon as it loads.
		AdsManager.onCreateAd(CameraActivity.this);
		
	}

}
