package com.gartevia.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {

	private HomeBinding binding;
	/**
	 * Single Timer shared by both delayed popup tasks. It runs tasks on its own background thread,
	 * so each task posts its work back with runOnUiThread.
	 */
	private Timer _timer = new Timer();

	private SharedPreferences Data;
	private String app = "";
	private String popAdUrl = "";
	/**
	 * Replaced in initializeLogic by the JSON stored under the key Data; only index 0 is ever
	 * read.
	 */
	private ArrayList<HashMap<String, Object>> ListM = new ArrayList<>();
	/**
	 * Holds whichever popup task was scheduled last; both scheduling sites overwrite it.
	 */
	private TimerTask T;
	/**
	 * One Intent reused by every card click and by the redirect, so a type extra set by a movie or
	 * series click stays on it when later cards or StopActivity are launched.
	 */
	private Intent i = new Intent();
	private RequestNetwork N;
	private RequestNetwork.RequestListener _N_request_listener;
	/**
	 * Reused on each back press; the setters overwrite the earlier title, message and buttons, so
	 * repeated presses do not add more buttons.
	 */
	private AlertDialog.Builder Df1;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = HomeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// initialize must run first, because initializeLogic reads Data and passes
		// _N_request_listener to the request, and both are set there.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
		N = new RequestNetwork(this);
		Df1 = new AlertDialog.Builder(this);

		// The movie and series cards open the same DisplayActivity and differ only by the type
		// extra.
		binding.cardview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("type", "movie");
				i.setClass(getApplicationContext(), DisplayActivity.class);
				startActivity(i);
			}
		});

		binding.cardview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.putExtra("type", "series");
				i.setClass(getApplicationContext(), DisplayActivity.class);
				startActivity(i);
			}
		});

		binding.cardview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This card opens nothing; it only shows a fixed message.
				SketchwareUtil.showMessage(getApplicationContext(), "سيبدأ العرض في رمضان , كل عام وأنتم بخير");
			}
		});

		binding.cardview10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), ChannelsActivity.class);
				startActivity(i);
			}
		});

		binding.cardview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), SearshingActivity.class);
				startActivity(i);
			}
		});

		binding.cardview12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), SeetingActivity.class);
				startActivity(i);
			}
		});

		// Handles the GET sent in initializeLogic. A body containing the text [] is treated as the
		// normal case and ignored. Any other body shows a message and, one second later, opens
		// PopAd_URL from the first record. Errors are ignored.
		_N_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				if (_response.contains("[]")) {
					
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "خطأ في الخادم يتم العمل على الاصلاحات ");
					T = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Reads PopAd_URL again at run time instead of using a
									// captured value; an empty value skips the open.
									if (!ListM.get(0).get("PopAd_URL").toString().equals("")) {
										popAdUrl = ListM.get(0).get("PopAd_URL").toString();
										try {
											String url = popAdUrl;
											if (url == null || url.trim().isEmpty()) {
												return;
											}
											if (!url.startsWith("http://") && !url.startsWith("https://")) {
												url = "https://" + url;
											}
										
											// Try to open in Chrome first
											Uri uri = Uri.parse(url);
											Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
											// Pins the intent to the com.android.chrome package.
											// If no such activity exists, startActivity throws
											// ActivityNotFoundException and the unpinned intent
											// below is tried.
											browserIntent.setPackage("com.android.chrome");
											try {
												startActivity(browserIntent);
											} catch (android.content.ActivityNotFoundException ex) {
												// If Chrome is not available, open with any browser
												browserIntent = new Intent(Intent.ACTION_VIEW, uri);
												try {
													startActivity(browserIntent);
												} catch (android.content.ActivityNotFoundException ex2) {
													
												}
											}
										} catch (Exception e) {
											
										}
									}
									else {
										
									}
								}
							});
						}
					};
					// Runs once after 1000 ms on _timer. Assigning T does not cancel a task that
					// was scheduled earlier.
					_timer.schedule(T, 1000);
				}
			}
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Hard-coded app version that is compared with the stored verson value and shown as v1.1
		// in textview13.
		app = "1.1";
		binding.textview13.setText("v".concat(app));
		// Every ListM.get(0) below needs this JSON to hold at least one object with the keys
		// verson, PopAd_URL, Mess, api and Allow_passage, because each value is read with
		// toString.
		ListM = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		// Apply dark gradient to the header and content background
		int[] colors = new int[] { 0xFF1A1A1A, 0xFF000000 };
		// One drawable instance backs both the header and linear11 below, fading from near-black
		// at the top to black.
		GradientDrawable bgGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		LinearLayout headerLayoutView = findViewById(R.id.header_layout);
		if (headerLayoutView != null) {
			headerLayoutView.setBackground(bgGradient);
		}
		LinearLayout linear11View = findViewById(R.id.linear11);
		if (linear11View != null) {
			linear11View.setBackground(bgGradient);
		}
		// Dims the six card labels to 60 percent opacity.
		final int[] grayTextIds = new int[]{ R.id.textview7, R.id.textview8, R.id.textview9, R.id.textview10, R.id.textview11, R.id.textview12 };
		for (int i = 0; i < grayTextIds.length; i++) {
			TextView tv = findViewById(grayTextIds[i]);
			if (tv != null) {
				tv.setAlpha(0.6f);
			}
		}
		final int[] cardIds = new int[]{ R.id.cardview7, R.id.cardview8, R.id.cardview9, R.id.cardview10, R.id.cardview11, R.id.cardview12 };
		for (int i = 0; i < cardIds.length; i++) {
			CardView cv = findViewById(cardIds[i]);
			if (cv == null) continue;
			// enable focus and outline border using foreground state drawable
			cv.setFocusable(true);
			cv.setClickable(true);
			// Zero elevation drops the card shadow, so only the foreground outline marks focus.
			cv.setCardElevation(0f);
			android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
			// focused (selected) state: red outline and red-ish semi-transparent fill
			GradientDrawable focused = new GradientDrawable();
			// The color is ARGB: alpha 0x33 is 51 of 255, about a 20 percent red fill. The stroke
			// width of 6 is in raw pixels.
			focused.setColor(0x33FF0000);
			focused.setStroke(6, 0xFFFF5252);
			// The radius is 16 dp converted to pixels, for example 32 px on a screen with density
			// 2.0.
			focused.setCornerRadius(16 * cv.getContext().getResources().getDisplayMetrics().density);
			// normal state: semi-transparent white fill and transparent outline
			GradientDrawable normal = new GradientDrawable();
			normal.setColor(0x1AFFFFFF);
			// A fully transparent outline of the same width. The fill alpha 0x1A is about 10
			// percent white.
			normal.setStroke(6, 0x00000000);
			normal.setCornerRadius(16 * cv.getContext().getResources().getDisplayMetrics().density);
			states.addState(new int[]{ android.R.attr.state_focused }, focused);
			// StateListDrawable uses the first matching entry, and the empty state set matches
			// every state. It must therefore be added after the focused entry, or the focus look
			// would never show.
			states.addState(new int[]{}, normal);
			// use setForeground so drawing goes above card content
			cv.setForeground(states);
		}
		// All nine text views get the same asset font, loaded by a separate createFromAsset call
		// for each view.
		binding.titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		// Uses plain string equality, so the notice in textview14 shows whenever the stored text
		// differs from app; for example, a stored 1.2 or 1.10 both differ from 1.1.
		if (ListM.get(0).get("verson").toString().equals(app)) {
			binding.textview14.setVisibility(View.GONE);
		}
		else {
			binding.textview14.setVisibility(View.VISIBLE);
		}
		if (!ListM.get(0).get("PopAd_URL").toString().equals("")) {
			// Opens PopAd_URL through _browser 1500 ms after start, and checks the value again
			// inside the task.
			T = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!ListM.get(0).get("PopAd_URL").toString().equals("")) {
								_browser(ListM.get(0).get("PopAd_URL").toString());
							}
							else {
								
							}
						}
					});
				}
			};
			_timer.schedule(T, 1500);
		}
		else {
			
		}
		if (!ListM.get(0).get("Mess").toString().equals("")) {
			binding.textview15.setVisibility(View.VISIBLE);
			binding.textview15.setText(ListM.get(0).get("Mess").toString());
		}
		else {
			binding.textview15.setVisibility(View.GONE);
		}
		// Sends the GET to the stored api URL; the reply arrives in _N_request_listener.
		N.startRequestNetwork("GET", ListM.get(0).get("api").toString(), "", _N_request_listener);
		// Any Allow_passage other than the exact text yes sends the user to StopActivity and
		// closes this screen. finish leads to onDestroy, which cancels _timer and drops any popup
		// task that has not yet run.
		if (!ListM.get(0).get("Allow_passage").toString().equals("yes")) {
			i.setClass(getApplicationContext(), StopActivity.class);
			startActivity(i);
			finish();
		}
		else {
			
		}
	}
	
	@Override
	public void onBackPressed() {
		// Builds the exit dialog on each press. Only the positive button acts, by calling finish;
		// the negative one has an empty label and an empty handler.
		Df1.setTitle("خروج");
		Df1.setMessage("هل تود الخروج من التطبيق ");
		Df1.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		});
		Df1.setNegativeButton("", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
			}
		});
		Df1.create().show();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending popup tasks so none fire after the activity is gone. A cancelled Timer
		// cannot schedule again.
		_timer.cancel();
	}
	
	public void _browser(String _link) {
		if (_link == null || _link.trim().isEmpty()) {
			return;
		}
		String url = _link.trim();
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "https://" + url;
		}
		try {
			// Open in a Custom Tab
			androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
			// The toolbar color matches the red focus outline used on the cards.
			builder.setToolbarColor(android.graphics.Color.parseColor("#FF5252"));
			builder.setShowTitle(true);
			androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
			// Prefer Chrome for CustomTabs
			customTabsIntent.intent.setPackage("com.android.chrome");
			customTabsIntent.launchUrl(this, Uri.parse(url));
		} catch (Exception e) {
			// Without Chrome, open the link in the default browser.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception ex) {
			}
		}
	}
}
