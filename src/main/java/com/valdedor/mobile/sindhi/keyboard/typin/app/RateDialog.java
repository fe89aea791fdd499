/*
 * A dialog asking the user to rate the app, which its own constructor shows. It appears when the
 * launch count kept in RatePrefs is a multiple of frequencyDays and the rated flag is not set, and
 * every construction increments the count. onCreate sets the layout and routes both buttons to
 * onClick, where Rate Now opens the store page and sets the rated flag, and Not Now only cancels.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valdedor.mobile.sindhi.keyboard.typin.app.helpers.RatePrefs;

import java.util.ArrayList;

public class RateDialog extends Dialog implements View.OnClickListener {

	private static String titleText = "Enjoying Our Keyboard?";
	private static String rateMessage = "Please Take a Moment To Rate Us On The Play Store";
	private static String positiveLabel = "Rate Now";
	private static String negativeLabel = "Not Now";
	private static String logTag = "com.valdedor.mobile.sindhi.keyboard.typin.app.e";
	ArrayList<String> entries = new ArrayList<String>();
	Button positiveButton;
	Button negativeButton;
	Context context;
	TextView titleView;
	TextView messageView;
	RatePrefs rateStore;

	/**
	 * frequencyDays must be non-zero because it is used as a modulus; with 6, counts 0, 6 and 12
	 * show the dialog, and the count checked is the value before this call's increment.
	 */
	public RateDialog(Context ctx, int frequencyDays) {
		super(ctx);
		this.context = ctx;
		this.rateStore = new RatePrefs(ctx);
		// Shown every n-th time until the user has rated
		if (rateStore.getLaunchCount() % frequencyDays == 0) {
			if(!rateStore.isRated())
			{
				// Any exception from show() is logged, and construction still goes on to the
				// increment.
				try {
					show();
				}catch(Exception e) {
					Log.e(logTag, e.toString());

				}
			}
		}
		rateStore.incrementLaunchCount();

	}

	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
				case R.id.btn_negative:
					cancel();
					break;
				case R.id.btn_positive:
					try {
						((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((Activity) context).getPackageName())));

					}catch(ActivityNotFoundException anfe){
						Toast.makeText((Activity) context, " unable to find market app", Toast.LENGTH_LONG).show();
					}
					// Rated is set even when the store could not be opened, so the dialog is not
					// shown again after Rate Now.
					if (rateStore != null) {
						rateStore.setRated(true);
					}
					cancel();
					break;
				default:
					break;
			}
		} catch (RuntimeException e) {
			Log.d(logTag, e.toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.khmerkeyboard_fragment_review_dialog);

		titleView = (TextView) findViewById(R.id.text_title);
		messageView = (TextView) findViewById(R.id.text_msg);
		positiveButton = (Button) findViewById(R.id.btn_positive);
		negativeButton = (Button) findViewById(R.id.btn_negative);

		titleView.setText(titleText);
		messageView.setText(rateMessage);

		positiveButton.setText(positiveLabel);
		negativeButton.setText(negativeLabel);
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);

	}


}
