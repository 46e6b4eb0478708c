package com.gartevia.tv;

import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Channel browser: a horizontal topic list (recyclerview1) loads a channel grid (gridview1), and
 * picking a channel fetches live data and opens VideoPlayerActivity.
 */
public class ChannelsActivity extends AppCompatActivity {
    /**
     * Empty until initializeLogic reads api2, so every request path is prefixed with this base.
     */
    private String api = "";
    private ChannelsBinding binding;
    private RequestNetwork n1;
    private RequestNetwork n2;
    private RequestNetwork n3;
    private RequestNetwork.RequestListener _n1_request_listener;
    private RequestNetwork.RequestListener _n2_request_listener;
    private RequestNetwork.RequestListener _n3_request_listener;
    /**
     * ListM1 holds topics, ListM2 channels of the chosen topic, LData the stored config read at
     * start.
     */
    private ArrayList<HashMap<String, Object>> ListM1 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> ListM2 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> ListM3 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> LData = new ArrayList<>();
    /**
     * One Intent is reused for every launch; its extras are overwritten on each n3 response.
     */
    private Intent i = new Intent();
    private SharedPreferences Data;

    /**
     * Grid of channels; each map needs "name", "img_url" and "id_live", or toString throws
     * NullPointerException.
     */
    public class Gridview1Adapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> _data;

        public Gridview1Adapter(ArrayList<HashMap<String, Object>> arrayList) {
            this._data = arrayList;
        }

        @Override
        public int getCount() {
            return this._data.size();
        }

