package com.gartevia.tv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class GetUrlActivity extends AppCompatActivity {
	
	private GetUrlBinding binding;
	
	private Timer _timer = new Timer();
	private TimerTask t;
	
	private SharedPreferences Data;
	
	private String api_URL = "";
	private String Servers = "";
	private String m3u8 = "";
	private double check = 0;
	
	private ArrayList<HashMap<String, Object>> ListM = new ArrayList<>();
	private Intent i = new Intent();
	
	private RequestNetwork Ser;
	private RequestNetwork.RequestListener _Ser_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = GetUrlBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	@SuppressWarnings("all")
	
	private void initialize(Bundle _savedInstanceState) {
		Ser = new RequestNetwork(this);
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
		
		binding.webView1.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
			}
		});
		
		_Ser_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				Servers = _param2;
				WebView webView1 = findViewById(R.id.webView1);
				TextView textview1 = findViewById(R.id.textview1);
				
				// Setup
				
				final Handler mainHandler = new Handler(Looper.getMainLooper());
				final JSONArray[] jsonArray = new JSONArray[1];
				try {
					jsonArray[0] = new JSONArray(Servers);
				} catch (Exception e) {
					// Fallback to empty JSONArray if parsing fails
					jsonArray[0] = new JSONArray();
				}
				final boolean[] isFound = new boolean[]{false};
				final int[] currentIndex = new int[]{0};
				final Runnable[] processNextServer = new Runnable[1];
				final Runnable[] timeoutRunnable = new Runnable[1];
				
				// Setup WebView
				
				webView1.setVisibility(View.INVISIBLE); // Keep hidden while pages load in the background
				WebSettings webSettings = webView1.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setDomStorageEnabled(true);
				webSettings.setMediaPlaybackRequiresUserGesture(false); // Allow autoplay
				webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36");
				
				// JavaScript interface that receives .m3u8 URLs reported by the injected script
				
				webView1.addJavascriptInterface(new Object() {
					@JavascriptInterface
					public void onUrlFound(String url) {
						if (!isFound[0]) {
							String lowerUrl = url.toLowerCase();
							if (lowerUrl.contains(".m3u8") && !lowerUrl.contains(".txt")) {
								isFound[0] = true;
								m3u8 = url;
								mainHandler.post(() -> {
									if (timeoutRunnable[0] != null) mainHandler.removeCallbacks(timeoutRunnable[0]);
									webView1.stopLoading();
									textview1.setText("تم العثور على الرابط بنجاح!");
									_get();
								});
							}
						}
					}
				}, "Android");
				
				// Runnable logic to test each server with a 8-second timeout
				
				Runnable serverCheck = new Runnable() {
					@Override
					public void run() {
						if (isFound[0] || isFinishing()) return;
						
						// Clear previous timeout
						if (timeoutRunnable[0] != null) mainHandler.removeCallbacks(timeoutRunnable[0]);
						
						if (currentIndex[0] >= jsonArray[0].length()) {
							textview1.setText("فشلت العملية، لا يوجد سيرفر يعمل.");
							_noServerFound();
							return;
						}
						
						try {
							String serverUrl = jsonArray[0].getJSONObject(currentIndex[0]).getString("url");
							textview1.setText("جاري فحص السيرفر " + (currentIndex[0] + 1) + " من " + jsonArray[0].length() + "...");
							
							webView1.loadUrl(serverUrl);
							
							// Set 8-second timeout before moving on to the next server
							timeoutRunnable[0] = () -> {
								if (!isFound[0]) {
									currentIndex[0]++;
									mainHandler.post(processNextServer[0]);
								}
							};
							mainHandler.postDelayed(timeoutRunnable[0], 8000);
							
						} catch (Exception e) {
							currentIndex[0]++;
							mainHandler.post(this);
						}
					}
				};
				processNextServer[0] = serverCheck;
				
				// Network Interceptor & WebView Client
				
				webView1.setWebViewClient(new WebViewClient() {
					@Override
					public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
						String url = request.getUrl().toString();
						String lowerUrl = url.toLowerCase();
						
						// Block loading of ads, analytics, stylesheets, images and fonts
						if (lowerUrl.contains("ads") || lowerUrl.contains("analytics")
						  || lowerUrl.endsWith(".css") || lowerUrl.endsWith(".png")
						  || lowerUrl.endsWith(".jpg") || lowerUrl.endsWith(".gif")
						  || lowerUrl.endsWith(".woff") || lowerUrl.endsWith(".woff2")) {
							return new WebResourceResponse("text/plain", "UTF-8", null);
						}
						
						// Let .txt requests load normally
						if (lowerUrl.contains(".txt")) return super.shouldInterceptRequest(view, request);
						
						if (lowerUrl.contains(".m3u8")) {
							if (!isFound[0]) {
								isFound[0] = true;
								m3u8 = url;
								mainHandler.post(() -> {
									if (timeoutRunnable[0] != null) mainHandler.removeCallbacks(timeoutRunnable[0]);
									webView1.stopLoading();
									textview1.setText("تم العثور على الرابط!");
									_get();
								});
							}
							return new WebResourceResponse("text/plain", "UTF-8", null); // Block playback inside the WebView
						}
						return super.shouldInterceptRequest(view, request);
					}
					
					@Override
					public void onPageFinished(WebView view, String url) {
						if (isFound[0]) return;
						
						// Injected JS:
						// 1. Intercept XHR/Fetch requests and report .m3u8 URLs.
						// 2. Repeatedly click visible play controls every 500 ms, up to 12 times.
						String js = "(function() {" +
									"  var originalOpen = XMLHttpRequest.prototype.open;" +
									"  XMLHttpRequest.prototype.open = function(method, url) {" +
									"    if (url && typeof url === 'string' && url.includes('.m3u8') && !url.includes('.txt')) {" +
									"      window.Android.onUrlFound(url);" +
									"    }" +
									"    originalOpen.apply(this, arguments);" +
									"  };" +
									"  var originalFetch = window.fetch;" +
									"  window.fetch = function() {" +
									"    var argUrl = arguments[0];" +
									"    if (argUrl && typeof argUrl === 'string' && argUrl.includes('.m3u8') && !argUrl.includes('.txt')) {" +
									"      window.Android.onUrlFound(argUrl);" +
									"    }" +
									"    return originalFetch.apply(this, arguments);" +
									"  };" +
									"  var clickAttempts = 0;" +
									"  var clickInterval = setInterval(function() {" +
									"      clickAttempts++;" +
									"      if (clickAttempts > 12) { clearInterval(clickInterval); return; }" +
									"      var playButtons = document.querySelectorAll('.jw-display-icon-display, .jw-icon-display, .jw-display-icon-container, button, .play-btn, [aria-label=\"Play\"], video');" +
									"      for (var i = 0; i < playButtons.length; i++) {" +
									"          try {" +
									"              var style = window.getComputedStyle(playButtons[i]);" +
									"              if(style.display !== 'none') {" +
									"                  playButtons[i].click();" +
									"              }" +
									"          } catch(e) {}" +
									"      }" +
									"  }, 500);" +
									"})();";
						view.evaluateJavascript(js, null);
					}
				});
				
				// Start checking the server list
				if (jsonArray[0].length() > 0) {
					mainHandler.post(processNextServer[0]);
				} else {
					textview1.setText("القائمة فارغة.");
					_noServerFound();
				}
				
				binding.textview1.setText("تم جلب السيرفر ");
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "خطأ في الاتصال , حاول مره اخرى");
			}
		};
	}
	
	private void initializeLogic() {
		ListM = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {
		}.getType());
		api_URL = ListM.get(0).get("api").toString();
		Ser.startRequestNetwork("GET", api_URL + "/api/watch?url=".concat(getIntent().getStringExtra("url")), "", _Ser_request_listener);
		binding.textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview1.setText("جاري طلب السيرفر ...");
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF1A1A1A,0xFF000000});
		gd.setCornerRadius(0);
		binding.linearM.setBackground(gd);
		check = 0;
	}
	
	@Override
	public void onBackPressed() {
		check = 1;
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	public void _get() {
		if (check == 0) {
			check = 1;
			if (!ListM.get(0).get("PopAd_URL2").toString().equals("")) {
				_browser(ListM.get(0).get("PopAd_URL2").toString());
			}
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							i.putExtra("Time", "0");
							i.putExtra("Data", m3u8);
							i.putExtra("Name", getIntent().getStringExtra("Name"));
							i.putExtra("url", getIntent().getStringExtra("url").concat("watch/"));
							i.setClass(getApplicationContext(), VideoPlayerActivity.class);
							startActivity(i);
							finish();
						}
					});
				}
			};
			_timer.schedule(t, 700);
		}
	}
	
	
	public void _noServerFound() {
		if (check == 0) {
			SketchwareUtil.showMessage(getApplicationContext(), "لا يوجد سيرفر صالح");
			finish();
		}
	}
	
	
	public void _browser(final String _url) {
		if (_url != null && !_url.trim().isEmpty()) {
			String cleanUrl = _url.trim();
			String finalUrl = (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://")) 
				? "https://" + cleanUrl 
				: cleanUrl;
			try {
				CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
				intentBuilder.setToolbarColor(Color.parseColor("#FF5252"));
				intentBuilder.setShowTitle(true);
				CustomTabsIntent customTabsIntent = intentBuilder.build();
				customTabsIntent.intent.setPackage("com.android.chrome");
				customTabsIntent.launchUrl(this, Uri.parse(finalUrl));
			} catch (Exception e) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
				} catch (Exception ex) {
				}
			}
		}
	}
	
}
