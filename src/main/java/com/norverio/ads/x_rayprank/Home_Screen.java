/*
 * Main menu with six body-part image buttons sized from the screen height. Clicking a button opens
 * a dialog that starts either CameraActivity or PrankActivity, passing the button's position as
 * the "pic" extra. All sizes are percentages of the screen size read in onCreate, which runs
 * before onResume reuses totalheight. The tv array holds hidden spacer views: the horizontal ones
 * are set in onCreate, and the vertical ones are set in onResume with a height that depends on
 * connectivity.
 */
package com.norverio.ads.x_rayprank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Home_Screen extends Activity implements View.OnClickListener {
	private int totalheight, totalwidth;
	private ImageView tv[] = new ImageView[5];
	private ImageView btn[] = new ImageView[6];
	/**
	 * The order of btnids sets the "pic" index: img1 is 0 through img6 is 5, which Utils maps to
	 * head, chest, left hand, right hand, left foot and right foot.
	 */
	private int ids_hor[] = { R.id.horiz_space1, R.id.horiz_space2,
			R.id.horiz_space3 };
	private int btnids[] = { R.id.img1, R.id.img2, R.id.img3, R.id.img4,
			R.id.img5, R.id.img6 };
	private int ids_vrt[] = { R.id.ver_space1, R.id.ver_space2 };
	private Dialog dialog;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.camera_options);
		AdsManager.onCreateAd(Home_Screen.this);
		totalheight = ScreenDensity.getHeight(this);
		totalwidth = ScreenDensity.getWidth(this);

		ImageView title = (ImageView) findViewById(R.id.title);
		// The title is 20% of the screen height; for example, 1920 px gives 384 px.
		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (totalheight * 20) / 100);
		title.setLayoutParams(tlp);

		// Horizontal spacers get 20% of the width and zero height; for example, 1080 px gives 216
		// px. INVISIBLE keeps them taking up space.
		LinearLayout.LayoutParams slp_hor = new LinearLayout.LayoutParams(
				(totalwidth * 20) / 100, 0);
		for (int i = 0; i < ids_hor.length; i++) {
			tv[i] = (ImageView) findViewById(ids_hor[i]);
			tv[i].setLayoutParams(slp_hor);
			tv[i].setVisibility(View.INVISIBLE);
		}

		// The buttons are squares with a side of 20% of the height, truncated by integer division;
		// for example, 1920 gives 384 by 384.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				(totalheight * 20) / 100, (totalheight * 20) / 100);
		for (int i = 0; i < btnids.length; i++) {
			btn[i] = (ImageView) findViewById(btnids[i]);
			btn[i].setLayoutParams(lp);
			btn[i].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(final View mainview) {
		// A new dialog is built on each click and replaces the one held in the field.
		dialog = new Dialog(Home_Screen.this);
		dialog.setContentView(R.layout.option_dialog);
		dialog.setTitle("Choose Option");
		dialog.setCanceledOnTouchOutside(false);

		ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
		ImageView prank = (ImageView) dialog.findViewById(R.id.prank);

		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentcamera = new Intent(Home_Screen.this,
						CameraActivity.class);
				// Finds the position of the clicked button in btnids. Resource ids in the array
				// are distinct, so at most one iteration starts the activity.
				for (int i = 0; i < btn.length; i++) {
					if (mainview.getId() == btnids[i]) {
						intentcamera.putExtra("pic", i);
						startActivity(intentcamera);
						dialog.dismiss();
					}
				}

			}
		});

		prank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentprank = new Intent(Home_Screen.this,
						PrankActivity.class);
				for (int i = 0; i < btn.length; i++) {
					if (mainview.getId() == btnids[i]) {
						intentprank.putExtra("pic", i);
						startActivity(intentprank);
						dialog.dismiss();
					}
				}

			}
		});
		Window window = dialog.getWindow();
		int wd = ScreenDensity.getWidth(Home_Screen.this);
		// The dialog is sized from the screen width alone; for example, 1080 px gives 1026 by 648.
		window.setLayout((int) (wd * 0.95f), (int) (wd * 0.6f));
		dialog.show();
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.onResumeAd(this, R.id.adView);

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		LinearLayout.LayoutParams slp_vet;
		// a network type may be missing on the device (e.g. no mobile radio)
		NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// With mobile or Wi‑Fi connected, the vertical spacers are 3% of the height (1920 gives
		// 57); otherwise they are 5% (96).
		if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
			slp_vet = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (totalheight * 3) / 100);
		} else {
			slp_vet = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (totalheight * 5) / 100);
		}
		// Overwrites tv[0] and tv[1], which held horizontal spacers from onCreate; those views
		// keep the layout params already set on them.
		for (int i = 0; i < ids_vrt.length; i++) {
			tv[i] = (ImageView) findViewById(ids_vrt[i]);
			tv[i].setLayoutParams(slp_vet);
			tv[i].setVisibility(View.INVISIBLE);
		}
	}
}
