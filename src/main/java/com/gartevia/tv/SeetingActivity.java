/*
 * Settings screen that lets the user test whether the server can be reached, check for an app
 * update, open a donation page, and leave either the screen or the whole task. onCreate inflates
 * SeetingBinding, then initialize wires the click handlers and the network listener. After that,
 * initializeLogic loads the stored configuration list from SharedPreferences, styles the rows for
 * focus navigation and applies the Arabic font. The update, download and donation features all
 * read the first map of that list, so initializeLogic must finish before any of them is used.
 * Results of the server check arrive through the RequestNetwork listener, which shows a dialog and
 * hides the progress bar.
 */
package com.gartevia.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class SeetingActivity extends AppCompatActivity {
	
	private SeetingBinding binding;

	/**
	 * Client for the server check. Its callbacks are the listener field below, which is assigned
	 * at the end of initialize.
	 */
	private RequestNetwork CheckNets;
	private RequestNetwork.RequestListener _CheckNets_request_listener;
	/**
	 * Version string of this build, set in initializeLogic and compared with the stored "verson"
	 * value to decide whether an update is offered.
	 */
	private String app = "";
	/**
	 * Configuration parsed from preferences. Index 0 supplies the verson, Updet_URL, Dawnloder and
	 * donationCODE entries, so the stored JSON must hold at least one map.
	 */
	private ArrayList<HashMap<String, Object>> List = new ArrayList<>();
	/**
	 * One Intent is reused for every navigation; setClass overwrites its target on each click.
	 */
	private Intent i = new Intent();
	private SharedPreferences Data;
	/**
	 * The builders are kept as fields and reconfigured before every show, so each dialog carries
	 * the latest message and buttons. Dc1 serves both the success result and the error result of
	 * the server check.
	 */
	private AlertDialog.Builder D;
	private AlertDialog.Builder D2;
	private AlertDialog.Builder Dc1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = SeetingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
		CheckNets = new RequestNetwork(this);
		D = new AlertDialog.Builder(this);
		D2 = new AlertDialog.Builder(this);
		Dc1 = new AlertDialog.Builder(this);
		
		// Starts the check with an empty body. The click handler reads _CheckNets_request_listener
		// only when tapped, so the listener assigned later in this method is already in place by
		// then. The progress bar shown here is hidden again by both listener callbacks.
		binding.linear4.setOnClickListener(new View.OnClickListener() { @Override
		public void onClick(View _view) { CheckNets.startRequestNetwork("GET", "https://api.service.example".concat("/api/watch?url="), "", _CheckNets_request_listener);
			SketchwareUtil.showMessage(getApplicationContext(), "جاري فحص اتصالك بالخادم ");
			
			binding.progressbar1.setVisibility(View.VISIBLE); } });
		
		binding.linear7.setOnClickListener(new View.OnClickListener() { @Override
		public void onClick(View _view) {
			// The update check is plain string equality, not a version ordering: any stored value
			// that differs from app opens the update dialog. Example: a stored "1.1" matches app
			// "1.1", so only the toast appears; a stored "1.2" or "1.0" both offer an update.
			if (List.get(0).get("verson").toString().equals(app)) {

				SketchwareUtil.showMessage(getApplicationContext(), "لا تتوفر أي تحديثات جديدة");
				return;
			}
			D.setMessage(("يتوفر تحديث جديد ".concat(", هل تود التحديث ؟")));
			D.setPositiveButton("تحديث ", new DialogInterface.OnClickListener() { @Override
			public void onClick(DialogInterface _dialog, int _which) {
				// If Updet_URL is empty, the Update button closes the dialog without opening
				// anything.
				if (!List.get(0).get("Updet_URL").toString().equals("")) {
					_browser(List.get(0).get("Updet_URL").toString());
				}
			} });
			D.setNegativeButton("لاحقا", new DialogInterface.OnClickListener() { @Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			} });
			D.setNeutralButton("Downloder", new DialogInterface.OnClickListener() { @Override
			public void onClick(DialogInterface _dialog, int _which) {
				
				// D2 is a second dialog opened from D's neutral button. Its Copy button shows the
				// code in a toast and places it on the clipboard as plain text.
				D2.setMessage("كود Downloder للتحديث الجديد { ".concat(List.get(0).get("Dawnloder").toString().concat(" }")));
				D2.setPositiveButton("نسخ", new DialogInterface.OnClickListener() { @Override
				public void onClick(DialogInterface _dialog, int _which) {
					SketchwareUtil.showMessage(getApplicationContext(), List.get(0).get("Dawnloder").toString());
					((ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", List.get(0).get("Dawnloder").toString()));
				} });
				D2.create().show();
			} });
			D.create().show();
			
		} });
		
		binding.linear8.setOnClickListener(new View.OnClickListener() { @Override
		public void onClick(View _view) {
			// This row is the only way to reach DonationActivity, and initializeLogic hides the
			// row when donationCODE is empty.
			i.setClass(getApplicationContext(), DonationActivity.class);
			startActivity(i);
			
		} });
		
		binding.linear5.setOnClickListener(new View.OnClickListener() { @Override
		public void onClick(View _view) {
			// Closes only this screen and returns to the previous activity.
			finish();
			
		} });
		
		binding.linear6.setOnClickListener(new View.OnClickListener() { @Override
		public void onClick(View _view) {
			// finishAffinity closes this activity and the activities below it in the task that
			// share its affinity, which leaves the app.
			finishAffinity();
			
		} });
		
		_CheckNets_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				Dc1.setTitle("تم الفحص !");
				// Only a response body of exactly "[]" counts as healthy. Any other body,
				// including an empty one, is reported as a server problem even though the request
				// itself succeeded.
				if (_response.equals("[]")) {

					Dc1.setMessage("يبدو أن اتصالك بالخادم يعمل بشكل جيد، ولا توجد أي مشاكل في الاتصال");
				}
				else {

					Dc1.setMessage("يبدو أن خوادمنا تواجه مشكلة مؤقتة في الاتصال. نعمل على إصلاحها في أسرع وقت ممكن");
				}
				Dc1.setPositiveButton("تم", new DialogInterface.OnClickListener() { @Override
				public void onClick(DialogInterface _dialog, int _which) {
					
				} });
				Dc1.create().show();
				binding.progressbar1.setVisibility(View.GONE);
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Reached when the request itself fails, as opposed to a reply whose body is not
				// "[]".
				Dc1.setTitle("خطأ !");

				Dc1.setMessage("تعذر الاتصال بالخادم. يُرجى المحاولة مرة أخرى للتأكد. إذا استمرت هذه الرسالة بالظهور، فقد يكون الخادم يواجه ضغطًا مرتفعًا.");
				Dc1.setPositiveButton("تم", new DialogInterface.OnClickListener() { @Override
				public void onClick(DialogInterface _dialog, int _which) {
					
				} });
				Dc1.create().show();
				binding.progressbar1.setVisibility(View.GONE);
			}
		};
	}
	
	private void initializeLogic() {
		app = "1.1";
 		// Parses the JSON array saved under key "Data" in the "Data" preferences file into a list
 		// of maps.
 		List = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

 		LinearLayout linearM = findViewById(R.id.linearM);
 		if (linearM != null) {
 			// Vertical gradient from dark gray at the top to black. It is applied only if a
 			// LinearLayout with id linearM is found in the content view.
 			int[] bgColors = new int[]{0xFF1A1A1A, Color.BLACK};
 			GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, bgColors);
 			bgDrawable.setCornerRadius(0f);
 			linearM.setBackground(bgDrawable);
 		}

 		LinearLayout linear4 = findViewById(R.id.linear4);
 		LinearLayout linear7 = findViewById(R.id.linear7);
 		LinearLayout linear5 = findViewById(R.id.linear5);
 		LinearLayout linear6 = findViewById(R.id.linear6);
 		LinearLayout linear8 = findViewById(R.id.linear8);

 		// Each row is made focusable so key or remote navigation can reach it.
 		// focusableInTouchMode false lets a touch tap click straight away instead of first moving
 		// focus to the row.
 		LinearLayout[] mainGroup = {linear4, linear7};
 		for (int i = 0; i < mainGroup.length; i++) {
 			LinearLayout item = mainGroup[i];
 			if (item != null) {
 				item.setFocusable(true);
 				item.setFocusableInTouchMode(false);
 				item.setClickable(true);

 				// The order of addState matters: the drawable uses the first entry whose states
 				// match. The empty catch-all must therefore come after the focused entry, or it
 				// would match every time.
 				StateListDrawable selector = new StateListDrawable();
 				GradientDrawable focused = new GradientDrawable();
 				focused.setColor(Color.parseColor("#33FF0000"));
 				focused.setStroke(4, Color.parseColor("#FF5252"));
 				focused.setCornerRadius(15f);

 				GradientDrawable normal = new GradientDrawable();
 				normal.setColor(Color.parseColor("#2A2A2A"));
 				normal.setStroke(4, Color.TRANSPARENT);
 				normal.setCornerRadius(15f);

 				selector.addState(new int[]{android.R.attr.state_focused}, focused);
 				selector.addState(new int[]{}, normal);
 				item.setBackground(selector);
 			}
 		}

 		// The exit, close-app and donation rows get the same focus styling as the rows above.
 		LinearLayout[] secondaryGroup = {linear5, linear6, linear8};
 		for (int i = 0; i < secondaryGroup.length; i++) {
 			LinearLayout item = secondaryGroup[i];
 			if (item != null) {
 				item.setFocusable(true);
 				item.setFocusableInTouchMode(false);
 				item.setClickable(true);

 				StateListDrawable selector = new StateListDrawable();
 				GradientDrawable focused = new GradientDrawable();
 				focused.setColor(Color.parseColor("#33FF0000"));
 				focused.setStroke(4, Color.parseColor("#FF5252"));
 				focused.setCornerRadius(15f);

 				GradientDrawable normal = new GradientDrawable();
 				normal.setColor(Color.parseColor("#2A2A2A"));
 				normal.setStroke(4, Color.TRANSPARENT);
 				normal.setCornerRadius(15f);

 				selector.addState(new int[]{android.R.attr.state_focused}, focused);
 				selector.addState(new int[]{}, normal);
 				item.setBackground(selector);
 			}
 		}

 		// createFromAsset throws if fonts/arabic.ttf is missing from
 		// the assets.
 		binding.textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
 		binding.textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);

 		// Stays hidden until a server check starts.
 		binding.progressbar1.setVisibility(View.GONE);
 		// The donation row is shown only when donationCODE is non-empty; the code itself is not
 		// otherwise used on this screen.
 		if (!List.get(0).get("donationCODE").toString().equals("")) {
 			binding.linear8.setVisibility(View.VISIBLE);
 		}
 		else {
 			binding.linear8.setVisibility(View.GONE);
 		}
 	}
	
	/**
	 * Back behaves like linear5 and only finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	public void _browser(final String _url) {
		if (_url != null && !_url.trim().isEmpty()) {
			String cleanUrl = _url.trim();
			if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) {
				cleanUrl = "https://" + cleanUrl;
			}
			try {
				androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
				builder.setToolbarColor(Color.parseColor("#FF5252")); // لون شريط الأدوات
				builder.setShowTitle(true);
				androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
				// Pinned to Chrome. When that package cannot take the intent, launchUrl throws,
				// and the default browser opens the page.
				customTabsIntent.intent.setPackage("com.android.chrome");
				customTabsIntent.launchUrl(this, android.net.Uri.parse(cleanUrl));
			} catch (Exception e) {
				// Falls back to a plain view intent. If no activity can handle it either, the
				// exception is dropped and nothing opens.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(cleanUrl)));
				} catch (Exception ex) {
				}
			}
		}
	}
}
