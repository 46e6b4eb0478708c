/*
 * Shows live TV channels as two lists: a horizontal RecyclerView of topics above a GridView of the
 * channels in the chosen topic. On start it reads a base URL from the Data preferences and fetches
 * all topics through n1. Tapping a topic fetches its channels through n2, and tapping a channel
 * fetches its live data through n3, whose raw response is passed to VideoPlayerActivity. Each
 * request shows the progress bar and hides both lists via _loading, and each response or error
 * reverses that. The topic and channel lists live in ListM1 and ListM2 and are replaced on every
 * response.
 */
package com.gartevia.tv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ChannelsActivity extends AppCompatActivity {
    /**
     * Base URL read from the first stored entry's api2 value in initializeLogic. Every request
     * path is appended to it, so it must be set before any request starts.
     */
    private String api = "";
    private ChannelsBinding binding;
    /**
     * One request client per stage: n1 loads topics, n2 loads a topic's channels and n3 loads a
     * channel's live data, each paired with its own listener below.
     */
    private RequestNetwork n1;
    private RequestNetwork n2;
    private RequestNetwork n3;
    private RequestNetwork.RequestListener _n1_request_listener;
    private RequestNetwork.RequestListener _n2_request_listener;
    private RequestNetwork.RequestListener _n3_request_listener;
    /**
     * Topics from the n1 response; the RecyclerView adapter holds this same list instance.
     */
    private ArrayList<HashMap<String, Object>> ListM1 = new ArrayList<>();
    /**
     * Channels of the last chosen topic. The grid click handler indexes into this list by
     * position, so it must be the list the current grid adapter shows.
     */
    private ArrayList<HashMap<String, Object>> ListM2 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> ListM3 = new ArrayList<>();
    /**
     * Parsed contents of the Data preference; only element 0 is read.
     */
    private ArrayList<HashMap<String, Object>> LData = new ArrayList<>();
    /**
     * One Intent reused for every channel launch; its extras are overwritten before each
     * startActivity.
     */
    private Intent i = new Intent();
    private SharedPreferences Data;

    /**
     * Grid adapter for channels. Each item map needs name, img_url and id_live keys, because each
     * value goes through toString with no null check.
     */
    public class Gridview1Adapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> _data;

        public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            this._data = _arr;
        }

        @Override
        public int getCount() {
            return this._data.size();
        }

        @Override
        public HashMap<String, Object> getItem(int _index) {
            return this._data.get(_index);
        }

        @Override
        public long getItemId(int _index) {
            return _index;
        }

        @Override
        @NonNull
        public View getView(final int _position, @Nullable View _v, @NonNull ViewGroup _container) {
            // Ignores the recycled _v and inflates a new row on each call.
            ChhanBinding _viewBinding = ChhanBinding.inflate(getLayoutInflater());
            LinearLayout _view = _viewBinding.getRoot();
            _viewBinding.textview1.setText(this._data.get(_position).get("name").toString());
            // Glide is given the application context, so these image loads are not tied to this
            // activity's lifecycle.
            Glide.with(getApplicationContext()).load(Uri.parse(this._data.get(_position).get("img_url").toString())).into(_viewBinding.imageview1);
            _viewBinding.textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
            _viewBinding.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds api + "/live_id/" + id_live; for example, api "A" and id_live "7"
                    // request "A/live_id/7".
                    n3.startRequestNetwork("GET", api.concat("/live_id/".concat(_data.get(_position).get("id_live").toString())), "", _n3_request_listener);
                    // Shows the spinner and hides both lists until n3 answers.
                    _loading(true);
                }
            });
            return _view;
        }
    }

    /**
     * Adapter for the horizontal topic strip; each item map needs name_topic, img_url_topic and
     * id_topic keys.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            this._data = _arr;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup _viewGroup, int _viewType) {
            // Inflated without a parent, so layout params are set by hand.
            View _v = getLayoutInflater().inflate(R.layout.chhan, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int _position) {
            View _view = viewHolder.itemView;
            // Views are looked up again on every bind, since the holder keeps no view references.
            ChhanBinding binding = ChhanBinding.bind(_view);
            binding.textview1.setText(this._data.get(_position).get("name_topic").toString());
            Glide.with(getApplicationContext()).load(Uri.parse(this._data.get(_position).get("img_url_topic").toString())).into(binding.imageview1);
            binding.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, api "A" and id_topic "3" request "A/channels?topic=3"; the id
                    // is taken from the row bound at this position.
                    n2.startRequestNetwork("GET", api.concat("/channels?topic=").concat(_data.get(_position).get("id_topic").toString()), "", _n2_request_listener);
                    _loading(true);
                }
            });
            // Replaces the MATCH_PARENT width set in onCreateViewHolder with WRAP_CONTENT on each
            // bind, so in the horizontal strip each card takes its content width.
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            _view.setLayoutParams(_lp);
            binding.textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
            // Looks up the same card as binding.cardview1, so focus highlighting and clicks act on
            // one view.
            _view.findViewById(R.id.cardview1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // A focused card grows to 110% over 200 ms and rises to elevation 40, then
                        // gets a rounded red overlay: a fill with 0x22 alpha, an opaque 8 px
                        // stroke and 30 px corners.
                        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200L).start();
                        view.setElevation(40.0f);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(0x22FF5252);
                        shape.setStroke(8, 0xFFFF5252);
                        shape.setCornerRadius(30.0f);
                        // From API 23 the overlay goes on the foreground and the card keeps its
                        // own background; earlier versions can only apply it as the background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            view.setForeground(shape);
                            return;
                        } else {
                            view.setBackground(shape);
                            return;
                        }
                    }
                    // Losing focus reverses this: scale returns to 1.0 over 200 ms, elevation
                    // drops to 10 and the overlay is removed.
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                    view.setElevation(10.0f);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view.setForeground(null);
                    } else {
                        view.setBackground(null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return this._data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ChannelsBinding.inflate(getLayoutInflater());
        // The binding must be inflated and set as content before initialize and initializeLogic
        // run, since both use its views.
        setContentView(this.binding.getRoot());
        initialize(bundle);
        initializeLogic();
    }

    private void initialize(Bundle bundle) {
        this.n1 = new RequestNetwork(this);
        this.n2 = new RequestNetwork(this);
        this.n3 = new RequestNetwork(this);
        // Private preference file from which initializeLogic reads the stored Data JSON.
        this.Data = getSharedPreferences("Data", MODE_PRIVATE);
        // Grid-level click handler that runs the same n3 request as the card click in
        // Gridview1Adapter.
        this.binding.gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes ListM2, which must be the list the grid adapter was built
                // from.
                n3.startRequestNetwork("GET", api.concat("/live_id/".concat(ListM2.get(position).get("id_live").toString())), "", _n3_request_listener);
                _loading(true);
            }
        });
        this._n1_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                // Replaces the topic list and adapter wholesale; an empty or non-JSON body gives
                // an empty list and the error message.
                try {
                    // Gson's generic parsing fills these maps with Strings, Doubles, Booleans,
                    // lists or nested maps, and the adapters read them through toString.
                    ListM1 = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    ListM1 = null;
                }
                if (ListM1 == null) {
                    ListM1 = new ArrayList<>();
                    SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                }
                // Each response gets a new adapter, so the strip shows the new list without notify
                // calls.
                binding.recyclerview1.setAdapter(new Recyclerview1Adapter(ListM1));
                // Also makes the grid visible again, even before any channel list has loaded.
                _loading(false);
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                _loading(false);
            }
        };
        this._n2_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                // An empty or non-JSON body gives an empty list and the error message.
                try {
                    ListM2 = new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    ListM2 = null;
                }
                if (ListM2 == null) {
                    ListM2 = new ArrayList<>();
                    SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                }
                // The new grid adapter wraps the same ListM2 instance that the grid click handler
                // reads, so positions line up.
                binding.gridview1.setAdapter(new Gridview1Adapter(ListM2));
                _loading(false);
                // This is the same view as binding.gridview1, found again by id; the styling below
                // is reapplied and the focus listener replaced after every channel response.
                final GridView gridview = findViewById(R.id.gridview1);
                if (gridview != null) {
                    gridview.setDrawSelectorOnTop(true);
                    // Selector drawable: a translucent red fill with 0x33 alpha, an opaque 5 px
                    // red stroke and 15 px corners, drawn above the items because of
                    // setDrawSelectorOnTop.
                    final GradientDrawable gd = new GradientDrawable();
                    gd.setColor(0x33FF5252);
                    gd.setStroke(5, 0xFFFF5252);
                    gd.setCornerRadius(15.0f);
                    gridview.setSelector(gd);
                    gridview.setFocusable(true);
                    gridview.setFocusableInTouchMode(true);
                    // Show the highlight selector only while the grid has focus
                    gridview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
                            } else {
                                gridview.setSelector(gd);
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                _loading(false);
            }
        };
        this._n3_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                // The spinner is hidden before the player starts, so the lists are visible again
                // on return.
                _loading(false);
                i.putExtra("Time", "0");
                // The whole n3 response body travels as the Data extra, together with Time "0" and
                // empty Name and url.
                i.putExtra("Data", response);
                i.putExtra("Name", "");
                i.putExtra("url", "");
                i.setClass(getApplicationContext(), VideoPlayerActivity.class);
                startActivity(i);
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                SketchwareUtil.showMessage(getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                _loading(false);
            }
        };
    }

    private void initializeLogic() {
        // Requires the Data preference to hold a JSON array whose first object has an api2 key;
        // api is built from it on the next line.
        this.LData = new Gson().fromJson(this.Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        this.api = this.LData.get(0).get("api2").toString();
        // Starts the first stage; n1's listener fills the topic strip.
        this.n1.startRequestNetwork("GET", this.api.concat("/get-all-topics"), "", this._n1_request_listener);
        // Topics are laid out in one horizontal row.
        this.binding.recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Keeps the spinner shown and both lists hidden until n1 answers.
        _loading(true);
    }

    /**
     * true shows the progress bar and hides both lists with GONE, so they take no space; false
     * hides the bar and shows both lists.
     */
    public void _loading(boolean _bool) {
        if (_bool) {
            this.binding.progressbar1.setVisibility(View.VISIBLE);
            this.binding.gridview1.setVisibility(View.GONE);
            this.binding.recyclerview1.setVisibility(View.GONE);
            return;
        }
        this.binding.progressbar1.setVisibility(View.GONE);
        this.binding.gridview1.setVisibility(View.VISIBLE);
        this.binding.recyclerview1.setVisibility(View.VISIBLE);
    }
}
