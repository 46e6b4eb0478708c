/*
 * Runs the launch screen: it fetches a remote config body, falls back to a second address when the
 * first request fails, and decides from the result what to show. A body containing "verson" is
 * stored in the "Data" preferences under the key "Data", and after an 800 ms delay HomeActivity
 * replaces this screen. Any other body, or a failure of both requests, shows an error dialog and
 * opens a link through _browser. Both requests share one listener, and the request tag tells the
 * primary call from the backup.
 */
package com.gartevia.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	
	private MainBinding binding;
	
	/**
	 * Runs the delayed hand-off task on its own background thread, and onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	
	private SharedPreferences Data;
	private String virson = "";
	private RequestNetwork N1;
	private RequestNetwork.RequestListener _N1_request_listener;
	private ArrayList<HashMap<String, Object>> LMap = new ArrayList<>();
	private Intent i = new Intent();
	private AlertDialog.Builder D;
	private TimerTask t;
	
	Runnable hideRunnable;
	public SimpleExoPlayer player;
	StyledPlayerView playerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
		N1 = new RequestNetwork(this);
		D = new AlertDialog.Builder(this);
		
		_N1_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				binding.progressbar1.setVisibility(View.GONE);
				// This is a plain substring test, not a JSON parse, so any body with "verson"
				// anywhere in it takes this branch.
				if (_response.contains("verson")) {
					t = new TimerTask() {
						@Override
						public void run() {
							// TimerTask.run executes on the timer's thread, so the preferences
							// write and the activity switch are posted to the UI thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// commit writes synchronously, so the stored config is in
									// place before HomeActivity starts; the search screen reads it
									// back from this key.
									Data.edit().putString("Data", _response).commit();
									i.setClass(getApplicationContext(), HomeActivity.class);
									startActivity(i);
									finish();
								}
							});
						}
					};
					_timer.schedule(t, 800);
				}
				else {
					D.setTitle("خطأ الوصول");
					D.setMessage("هناك خطأ فادح في الوصول للخوادم , في حال تكرار هذه الخطأ لاكثر من 24 ساعه فأنت بحاجه ماسه لتحديث التطبيق");
					D.setPositiveButton("اغلاق", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							MainActivity.this.finish();
						}
					});
					D.create().show();
					// The link opens while the dialog is showing; _browser ignores blank input and
					// drops any failure to launch.
					_browser("https://www.profitableratecpmnetwork.com/YOUR_LINK_ID?key=YOUR_AD_KEY");
				}
			}
			@Override
			public void onErrorResponse(String _tag, String _message) {
				// A failing primary request tries the backup once. A failing backup takes the
				// error-dialog branch, as a body without "verson" does.
				if (_tag.equals("backup")) {
					onResponse(_tag, "", new HashMap<>());
					return;
				}
				N1.startRequestNetwork("GET", "https://raw.githubusercontent.com/example-user/config-backup/refs/heads/main/1.json", "backup", _N1_request_listener);
			}
		};
	}
	
	private void initializeLogic() {
		// The empty tag marks the primary request, and any tag other than "backup" makes a failure
		// retry at the backup address.
		N1.startRequestNetwork("GET", "https://raw.githubusercontent.com/example-user/config/refs/heads/main/sadeemtv.json", "", _N1_request_listener);
		LinearLayout layout = findViewById(R.id.linearM);
		
		android.graphics.drawable.Drawable logo =
		    getResources().getDrawable(R.drawable.pig_logo);
		
		// Black at about 60% opacity (0x99 = 153 of 255) at the top deepens to about 87% (0xDD =
		// 221) at the bottom.
		int[] colors = {
		    0x99000000,
		    0xDD000000
		};
		
		GradientDrawable gradient =
		    new GradientDrawable(
		        GradientDrawable.Orientation.TOP_BOTTOM,
		        colors
		    );
		
		Drawable[] layers = new Drawable[2];
		
		// LayerDrawable draws index 0 first, so the gradient is painted over the logo and darkens
		// it.
		layers[0] = logo;
		layers[1] = gradient;
		
		LayerDrawable background =
		    new LayerDrawable(layers);
		
		layout.setBackground(background);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling keeps a pending 800 ms task from opening HomeActivity after this screen is
		// gone.
		_timer.cancel();
	}
	
	public void _browser(final String _url) {
		// Null, empty or whitespace-only input does nothing.
		if (_url == null || _url.trim().isEmpty()) {
			return;
		}
		
		String url = _url.trim();
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "https://" + url;
		}
		
		try {
			
			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
			
			// Set color for the browser toolbar
			builder.setToolbarColor(Color.parseColor("#FF5252"));
			
			builder.setShowTitle(true);      // Show the website title
			
			CustomTabsIntent customTabsIntent = builder.build();
			
			customTabsIntent.launchUrl(this, Uri.parse(url));
			
		} catch (Exception e) {
			// If Custom Tabs fail, open with default browser
			try {
				Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
				// If this also throws, for example when no app can handle the link, the error is
				// dropped and nothing opens.
				startActivity(browserIntent);
			} catch (Exception ex) {
				
			}
		}
	}
	
}
