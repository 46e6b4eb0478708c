/*
 * Runs a search screen that queries a remote API as the user types and shows the results as cards
 * in a grid. initializeLogic reads the config JSON stored under "Data" and takes "api" and
 * "OrgWeb" from its first entry. The text watcher waits 1000 ms after the last edit, then sends a
 * GET built from those values. The shared listener parses the reply into Lmap and gives it to a
 * new Gridview1Adapter. A tap on a result opens GetUrlActivity when its "eclip_Num" is empty and
 * SezonsEpisodesActivity otherwise, passing the item's "url".
 */
package com.gartevia.tv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class SearshingActivity extends AppCompatActivity {
	
	
	private SearshingBinding binding;
	
	/**
	 * Set from the first config entry's "api" in initializeLogic and used as the prefix of each
	 * request URL.
	 */
	private String api = "";
	/**
	 * Set from "OrgWeb" and sent inside the url parameter, with "/?s=" and the encoded query
	 * appended.
	 */
	private String Web = "";
	
	private SharedPreferences Data;
	private RequestNetwork N;
	private RequestNetwork.RequestListener _N_request_listener;
	/**
	 * Holds the current search results; each response replaces it, and both click handlers read
	 * items from it by position.
	 */
	private ArrayList<HashMap<String, Object>> Lmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> LData = new ArrayList<>();
	/**
	 * One Intent is reused for every launch, so extras put for an earlier launch stay on it for
	 * later ones.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SearshingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
		N = new RequestNetwork(this);
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
		
		binding.edittext1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				
				// This is the same view as binding.edittext1; its tag holds the pending request so
				// the next keystroke can find and cancel it.
				EditText textbox = findViewById(R.id.edittext1);

				// إلغاء أي طلب سابق (debounce)
				if (textbox.getTag() instanceof Runnable) {
				    // Only the last edit within 1000 ms sends a request: typing "abc" with 300 ms
				    // between keys cancels the runnables for "a" and "ab", and "abc" is sent 1000
				    // ms after the last key.
				    textbox.removeCallbacks((Runnable) textbox.getTag());
				}

				// نأخذ النص الحالي
				String query = _charSeq.toString().trim();

				// لو النص فاضي → لا ترسل طلب
				if (query.isEmpty()) {
				    // The pending request was already removed above, so clearing the box sends
				    // nothing and leaves the grid as it is.
				    binding.progressbar1.setVisibility(View.GONE);
				    return;
				}

				// إنشاء طلب جديد بعد 1000 ملي ثانية
				Runnable request = new Runnable() {
				    @Override
				    public void run() {

				        // The query is URL-encoded. With api "A", Web "W" and query "a b&c", the
				        // request is "A/api/page?url=W/?s=a%20b%26c".
				        String encodedQuery = Uri.encode(query);

				        N.startRequestNetwork(
				            "GET",
				            api + "/api/page?url=" + Web + "/?s=" + encodedQuery,
				            "",
				            _N_request_listener
				        );

				        // The grid stays hidden and the spinner shows until the listener answers.
				        binding.gridview1.setVisibility(View.GONE);
				        binding.progressbar1.setVisibility(View.VISIBLE);
				    }
				};

				
				
				// حفظ الطلب الحالي في الـ Tag
				textbox.setTag(request);

				// تأخير إرسال الطلب
				textbox.postDelayed(request, 1000);
			}

			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			
			}
		});
		
		binding.gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> _param1, View _param2, final int _param3, long _param4) {
				
				// An item with an empty "url" does nothing. Each item must hold "url" and
				// "eclip_Num", and movies also need "title", because toString on a missing key
				// throws NullPointerException.
				if (!Lmap.get(_param3).get("url").toString().equals("")) {
					if (Lmap.get(_param3).get("eclip_Num").toString().equals("")) {
						i.putExtra("url", Lmap.get(_param3).get("url").toString());
						i.putExtra("Name", Lmap.get(_param3).get("title").toString());
						i.setClass(getApplicationContext(), GetUrlActivity.class);
						startActivity(i);
					}
					else {
						i.putExtra("url", Lmap.get(_param3).get("url").toString());
						i.setClass(getApplicationContext(), SezonsEpisodesActivity.class);
						startActivity(i);
					}
				}
			}
		});
		
		_N_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				Lmap.clear();
				try {
					// Gson returns null for an empty body and throws JsonSyntaxException for
					// malformed JSON, and both cases leave Lmap null.
					Lmap = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				} catch (JsonSyntaxException e) {
					Lmap = null;
				}
				// An empty or non-JSON body shows no results and the error message.
				if (Lmap == null) {
					Lmap = new ArrayList<>();
					SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
				}
				// The new adapter is built over Lmap itself, so the adapter's _data and Lmap are
				// the same list until the next response.
				binding.gridview1.setAdapter(new Gridview1Adapter(Lmap));
				binding.progressbar1.setVisibility(View.GONE);
				binding.gridview1.setVisibility(View.VISIBLE);
			}
			@Override
			public void onErrorResponse(String _tag, String _message) {
				SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
				// Only the spinner is hidden here; the grid stays hidden as it was set when the
				// request was sent.
				binding.progressbar1.setVisibility(View.GONE);
			}
		};
	}
	
	private void initializeLogic() {
		// "Data" must hold a JSON array whose first object has "api" and "OrgWeb". With nothing
		// stored, the default "" parses to null and the next line throws NullPointerException.
		LData = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		api = LData.get(0).get("api").toString();
		Web = LData.get(0).get("OrgWeb").toString();
		
		GridView gv = findViewById(R.id.gridview1);
		
		if (gv != null) {
		
		    gv.setDrawSelectorOnTop(true);
		
		    final GradientDrawable selector = new GradientDrawable();
		    // Red at alpha 0x33, about 20% opacity (51 of 255), with a 5 px opaque red border and
		    // 15 px corners.
		    selector.setColor(0x33FF5252);      // أحمر شفاف
		    selector.setStroke(5, 0xFFFF5252);  // إطار قوي ومريح
		    selector.setCornerRadius(15f);
		
		    gv.setSelector(selector);
		
		    gv.setFocusable(true);
		    gv.setFocusableInTouchMode(true);
		
		    gv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		        @Override
		        public void onFocusChange(View v, boolean hasFocus) {
		
		            // A transparent selector replaces the highlight when the grid loses focus, so
		            // a cell is marked only while the grid itself has focus.
		            if (!hasFocus) {
		                gv.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		            } else {
		                gv.setSelector(selector);
		            }
		        }
		    });
		}
		LinearLayout linear1 = findViewById(R.id.linear1);
		LinearLayout linear2 = findViewById(R.id.linear2);
		
		int[] colors = { 0xFF1A1A1A, 0xFF000000 };
		
		// Fades top to bottom from dark grey 0x1A1A1A to black.
		linear1.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
		
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(0xFF242424);
		gd.setCornerRadius(10);
		gd.setStroke(2, 0xFFFF5252); // الإطار
		
		linear2.setBackground(gd);
		
		// Elevation is given in pixels, which puts a slight shadow under the rounded panel with
		// the red border.
		linear2.setElevation(2);
	}
	
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps a reference to the passed list rather than a copy, so changes to that list
			// show through the adapter.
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
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// A new card is inflated on every call, and the recycled view _v is not used.
			CardBinding binding = CardBinding.inflate(getLayoutInflater());
			View _view = binding.getRoot();

			Glide.with(getApplicationContext())
			    .load(Uri.parse(_data.get(_position)
			        .get("image").toString()))
			    .into(binding.moviePoster);

			binding.name.setText(_data.get(_position).get("title").toString());
				// An empty "eclip_Num" marks a movie: {eclip_Num:"", quality:"HD"} shows "فيلم"
				// and "HD", while {eclip_Num:"12"} shows "مسلسل" and "12" in the quality label.
				if (_data.get(_position).get("eclip_Num").toString().equals("")) {
				binding.textviewType.setText("فيلم");
				}
				else {
				binding.textviewType.setText("مسلسل");
				}
				if (_data.get(_position).get("eclip_Num").toString().equals("")) {
				binding.textviewQuality.setText(_data.get(_position).get("quality").toString());
				}
				else {
				binding.textviewQuality.setText(_data.get(_position).get("eclip_Num").toString());
				}
				binding.textviewImdb.setText(_data.get(_position).get("imdb").toString());
				// These cards hide the eye icon and the views panel, so the views background set
				// below is not visible.
				binding.imageEyeIcon.setVisibility(View.GONE);
				binding.layoutViews.setVisibility(View.GONE);
			binding.cardview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Uses the same routing as the grid's item click; Lmap and _data are the same
					// list here because the adapter was built over Lmap.
					if (!Lmap.get(_position).get("url").toString().equals("")) {
						if (_data.get(_position).get("eclip_Num").toString().equals("")) {
							i.putExtra("url", Lmap.get(_position).get("url").toString());
							i.putExtra("Name", Lmap.get(_position).get("title").toString());
							i.setClass(getApplicationContext(), GetUrlActivity.class);
							startActivity(i);
						}
						else {
							i.putExtra("url", Lmap.get(_position).get("url").toString());
							i.setClass(getApplicationContext(), SezonsEpisodesActivity.class);
							startActivity(i);
						}
					}
				}
			});
			// Goes bottom to top from opaque black through 0xAA (about 67%) to transparent,
			// darkening the card's lower edge.
			GradientDrawable shadow =
			new GradientDrawable(
			GradientDrawable.Orientation.BOTTOM_TOP,
			new int[]{0xFF000000, 0xAA000000, 0x00000000});
			_view.findViewById(R.id.bottom_shadow).setBackground(shadow);
			
			GradientDrawable imdb = new GradientDrawable();
			imdb.setColor(0x66000000);
			imdb.setCornerRadius(20);
			
			_view.findViewById(R.id.layout_imdb).setBackground(imdb);
			
			
			GradientDrawable views = new GradientDrawable();
			views.setColor(0x66000000);
			views.setCornerRadius(20);
			
			_view.findViewById(R.id.layout_views).setBackground(views);
			
			
			GradientDrawable quality = new GradientDrawable();
			
			quality.setColor(0x66000000);
			
			
			quality.setCornerRadius(15);
			
			_view.findViewById(R.id.textview_quality).setBackground(quality);
			
			GradientDrawable type = new GradientDrawable();
			
			type.setColor(0xFFFFC107);
			type.setCornerRadius(12);
			
			_view.findViewById(R.id.textviewType).setBackground(type);
			// Each label loads fonts/arabic.ttf from the assets separately, on every getView call.
			binding.textviewType.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/arabic.ttf"),Typeface.NORMAL);
			binding.textviewQuality.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/arabic.ttf"),Typeface.NORMAL);
			binding.textviewImdb.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/arabic.ttf"),Typeface.NORMAL);
			binding.textviewViews.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/arabic.ttf"),Typeface.NORMAL);
			binding.name.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/arabic.ttf"),Typeface.NORMAL);
			return _view;
		}
	}
	
}