        @Override
        public HashMap<String, Object> getItem(int i) {
            return this._data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        @NonNull
        public View getView(final int _position, @Nullable View _view, @NonNull ViewGroup viewGroup) {
            // Ignores the recycled _view and inflates a new row on each call.
            ChhanBinding inflate = ChhanBinding.inflate(ChannelsActivity.this.getLayoutInflater());
            LinearLayout linearLayout = inflate.getRoot();
            inflate.textview1.setText(this._data.get(_position).get("name").toString());
            Glide.with(ChannelsActivity.this.getApplicationContext()).load(Uri.parse(this._data.get(_position).get("img_url").toString())).into(inflate.imageview1);
            inflate.textview1.setTypeface(Typeface.createFromAsset(ChannelsActivity.this.getAssets(), "fonts/arabic.ttf"), 0);
            inflate.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gson reads untyped JSON numbers as Double, so a numeric id_live of 5 is sent
                    // as "/live_id/5.0"; string ids pass through unchanged.
                    ChannelsActivity.this.n3.startRequestNetwork("GET", ChannelsActivity.this.api.concat("/live_id/".concat(Gridview1Adapter.this._data.get(_position).get("id_live").toString())), "", ChannelsActivity.this._n3_request_listener);
                    ChannelsActivity.this._loading(true);
                }
            });
            return linearLayout;
        }
    }

    /**
     * Horizontal topic list; each map needs "name_topic", "img_url_topic" and "id_topic".
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> arrayList) {
            this._data = arrayList;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so layout params are set by hand: -1 is MATCH_PARENT
            // width, -2 WRAP_CONTENT height.
            View _v = ChannelsActivity.this.getLayoutInflater().inflate(R.layout.chhan, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(-1, -2);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int _position) {
            View _view = viewHolder.itemView;
            ChhanBinding binding = ChhanBinding.bind(_view);
            binding.textview1.setText(this._data.get(_position).get("name_topic").toString());
            Glide.with(ChannelsActivity.this.getApplicationContext()).load(Uri.parse(this._data.get(_position).get("img_url_topic").toString())).into(binding.imageview1);
            binding.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds api + "/channels?topic=" + id; a numeric id_topic of 3 arrives as
                    // "3.0" through Gson.
                    ChannelsActivity.this.n2.startRequestNetwork("GET", ChannelsActivity.this.api.concat("/channels?topic=").concat(Recyclerview1Adapter.this._data.get(_position).get("id_topic").toString()), "", ChannelsActivity.this._n2_request_listener);
                    ChannelsActivity.this._loading(true);
                }
            });
            // Overrides the params from onCreateViewHolder with WRAP_CONTENT in both directions on
            // every bind.
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(-2, -2);
            _view.setLayoutParams(_lp);
            binding.textview1.setTypeface(Typeface.createFromAsset(ChannelsActivity.this.getAssets(), "fonts/arabic.ttf"), 0);
            // Scales the focused card up by 10% over 200 ms and draws a rounded outline over it,
            // which shows which topic has focus when navigating by keys.
            _view.findViewById(R.id.cardview1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200L).start();
                        view.setElevation(40.0f);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setColor(587158098);
                        shape.setStroke(8, -44462);
                        shape.setCornerRadius(30.0f);
                        // View.setForeground is used only from API 23; older versions put the
                        // outline in the background instead.
                        if (Build.VERSION.SDK_INT >= 23) {
                            view.setForeground(shape);
                            return;
                        } else {
                            // This replaces the card's background, and losing focus sets it to
                            // null rather than restoring the old one.
                            view.setBackground(shape);
                            return;
                        }
                    }
                    view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                    view.setElevation(10.0f);
                    if (Build.VERSION.SDK_INT >= 23) {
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
        setContentView(this.binding.getRoot());
        initialize(bundle);
        initializeLogic();
    }

    /**
     * Each RequestNetwork pairs with one listener: n1 fetches topics, n2 channels, n3 live data.
     */
    private void initialize(Bundle bundle) {
        this.n1 = new RequestNetwork(this);
        this.n2 = new RequestNetwork(this);
        this.n3 = new RequestNetwork(this);
        // Mode 0 is MODE_PRIVATE.
        this.Data = getSharedPreferences("Data", 0);
        this.binding.gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes ListM2, which must be the list the grid adapter was built
                // from.
                ChannelsActivity.this.n3.startRequestNetwork("GET", ChannelsActivity.this.api.concat("/live_id/".concat(ChannelsActivity.this.ListM2.get(i).get("id_live").toString())), "", ChannelsActivity.this._n3_request_listener);
                ChannelsActivity.this._loading(true);
            }
        });
        this._n1_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String str, String str2, HashMap<String, Object> map) {
                ChannelsActivity channelsActivity = ChannelsActivity.this;
                // Replaces the topic list and adapter wholesale; an empty or non-JSON body gives
                // an empty list and the error message.
                try {
                    channelsActivity.ListM1 = (ArrayList) new Gson().fromJson(str2, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    channelsActivity.ListM1 = null;
                }
                if (channelsActivity.ListM1 == null) {
                    channelsActivity.ListM1 = new ArrayList<>();
                    SketchwareUtil.showMessage(channelsActivity.getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                }
                ChannelsActivity.this.binding.recyclerview1.setAdapter(new Recyclerview1Adapter(ChannelsActivity.this.ListM1));
                ChannelsActivity.this._loading(false);
            }

            @Override
            public void onErrorResponse(String str, String str2) {
                SketchwareUtil.showMessage(ChannelsActivity.this.getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                ChannelsActivity.this._loading(false);
            }
        };
        this._n2_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String str, String str2, HashMap<String, Object> map) {
                ChannelsActivity channelsActivity = ChannelsActivity.this;
                // An empty or non-JSON body gives an empty list and the error message.
                try {
                    channelsActivity.ListM2 = (ArrayList) new Gson().fromJson(str2, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    channelsActivity.ListM2 = null;
                }
                if (channelsActivity.ListM2 == null) {
                    channelsActivity.ListM2 = new ArrayList<>();
                    SketchwareUtil.showMessage(channelsActivity.getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                }
                ChannelsActivity.this.binding.gridview1.setAdapter(new Gridview1Adapter(ChannelsActivity.this.ListM2));
                ChannelsActivity.this._loading(false);
                // Same view as binding.gridview1, looked up again by id.
                final GridView gridview = (GridView) ChannelsActivity.this.findViewById(R.id.gridview1);
                if (gridview != null) {
                    // Drawing the selector on top keeps the highlight visible over the inflated
                    // row.
                    gridview.setDrawSelectorOnTop(true);
                    final GradientDrawable gd = new GradientDrawable();
                    gd.setColor(872370770);
                    gd.setStroke(5, -44462);
                    gd.setCornerRadius(15.0f);
                    gridview.setSelector(gd);
                    gridview.setFocusable(true);
                    gridview.setFocusableInTouchMode(true);
                    // Show the highlight selector only while the grid has focus
                    gridview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                // A transparent ColorDrawable hides the highlight while keeping
                                // the grid selectable.
                                gridview.setSelector(new ColorDrawable(0));
                            } else {
                                gridview.setSelector(gd);
                            }
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String str, String str2) {
                SketchwareUtil.showMessage(ChannelsActivity.this.getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                ChannelsActivity.this._loading(false);
            }
        };
        this._n3_request_listener = new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String str, String str2, HashMap<String, Object> map) {
                // The response body is handed on raw as "Data"; Time "0" and empty Name and url go
                // with every launch from this screen.
                ChannelsActivity.this._loading(false);
                ChannelsActivity.this.i.putExtra("Time", "0");
                ChannelsActivity.this.i.putExtra("Data", str2);
                ChannelsActivity.this.i.putExtra("Name", "");
                ChannelsActivity.this.i.putExtra("url", "");
                ChannelsActivity.this.i.setClass(ChannelsActivity.this.getApplicationContext(), VideoPlayerActivity.class);
                ChannelsActivity.this.startActivity(ChannelsActivity.this.i);
            }

            @Override
            public void onErrorResponse(String str, String str2) {
                SketchwareUtil.showMessage(ChannelsActivity.this.getApplicationContext(), "حدث خطأ ما , حاول مره اخرى");
                ChannelsActivity.this._loading(false);
            }
        };
    }

    /**
     * Requires "Data" in preferences to hold a JSON array whose first object has "api2"; an absent
     * or empty value makes Gson return null, so get(0) throws.
     */
    private void initializeLogic() {
        this.LData = (ArrayList) new Gson().fromJson(this.Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        this.api = this.LData.get(0).get("api2").toString();
        // api must be set above before this request, since the path is appended to it.
        this.n1.startRequestNetwork("GET", this.api.concat("/get-all-topics"), "", this._n1_request_listener);
        // Orientation 0 is horizontal, not reversed.
        this.binding.recyclerview1.setLayoutManager(new LinearLayoutManager(this, 0, false));
        _loading(true);
    }

    /**
     * true shows only the progress bar; false hides it and shows both lists.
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
