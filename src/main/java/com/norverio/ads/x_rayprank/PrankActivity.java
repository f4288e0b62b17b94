/*
 * Shows the body-part picture for the "pic" extra at once, running a scan-line animation over it
 * and a second animation on the picture itself. After ten seconds, both animations stop, the
 * scanner is hidden and the picture is given a weighted layout. Resuming loads the banner, and
 * Back requests an interstitial.
 */
package com.norverio.ads.x_rayprank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PrankActivity extends Activity {
	private ImageView img, scanner;
	private int pic_no;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prank);
		context = getApplicationContext();
		// The extras bundle must exist; a missing "pic" value falls back to 0.
		pic_no = getIntent().getExtras().getInt("pic", 0);
		img = (ImageView) this.findViewById(R.id.imageView1);
		scanner = (ImageView) this.findViewById(R.id.prank_scanner);
		// The random variant is picked once, here, and stays for the life of the activity.
		img.setImageResource(Utils.getImage(pic_no));
		scanner.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.scan_line_anim));
		img.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.blade_anim));

		// Only onFinish does work; the ticks are ignored.
		CountDownTimer count = new CountDownTimer(10000, 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				img.clearAnimation();
				scanner.clearAnimation();
				scanner.setVisibility(View.GONE);
				// The picture is laid out with wrap-content width, match-parent height and weight
				// 1.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				img.setLayoutParams(lp);
			}
		};
		count.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdsManager.onResumeAd(this, R.id.adView);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdsManager.onCreateAd(PrankActivity.this);
		
	}
}
