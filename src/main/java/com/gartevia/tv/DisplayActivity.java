/*
 * Shows a paged grid of movie or series listings, chosen by the "type" extra of the launching
 * intent, and opens the next screen for a picked item. onCreate runs initialize, which creates the
 * network helper and wires the click handlers and the response listener. It then runs
 * initializeLogic, which styles views for D-pad focus, reads the service addresses from shared
 * preferences and starts the first request. Category links and the paging buttons share FullURL
 * and Num: a category sets the base listing URL and page 1, and paging appends a page suffix to
 * that base. Each successful response is parsed into Lmap and shown through Gridview1Adapter,
 * whose cards and the grid launch the next activity with the item's url and title.
 */
package com.gartevia.tv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public class DisplayActivity extends AppCompatActivity {

	private DisplayBinding binding;
	

/**
 * Base address of the listing service and of the site it reads. Both are filled from the first
 * entry of the stored Data preference in initializeLogic and stay empty until then.
 */
private String api_URL = "";
	private String Local_URL = "";
	/**
	 * Current page of the shown listing. It is a double, so every place that prints or sends it
	 * casts to long first, turning 2.0 into 2. It starts at 0, is set to 1 whenever a listing is
	 * requested, and the paging buttons keep it at 1 or above.
	 */
	private double Num = 0;
	/**
	 * Base URL of the current listing with no page suffix. Paging builds its requests from it and
	 * never changes it.
	 */
	private String FullURL = "";
	
	/**
	 * Items of the page now shown, replaced on each successful response. Grid positions index into
	 * it.
	 */
	private ArrayList<HashMap<String, Object>> Lmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> ListM = new ArrayList<>();
	/**
	 * One Intent reused for every item launch. Its target class and extras are overwritten on each
	 * click.
	 */
	private Intent i = new Intent();
	private RequestNetwork Movie_Post;
	private RequestNetwork.RequestListener _Movie_Post_request_listener;
	private SharedPreferences Data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DisplayBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		Movie_Post = new RequestNetwork(this);
		Data = getSharedPreferences("Data", MODE_PRIVATE);
		
		// The back link closes this screen.
		binding.linear13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Each category link follows the same steps: hide the grid behind the progress bar, build
		// FullURL from the stored addresses and a category path picked by the type extra, request
		// it and reset the page. With api_URL A and Local_URL B, a movie click here requests
		// A/api/page?url=B/category/movies/. The site address is appended as is, without URL
		// encoding.
		binding.linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.progressbar1.setVisibility(View.VISIBLE);
				binding.gridview1.setVisibility(View.GONE);
				if (getIntent().getStringExtra("type").equals("movie")) {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/movies/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				} else {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/مسلسلات-اجنبي/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				}
				// Resets paging so that the next and previous buttons count from page 1 of this
				// category.
				Num = 1;
			}
		});
		
		// Same flow as the first link, with the second pair of category paths.
		binding.linear8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.progressbar1.setVisibility(View.VISIBLE);
				binding.gridview1.setVisibility(View.GONE);
				if (getIntent().getStringExtra("type").equals("movie")) {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/افلام-انمي/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				} else {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/مسلسلات-كرتون/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				}
				Num = 1;
			}
		});
		
		// Same flow, third pair of category paths.
		binding.linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.progressbar1.setVisibility(View.VISIBLE);
				binding.gridview1.setVisibility(View.GONE);
				if (getIntent().getStringExtra("type").equals("movie")) {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/افلام-اسيوية/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				} else {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/مسلسلات-اسيوية/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				}
				Num = 1;
			}
		});
		
		// Same flow, fourth pair of category paths.
		binding.linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.progressbar1.setVisibility(View.VISIBLE);
				binding.gridview1.setVisibility(View.GONE);
				if (getIntent().getStringExtra("type").equals("movie")) {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/افلام-هندية/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				} else {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/مسلسلات-انمي/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				}
				Num = 1;
			}
		});
		
		// Same flow, fifth pair of category paths.
		binding.linear11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.progressbar1.setVisibility(View.VISIBLE);
				binding.gridview1.setVisibility(View.GONE);
				if (getIntent().getStringExtra("type").equals("movie")) {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/افلام-تركية/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				} else {
					FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/مسلسلات-تركية/")));
					Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
				}
				Num = 1;
			}
		});
		
		// Steps back one page, so Num never drops below 1. On page 1 a press does nothing.
		binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Num > 1) {
				    Num--;
				    binding.progressbar1.setVisibility(View.VISIBLE);
				    binding.gridview1.setVisibility(View.GONE);
				    // The page suffix goes after the base URL. For example, Num 2 sends FullURL
				    // followed by /page/2/, and the long cast keeps the number from printing as
				    // 2.0.
				    Movie_Post.startRequestNetwork("GET", FullURL.concat("/page/".concat(String.valueOf((long)(Num)).concat("/"))), "", _Movie_Post_request_listener);
				    binding.tvPageNumber.setText("الصفحه ".concat(String.valueOf((long)(Num))));
				    // Stays disabled until onResponse or onErrorResponse turns it back on, so
				    // repeated presses cannot queue more requests.
				    binding.btnPrevious.setEnabled(false);
				
				}
			}
		});
		
		binding.btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Num is set to 1 before any request, so this guard passes once a listing has
				// loaded. The button stays disabled until onResponse or onErrorResponse enables it
				// again, which stops repeated presses from queuing requests.
				if (Num > 0) {
				    Num++;
				    binding.progressbar1.setVisibility(View.VISIBLE);
				    binding.gridview1.setVisibility(View.GONE);
				    // Same URL rule as the previous button. Moving on from page 1 sends FullURL
				    // followed by /page/2/.
				    Movie_Post.startRequestNetwork("GET", FullURL.concat("/page/".concat(String.valueOf((long)(Num)).concat("/"))), "", _Movie_Post_request_listener);
				    binding.tvPageNumber.setText("الصفحه ".concat(String.valueOf((long)(Num))));
				    binding.btnNext.setEnabled(false);
				}
			}
		});
		
		binding.gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
				// Positions index Lmap, the same list the current adapter was built from, so the
				// tapped cell and the launched item match. Movies open GetUrlActivity, and any
				// other type opens SezonsEpisodesActivity.
				if (getIntent().getStringExtra("type").equals("movie")) {
					// The Intent in i is shared, so extras put by earlier clicks stay on it.
					// Both branches pass "url" and "Name".
					i.putExtra("url", Lmap.get(posi).get("url").toString());
					i.putExtra("Name", Lmap.get(posi).get("title").toString());
					i.setClass(getApplicationContext(), GetUrlActivity.class);
					startActivity(i);
				} else {
					i.putExtra("url", Lmap.get(posi).get("url").toString());
					i.putExtra("Name", Lmap.get(posi).get("title").toString());
					i.setClass(getApplicationContext(), SezonsEpisodesActivity.class);
					startActivity(i);
				}
			}
		});
		
		// Assigned at the end of initialize, before initializeLogic sends the first request, so
		// that request and every later click find it set. The click handlers read this field when
		// they run, not when they are created.
		_Movie_Post_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				// Both outcomes restore the grid and re-enable the paging buttons that the last
				// press disabled.
				binding.progressbar1.setVisibility(View.GONE);
				binding.gridview1.setVisibility(View.VISIBLE);
				binding.btnPrevious.setEnabled(true);
				binding.btnNext.setEnabled(true);
				binding.tvPageNumber.setText("الصفحه ".concat(String.valueOf((long)(Num))));
				// A body containing a quoted id key is taken as a JSON array of items. Anything
				// else shows an error message and leaves the previous page's list and adapter in
				// place.
				if (_response.contains("\"id\"")) {
					// Empties the list the current adapter holds. Lmap then points at a freshly
					// parsed list, and a new adapter replaces the old one.
					Lmap.clear();
					// Gson maps each object to a HashMap and reads JSON numbers as Double, so
					// numeric fields print through toString as, for example, 7.5.
					Lmap = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					binding.gridview1.setAdapter(new Gridview1Adapter(Lmap));
				} else {
					SketchwareUtil.showMessage(getApplicationContext(), "خطأ ");
				}
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Shows a retry message and restores the view. Num is left at whatever value the
				// paging press set.
				SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
				binding.progressbar1.setVisibility(View.GONE);
				binding.gridview1.setVisibility(View.VISIBLE);
				binding.btnPrevious.setEnabled(true);
				binding.btnNext.setEnabled(true);
			}
		};
	}
	
	private void initializeLogic() {
		// Background gradients
		int[] gradientColors = new int[]{0xFF000000, 0xFF181818};
		// A top-to-bottom black shade goes on linear2 and a three-stop band on linear3. Either
		// view is skipped if the layout lacks it.
		int[] strokeColors = new int[]{0xFF000000, 0xFF141414, 0xFF000000};
		
		GradientDrawable gradient = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
		GradientDrawable strokeGradient = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM, strokeColors);
		
		LinearLayout linear2 = findViewById(R.id.linear2);
		LinearLayout linear3 = findViewById(R.id.linear3);
		if (linear2 != null) linear2.setBackground(gradient);
		if (linear3 != null) linear3.setBackground(strokeGradient);
		
		// Helper for focusable category links
		final Function<View, StateListDrawable> categoryBg = btn -> {
			// Builds a category link background: a translucent red fill with a red border when
			// focused, and fully transparent otherwise.
			StateListDrawable s = new StateListDrawable();
			GradientDrawable focused = new GradientDrawable();
			focused.setColor(Color.parseColor("#4DFF0000"));
			focused.setStroke(6, Color.parseColor("#FF0000"));
			focused.setCornerRadius(10f);
			
			GradientDrawable normal = new GradientDrawable();
			normal.setColor(Color.TRANSPARENT);
			normal.setStroke(6, Color.TRANSPARENT);
			normal.setCornerRadius(10f);
			// The focused state is added before the empty state set because a StateListDrawable
			// uses the first entry that matches, and the empty set matches every state. In the
			// reverse order the focused look would never show.
			s.addState(new int[]{android.R.attr.state_focused}, focused);
			s.addState(new int[]{}, normal);
			return s;
		};
		
		// The back link is styled like the categories. Each link's first child must be a TextView,
		// or the casts here and in the focus listener throw.
		int[] categoryIds = {R.id.linear6, R.id.linear8, R.id.linear9, R.id.linear10, R.id.linear11, R.id.linear13};
		for (int id : categoryIds) {
			LinearLayout ll = findViewById(id);
			if (ll != null) {
				TextView tv = (TextView) ll.getChildAt(0);
				// Text is dimmed to 0.6 and raised to full opacity while its link has focus, which
				// marks the D-pad position along with the border.
				if (tv != null) tv.setAlpha(0.6f);
				ll.setFocusable(true);
				ll.setClickable(true);
				ll.setBackground(categoryBg.apply(ll));
				ll.setOnFocusChangeListener((v, hasFocus) -> {
					TextView childText = (TextView) ((LinearLayout)v).getChildAt(0);
					if (childText != null) childText.setAlpha(hasFocus ? 1.0f : 0.6f);
				});
			}
		}
		
		// Helper for pagination buttons
		final BiFunction<Integer, Integer, StateListDrawable> pageBg = (bgCol, strokeCol) -> {
			// Same two-state background for the paging buttons, but the fill color stays in both
			// states and only the border appears on focus.
			StateListDrawable s = new StateListDrawable();
			GradientDrawable focused = new GradientDrawable();
			focused.setColor(bgCol);
			focused.setStroke(6, strokeCol);
			focused.setCornerRadius(10f);
			
			GradientDrawable normal = new GradientDrawable();
			normal.setColor(bgCol);
			normal.setStroke(6, Color.TRANSPARENT);
			normal.setCornerRadius(10f);
			s.addState(new int[]{android.R.attr.state_focused}, focused);
			s.addState(new int[]{}, normal);
			return s;
		};
		
		LinearLayout linear_next = findViewById(R.id.btn_next);
		LinearLayout linear_prev = findViewById(R.id.btn_previous);
		TextView tv_page = findViewById(R.id.tv_page_number);
		
		if (linear_next != null) {
			// Next gets a red fill with a white focus border. Previous, below, gets a dark fill
			// with a red focus border.
			linear_next.setBackground(pageBg.apply(Color.parseColor("#FF4C4C"), Color.WHITE));
			linear_next.setFocusable(true);
			linear_next.setClickable(true);
			linear_next.setOnFocusChangeListener((v, hasFocus) -> {
				// Focus grows the button to 108 percent over 200 ms, and losing focus shrinks it
				// back. Text alpha rises to 1 from 0.8 here and from 0.7 on the previous button.
				v.animate().scaleX(hasFocus ? 1.08f : 1.0f).scaleY(hasFocus ? 1.08f : 1.0f).setDuration(200).start();
				TextView childText = (TextView) ((LinearLayout)v).getChildAt(0);
				if (childText != null) {
					childText.setAlpha(hasFocus ? 1.0f : 0.8f);
				}
			});
		}
		
		if (linear_prev != null) {
			linear_prev.setBackground(pageBg.apply(Color.parseColor("#2A2A2A"), Color.parseColor("#FF4C4C")));
			linear_prev.setFocusable(true);
			linear_prev.setClickable(true);
			linear_prev.setOnFocusChangeListener((v, hasFocus) -> {
				v.animate().scaleX(hasFocus ? 1.08f : 1.0f).scaleY(hasFocus ? 1.08f : 1.0f).setDuration(200).start();
				TextView childText = (TextView) ((LinearLayout)v).getChildAt(0);
				if (childText != null) {
					childText.setAlpha(hasFocus ? 1.0f : 0.7f);
				}
			});
		}
		
		// GridView focus selector
		final GridView gv = findViewById(R.id.gridview1);
		// The red selector is drawn over the cards only while the grid has focus. When focus
		// leaves, a transparent selector hides the last highlighted cell.
		if (gv != null) {
			gv.setDrawSelectorOnTop(true);
			final GradientDrawable focusSelector = new GradientDrawable();
			focusSelector.setColor(0x33FF5252); // Subtle transparent red
			focusSelector.setStroke(5, 0xFFFF5252); // Stroke of #FF5252
			focusSelector.setCornerRadius(15f);
			gv.setSelector(focusSelector);
			gv.setFocusable(true);
			gv.setFocusableInTouchMode(true);
			gv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {
					if (!hasFocus) {
						gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
					} else {
						gv.setSelector(focusSelector);
					}
				}
			});
		}
		// Expects the Data preference to hold a JSON array whose first object has api and OrgWeb
		// keys. Both must be read before any request URL is built.
		ListM = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		 api_URL = ListM.get(0).get("api").toString();
		Local_URL = ListM.get(0).get("OrgWeb").toString();
		binding.progressbar1.setVisibility(View.VISIBLE);
		 Num = 1;
		// Loads the first listing. Movies use the /movies/ path, without the category prefix the
		// first link uses. Series load the same category as the first link and relabel the links
		// through _series.
		if (getIntent().getStringExtra("type").equals("movie")) {
			FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/movies/")));
			Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
		} else {
			FullURL = api_URL.concat("/api/page?url=".concat(Local_URL.concat("/category/مسلسلات-اجنبي/")));
			Movie_Post.startRequestNetwork("GET", FullURL, "", _Movie_Post_request_listener);
			_series();
		}
		// The header, the link labels and the page label all use the same font asset.
		binding.textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.tvPageNumber.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
	}
	
	/**
	 * Replaces the header and the five category labels with series captions. The click handlers
	 * already pick series paths from the type extra, so only the text changes here.
	 */
	public void _series() {
		binding.textview8.setText("قائمه المسلسلات");
		binding.textview1.setText("مسلسلات أجنبيه");
		binding.textview3.setText("مسلسلات كرتون");
		binding.textview4.setText("مسلسلات آسيوية");
		binding.textview5.setText("أنمي");
		binding.textview6.setText("مسلسلات تركية");
	}
	
	/**
	 * Turns each item map into a poster card. It keeps the list it was given, and onResponse
	 * builds a new adapter for each page instead of updating this one.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// Ids are positions, which is enough because the list does not change within one
			// adapter.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			final CardBinding _viewBinding = CardBinding.inflate(_inflater);
			View _view = _viewBinding.getRoot();
			
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("image").toString())).into(_viewBinding.moviePoster);
			_viewBinding.name.setText(_data.get(_position).get("title").toString());
			_viewBinding.textviewType.setText(_data.get(_position).get("genres").toString());
			if (getIntent().getStringExtra("type").equals("movie")) {
				_viewBinding.textviewQuality.setText(_data.get(_position).get("quality").toString());
			} else {
				_viewBinding.textviewQuality.setText(_data.get(_position).get("eclip_Num").toString());
			}
			// An empty imdb value hides the whole rating badge rather than showing a blank one.
			if (!_data.get(_position).get("imdb").toString().equals("")) {
				_viewBinding.textviewImdb.setText(_data.get(_position).get("imdb").toString());
			} else {
				_viewBinding.layoutImdb.setVisibility(View.GONE);
			}
			// The view-count parts of the card are always hidden here.
			_viewBinding.imageEyeIcon.setVisibility(View.GONE);
			_viewBinding.layoutViews.setVisibility(View.GONE);
			
			// The card handles its own click too, reading Lmap at this position. Lmap is the list
			// this adapter was built with, so it names the same item.
			_viewBinding.cardview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Like the grid's item click, both branches pass "url" and "Name".
					if (getIntent().getStringExtra("type").equals("movie")) {
						i.putExtra("url", Lmap.get(_position).get("url").toString());
						i.putExtra("Name", Lmap.get(_position).get("title").toString());
						i.setClass(getApplicationContext(), GetUrlActivity.class);
						startActivity(i);
					} else {
						i.putExtra("url", Lmap.get(_position).get("url").toString());
						i.putExtra("Name", Lmap.get(_position).get("title").toString());
						i.setClass(getApplicationContext(), SezonsEpisodesActivity.class);
						startActivity(i);
					}
				}
			});
			
			// Opaque black at the bottom of the bottom_shadow view fades to transparent toward its
			// top.
			GradientDrawable bottomGradient = new GradientDrawable(
				GradientDrawable.Orientation.BOTTOM_TOP,
				new int[] {0xFF000000, 0xAA000000, 0x00000000});
			_view.findViewById(R.id.bottom_shadow).setBackground(bottomGradient);
			
			// The rating, view-count and quality badges get rounded, semi-transparent black
			// backgrounds, and the genre badge gets an amber one.
			GradientDrawable imdbBg = new GradientDrawable();
			imdbBg.setColor(0x66000000);
			imdbBg.setCornerRadius(20f);
			_view.findViewById(R.id.layout_imdb).setBackground(imdbBg);
			
			GradientDrawable viewsBg = new GradientDrawable();
			viewsBg.setColor(0x66000000);
			viewsBg.setCornerRadius(20f);
			_view.findViewById(R.id.layout_views).setBackground(viewsBg);
			
			GradientDrawable qualityBg = new GradientDrawable();
			qualityBg.setColor(0x66000000);
			qualityBg.setCornerRadius(15f);
			_view.findViewById(R.id.textview_quality).setBackground(qualityBg);
			
			GradientDrawable typeBg = new GradientDrawable();
			typeBg.setColor(0xFFFFC107); // Amber
			typeBg.setCornerRadius(12f);
			_view.findViewById(R.id.textviewType).setBackground(typeBg);
			
			// Card text uses the same font asset as the rest of the screen.
			_viewBinding.textviewType.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			_viewBinding.textviewQuality.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			_viewBinding.textviewImdb.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			_viewBinding.textviewViews.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			_viewBinding.name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			
			return _view;
		}
	}
	
}
