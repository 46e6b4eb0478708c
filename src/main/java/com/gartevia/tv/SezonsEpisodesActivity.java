/*
 * Shows a horizontal row of seasons and, after a season card is clicked, a grid of that season's
 * episodes. At startup it reads a JSON array saved under the "Data" preference, takes the "api"
 * value of its first entry as the base URL, and requests /api/seasons with the "url" extra from
 * the launching intent. The season response fills the RecyclerView; clicking a card requests
 * /api/episodes for that season, and the episode response fills the GridView, whose height is then
 * fixed to fit every row. _Loading swaps the progress bar and the grid around each request, and
 * tapping an episode starts GetUrlActivity with its url and title.
 */
package com.gartevia.tv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class SezonsEpisodesActivity extends AppCompatActivity {

	private com.gartevia.tv.SezonsEpisodesBinding binding;
	
	/**
	 * Base URL taken from the stored "api" value in initializeLogic; both the season and the
	 * episode request are built by appending a path to it.
	 */
	private String apiURL = "";
	private ArrayList<HashMap<String, Object>> Lmap = new ArrayList<>();
	/**
	 * Episodes currently in the grid; both episode click handlers index it by position, so it must
	 * be replaced together with the grid adapter, as the episode response does.
	 */
	private ArrayList<HashMap<String, Object>> Lmap_eclip = new ArrayList<>();
	private RequestNetwork sizonsNet;
	private RequestNetwork.RequestListener _sizonsNet_request_listener;
	private RequestNetwork eclipsNet;
	private RequestNetwork.RequestListener _eclipsNet_request_listener;
	private ArrayList<HashMap<String, Object>> ListM = new ArrayList<>();
	private SharedPreferences Data;
	/**
	 * One Intent reused for every episode launch; each click overwrites the "url" and "Name"
	 * extras and the target class before starting.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = SezonsEpisodesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// initialize must run first, because initializeLogic starts the season request with the
		// listener created there.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		sizonsNet = new RequestNetwork(this);
		eclipsNet = new RequestNetwork(this);
		Data = getSharedPreferences("Data", Context.MODE_PRIVATE);
		binding.gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _position, long _param4) {
				// The grid position indexes Lmap_eclip; an entry without "url" or "title" makes
				// toString throw NullPointerException.
				i.putExtra("url", Lmap_eclip.get(_position).get("url").toString());
				i.putExtra("Name", Lmap_eclip.get(_position).get("title").toString());
				i.setClass(getApplicationContext(), GetUrlActivity.class);
				startActivity(i);
			}
		});
		
		_sizonsNet_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// Any body containing the quoted key "id" counts as a list of objects; other
				// bodies show a message and keep the old list and adapter.
				if (_param2.contains("\"id\"")) {
					Lmap = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					binding.recyclerview1.setAdapter(new Recyclerview1Adapter(Lmap));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Error !");
				}
				// These run on both branches, so the season row and its label appear even after an
				// error message.
				binding.recyclerview1.setVisibility(View.VISIBLE);
				binding.textview2.setVisibility(View.VISIBLE);
				// Hides the progress bar and shows the grid, which has no items until a season is
				// picked.
				_Loading(false);
			}
			
			// A network failure shows a message and hides the progress bar.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
				_Loading(false);
			}
		};
		
		_eclipsNet_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				if (_param2.contains("\"id\"")) {
					// A new adapter is built on each response, so the grid always shows the latest
					// parsed list.
					Lmap_eclip = new Gson().fromJson(_param2, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					binding.gridview1.setAdapter(new Gridview1Adapter(Lmap_eclip));
					 
										// Any exception while sizing the grid is printed and
										// ignored, leaving its height as it was.
										try {
					 
										     // 1. الحصول على الـ ID (GridView ID)
										    int resId = SezonsEpisodesActivity.this.getResources().getIdentifier("gridview1",                     					    "id", SezonsEpisodesActivity.this.getPackageName());
										     
										    // The grid is looked up again by resource name in the
										    // activity's content view; 0 means no such id exists,
										    // which skips the sizing.
										    if (resId != 0) {
										     
										        final GridView myGrid = SezonsEpisodesActivity.this.findViewById(resId);
										         
										        // With the grid found, its nested scrolling is
										        // turned off so the outer ScrollView does the
										        // scrolling, and the sizing is posted to run on the
										        // UI thread after the current callback returns.
										        if (myGrid != null) {
										             
										            // 2. تعطيل التمرير الداخلي
										            myGrid.setNestedScrollingEnabled(false);
										             
										            // 3. استخدام Post لتنفيذ الكود بعد أن يجهز الـ Layout
										            myGrid.post(new Runnable() {
										                 
										                @Override
										                public void run() {
										                     
										                    android.widget.ListAdapter adapter = myGrid.getAdapter();
										                     
										                    // An empty or missing adapter leaves the height
										                    // untouched.
										                    if (adapter != null && adapter.getCount() != 0) {
										                         
										                        // A non-positive column count from getNumColumns
										                        // falls back to 2 below.
										                        int count = adapter.getCount();
										                         
										                        // 4. حساب عدد الأعمدة
										                        int columns = myGrid.getNumColumns();
										                         
										                        // إذا لم يكن العدد معروفاً نستخدم قيمة افتراضية
										                        if (columns <= 0) columns = 2;
										                         
										                        // Rows round up: 7 episodes in 2 columns give
										                        // ceil(3.5) = 4 rows.
										                        int rows = (int) Math.ceil((double) count / columns);
										                         
										                        // 5. تجهيز قياسات وهمية (Dummy Measurement)
										                        int itemTotalHeight = 0;
										                         
										                        // Only the first item is built and measured; every
										                        // row is assumed to be as tall as it.
										                        View dummyView = adapter.getView(0, null, myGrid);
										                         
										                        // عرض العمود الواحد = العرض المتاح بدون الهوامش مقسوماً على عدد الأعمدة
										                        int screenWidth = myGrid.getWidth(); 
										                        // Column width is the inner width split by columns:
										                        // width 1000 with padding 40 + 40 and 4 columns
										                        // gives 920 / 4 = 230; a width not above the padding
										                        // uses 300 instead.
										                        int emptySpace = myGrid.getPaddingLeft() + myGrid.getPaddingRight() ;
										                        // إذا لم يكن هناك عرض متاح بعد، نستخدم 300 بكسل عرض وهمي لمعرفة الطول
										                        int childWidth = (screenWidth - emptySpace > 0) ? (screenWidth - emptySpace) / columns : 300;
										                         
										                        int widthSpec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY);
										                        // UNSPECIFIED lets the item report its natural
										                        // height at that fixed width.
										                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
										                         
										                        dummyView.measure(widthSpec, heightSpec);
										                        int measuredHeight = dummyView.getMeasuredHeight();
										                         
										                        // 6. حساب الارتفاع الكلي
										                        itemTotalHeight = rows * measuredHeight;
										                         
										                        // إضافة المسافات (Vertical Spacing)
										                        int verticalSpacing = myGrid.getVerticalSpacing();
										                        // Spacing only sits between rows, so 4 rows give 3
										                        // gaps.
										                        int spaces = verticalSpacing * Math.max(0, rows - 1);
										                         
										                        // إضافة هوامش الـ Padding الداخلية
										                        int totalHeight = itemTotalHeight + spaces + myGrid.getPaddingTop() + myGrid.getPaddingBottom();
										                         
										                        // 7. تطبيق الارتفاع
										                        ViewGroup.LayoutParams params = myGrid.getLayoutParams();
										                        // Worked total: 4 rows of 200 px = 800, plus 3 gaps
										                        // of 10 = 30, plus padding 16 + 16 gives 862 px, set
										                        // as a fixed height so the grid shows every row
										                        // inside the ScrollView.
										                        params.height = totalHeight;
										                        myGrid.setLayoutParams(params);
										                    }
										                }
										            });
										        }
										    }
										} catch (Exception e) {
										    e.printStackTrace();
										}
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Error !");
				}
				// The spinner is hidden on both branches, so an error response still brings the
				// grid back.
				_Loading(false);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
				_Loading(false);
			}
		};
	}
	
	private void initializeLogic() {
		// Expects the "Data" preference to hold a JSON array whose first object has an "api" key;
		// that entry supplies the base URL.
		ListM = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		apiURL = ListM.get(0).get("api").toString();
		// The season URL is the base, then /api/seasons?url=, then the intent's "url" extra,
		// joined as plain strings.
		sizonsNet.startRequestNetwork("GET", apiURL.concat("/api/seasons?url=".concat(getIntent().getStringExtra("url"))), "", _sizonsNet_request_listener);
		binding.recyclerview1.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL, false));
					// استخدام findViewById لضمان جلب الـ Layout الجديد
					android.widget.GridView gv = findViewById(R.id.gridview1);
					
					// When the grid exists, its selector is drawn on top of the items, so the
					// rounded focus frame built below shows over the episode card rather than
					// behind it.
					if (gv != null) {
					    // ضروري جداً للتحكم الكامل في التحديد
					    gv.setDrawSelectorOnTop(true);
					
					    // إنشاء خلفية (Selector) بزوايا مستديرة
					    android.graphics.drawable.GradientDrawable selector = new android.graphics.drawable.GradientDrawable();
					
					    // لون أحمر شفاف في المنتصف (لكي لا نحجب الصورة)
					    selector.setColor(0x33FF5252);
					
					    // إطار الفوكس (أحمر)
					    selector.setStroke(5, 0xFFFF5252);
					
					    // الزوايا المستديرة (15px)
					    selector.setCornerRadius(15f);
					
					    // تطبيق الـ Selector الجديد
					    gv.setSelector(selector);
					
					    // تأكيد التركيز
					    gv.setFocusable(true);
					    // Focusable in touch mode too, so the grid can take focus from a touch as
					    // well as from key navigation.
					    gv.setFocusableInTouchMode(true);
					
					    // Losing focus swaps in a transparent selector, so no frame stays on the
					    // last item once focus leaves the grid; regaining focus puts back the same
					    // rounded drawable.
					    gv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					        @Override
					        public void onFocusChange(View v, boolean hasFocus) {
					            if (!hasFocus) {
					                // عند الخروج: نزيل الخلفية تماماً
					                ((android.widget.GridView)v).setSelector(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
					            } else {
					                // عند الدخول: نضع الخلفية المستديرة التي صممناها
					                ((android.widget.GridView)v).setSelector(selector);
					            }
					        }
					    });
					}
		// createFromAsset throws if fonts/arabic.ttf is not in the app's assets; the same font is
		// loaded again for each season and episode view.
		binding.textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		// Until the season response arrives only the progress bar shows: _Loading hides the grid,
		// and the season row and label are hidden right after.
		_Loading(true);
		binding.recyclerview1.setVisibility(View.GONE);
		binding.textview2.setVisibility(View.GONE);
	}
	
	/**
	 * The progress bar and the episode grid are always shown opposite to each other; the season
	 * row is not touched here.
	 */
	public void _Loading(final boolean _bool) {
		if (_bool) {
			binding.progressbar1.setVisibility(View.VISIBLE);
			binding.gridview1.setVisibility(View.GONE);
		}
		else {
			binding.progressbar1.setVisibility(View.GONE);
			binding.gridview1.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * Holds the list reference it is given; a new adapter is set for each season response.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			View _v;
			// Inflated without a parent, so the XML root's layout params are dropped and replaced
			// right after.
			_v = getLayoutInflater().inflate(R.layout.sezons, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
			RecyclerView.LayoutParams.MATCH_PARENT, 
			RecyclerView.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
			}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, int _position) {
			View _view = _holder.itemView;
			
			// bind finds the child views on each bind call; this local binding hides the
			// activity's binding field inside this method.
			com.gartevia.tv.SezonsBinding binding = com.gartevia.tv.SezonsBinding.bind(_view);
			// WRAP_CONTENT in both directions overrides the MATCH_PARENT width set in
			// onCreateViewHolder, so each card takes its own width in the horizontal row.
			_view.setLayoutParams(new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.WRAP_CONTENT,
					RecyclerView.LayoutParams.WRAP_CONTENT));
			binding.Name.setText(_data.get(_position).get("title").toString());
			// Glide loads the "image" URL into the poster with the application context, so the
			// load is not tied to this activity's lifecycle.
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("image").toString())).into(binding.post);
			binding.cardview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Clicking a season requests its episodes by that entry's "url" and shows the
					// spinner; the grid refills only when the episode listener runs.
					eclipsNet.startRequestNetwork("GET", apiURL.concat("/api/episodes?url=".concat(_data.get(_position).get("url").toString())), "", _eclipsNet_request_listener);
					_Loading(true);
				}
			});
			// =========================================================
			// نظام الفوكس (Animation + Border)
			// =========================================================
					
					// 1. البحث عن العنصر الذي سيتأثر (كرت الموسم)
					View targetCard = _view.findViewById(R.id.cardview1);
					
					    targetCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					        @Override
					        public void onFocusChange(View v, boolean hasFocus) {
					            // Focus scales the card to 1.1 over 200 ms, raises its elevation
					            // from 10 to 40 and adds a rounded border; losing focus reverses
					            // all three.
					            if (hasFocus) {
					                // --- حالة الفوكس ---
					
					                // 1. تكبير العنصر
					                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
					                v.setElevation(40f);
					
					                // 2. إنشاء إطار أحمر
					                android.graphics.drawable.GradientDrawable border = new android.graphics.drawable.GradientDrawable();
					                border.setColor(0x22FF5252);
					                border.setStroke(8, 0xFFFF5252);
					                border.setCornerRadius(30f);
					
					                // 3. تطبيق الإطار
					                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
					                    // setForeground on View exists from API 23; older versions
					                    // put the border in the background instead, and losing
					                    // focus sets that background to null.
					                    v.setForeground(border);
					                } else {
					                    v.setBackground(border);
					                }
					            } else {
					                // --- حالة فقدان الفوكس ---
					
					                // 1. إعادة الحجم
					                v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
					                v.setElevation(10f);
					
					                // 2. إزالة الإطار
					                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
					                    v.setForeground(null);
					                } else {
					                    v.setBackground(null);
					                }
					            }
					        }
					    });
					binding.Name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	
	/**
	 * getView ignores the recycled view and inflates a fresh episode card on every call.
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
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			
			com.gartevia.tv.EclipsBinding binding = com.gartevia.tv.EclipsBinding.inflate(_inflater);
			View _view = binding.getRoot();
			
			// The label is a fixed prefix followed by the string form of the entry's "eclip_Num"
			// value.
			binding.textview1.setText("الحلقه ".concat(_data.get(_position).get("eclip_Num").toString()));
			// --- الخلفية: تدرج رمادي داكن ---
					    // يبدأ من رمادي داكن ويتحول إلى أسود
					int[] colors = {0xFF151515, 0xff000000};
					GradientDrawable cardGradient = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, colors);
					    
					// The card drawable adds 25 px corners and a 2 px translucent white stroke to
					// that gradient.
					cardGradient.setCornerRadius(25f);
					cardGradient.setStroke(2, 0x33FFFFFF); 
		
					View cardLayout = _view.findViewById(R.id.Line1);
					if (cardLayout != null) {
					cardLayout.setBackground(cardGradient);
					cardLayout.setFocusable(false);             // 1. منع الأداة من الحصول على التركيز
					cardLayout.setFocusableInTouchMode(false);  // 2. منع الأداة عند اللمس
					cardLayout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
					// هذا الجزء فارغ عمداً لكي يقوم هذا السطح بابتلاع النقرة 
					}
					});
					}
		
			// 3. توحيد الخط
			    binding.textview1.setTypeface(android.graphics.Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
			      // --- تدرج التظليل السفلي (Bottom Shadow) ---
			      // يبدأ من أسود (أسفل) ويصبح شفافاً (أعلى) ليمنحنا الإحساس بالعمق
					
					    GradientDrawable shadowGradient = new GradientDrawable(
					        GradientDrawable.Orientation.BOTTOM_TOP, // يبدأ من الأسفل صاعداً
					        new int[] {
					            0xFF000000, // 1. أسود صلب (Solid Black) عند القاع
					            0xAA000000, // 2. أسود خفيف (Semi-Black) قبل المنتصف
					            0x00000000  // 3. شفاف (Transparent) نهائياً عند المنتصف والأعلى
					        }
					    );
			    // تطبيق التدرج على الشريط السفلي
			    View bottomShadowView = _view.findViewById(R.id.bottom_shadow);
			    if (bottomShadowView != null) {
			        // Each optional overlay is styled only when the episode layout contains its
			        // id; missing ids are skipped.
			        bottomShadowView.setBackground(shadowGradient);
			    }
			    
			    // =========================================================
			    // تطبيق خلفيات مستديرة للمعلومات العلوية (Top Info Pills)
			    // =========================================================
			    
			    GradientDrawable pillBackground = new GradientDrawable();
			    pillBackground.setColor(0x66000000); // اللون الأسود الشفاف
			    pillBackground.setCornerRadius(20f);
			
			    // حقل IMDB
					View layoutIMDB = _view.findViewById(R.id.layout_imdb);
			    if (layoutIMDB != null) {
			        layoutIMDB.setBackground(pillBackground);
			        
			    }
			
			    // حقل المشاهدات (Views)
			    View layoutViews = _view.findViewById(R.id.layout_views);
			    // The views and quality pills each get their own GradientDrawable, so one's state
			    // never changes another's; only the IMDB pill uses pillBackground.
			    if (layoutViews != null) {
			        // ننشئ نسخة جديدة من الرسم لكي يعمل الشفافية بشكل مستقل إذا أردت
			        GradientDrawable pillBackground3 = new GradientDrawable();
				pillBackground3.setColor(0x66000000); // اللون الأسود الشفاف
				pillBackground3.setCornerRadius(20f);
			        layoutViews.setBackground(pillBackground3);
			    }
			    
			    	    // حقل الدقة (Quality)
								    View layoutQuality = _view.findViewById(R.id.textview_quality);
								    if (layoutQuality != null) {
								        GradientDrawable pillBackground2 = new GradientDrawable();
					    pillBackground2.setColor(0x66000000); // اللون الأسود الشفاف
					    pillBackground2.setCornerRadius(15f);
								        layoutQuality.setBackground(pillBackground2);
								    }
								
								    // حقل النوع (Type)
								    View layoutType = _view.findViewById(R.id.textviewType);
								    if (layoutType != null) {
								        // رسم جديد بلون مختلف
								        GradientDrawable typeBackground = new GradientDrawable();
					    typeBackground.setColor(0xFFFFC107); // لون أصفر أنيق
					    typeBackground.setCornerRadius(12f); // شكل مستطيل فيه انحناءات بسيطة لتمييزه
								        layoutType.setBackground(typeBackground);
								    }
			    
			    // فتح الحلقة عند الضغط
					binding.Line1.setOnClickListener(new View.OnClickListener() { 
					@Override
					public void onClick(View _view) {
					// Tapping the card opens the episode exactly as a grid item click does,
					// reading the same Lmap_eclip entry; _position is the one captured when this
					// view was built.
					i.putExtra("url", Lmap_eclip.get(_position).get("url").toString());
					i.putExtra("Name", Lmap_eclip.get(_position).get("title").toString());
					i.setClass(getApplicationContext(), GetUrlActivity.class);
					startActivity(i);
					}
					});
			
			return _view;
		}
	}
}
