/*
 * Shows the stop layout and, 1500 ms after creation, opens a URL read from saved data. The data is
 * a JSON list of string-keyed maps stored under key "Data" in the private preferences file "Data".
 * If the first entry's PopAd_URL value is non-empty, it is launched with an ACTION_VIEW intent.
 * The timer task switches to the UI thread before reading fields or starting activities, and
 * onDestroy cancels the shared timer.
 */
package com.gartevia.tv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class StopActivity extends AppCompatActivity {

	private StopBinding binding;
	/**
	 * One Timer, and so one background thread, per activity instance; after cancel in onDestroy it
	 * cannot schedule again.
	 */
	private Timer _timer = new Timer();
	
	private SharedPreferences Data;
	private String popAdUrl = "";
	private TimerTask t;
	/**
	 * Replaced in initializeLogic by the parsed preferences list; only index 0 is ever read.
	 */
	private ArrayList<HashMap<String, Object>> Lmap = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = StopBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// The anonymous TypeToken subclass keeps the generic list-of-maps type, which a plain
		// class literal would erase, so Gson builds the nested structure.
		Lmap = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The value is compared through toString, so a non-string JSON value is
						// used in its string form.
						if (!Lmap.get(0).get("PopAd_URL").toString().equals("")) {
							popAdUrl = Lmap.get(0).get("PopAd_URL").toString();
							try {
								if (popAdUrl != null && !popAdUrl.trim().isEmpty()) {
									Uri uri = Uri.parse(popAdUrl.startsWith("http://") || popAdUrl.startsWith("https://") ? popAdUrl : "https://" + popAdUrl);
									// Prefer Chrome, fall back to any browser
									Intent customIntent = new Intent(Intent.ACTION_VIEW, uri);
									customIntent.setPackage("com.android.chrome");
									try {
										startActivity(customIntent);
									} catch (ActivityNotFoundException e) {
										// This intent has no package set, so the system may pick
										// any handler for the URI; if that also fails, nothing is
										// shown.
										Intent defaultIntent = new Intent(Intent.ACTION_VIEW, uri);
										try {
											startActivity(defaultIntent);
										} catch (ActivityNotFoundException e2) {
											
										}
									}
								}
							} catch (Exception e) {
								
							}
						}
					}
				});
			}
		};
		// Fires once, 1500 ms after setup, unless the activity is destroyed first.
		_timer.schedule(t, 1500);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also ends the timer thread once any running task finishes.
		_timer.cancel();
	}
	
}
