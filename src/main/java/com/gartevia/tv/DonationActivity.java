/*
 * Shows one donation entry kept in shared preferences. onCreate inflates DonationBinding, then
 * initialize opens the private "Data" store and wires the copy actions. initializeLogic then
 * parses the stored JSON, styles a panel, sets the font and fills the image and two text views.
 * The order matters because initializeLogic reads the preferences field that initialize assigns.
 */
package com.gartevia.tv;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class DonationActivity extends AppCompatActivity {

	private DonationBinding binding;
	
 private SharedPreferences Data; 
 private ArrayList<HashMap<String, Object>> LData = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = DonationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Data = getSharedPreferences("Data", Activity.MODE_PRIVATE);
		
		binding.btnCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The text is read from textview71 at click time, so the copied value is whatever
				// initializeLogic placed there.
				SketchwareUtil.showMessage(getApplicationContext(), "تم النسخ");
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview71.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), binding.textview71.getText().toString());
			}
		});
		
		binding.textview71.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), binding.textview71.getText().toString());
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview71.getText().toString()));
			}
		});
	}
	
	private void initializeLogic() {
		// Expects a JSON array of objects under the key "Data". The TypeToken carries the
		// list-of-maps type that erasure would otherwise drop.
		LData = new Gson().fromJson(Data.getString("Data", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		{
			// Found through the activity because the binding has no linear1 field; the null check
			// skips the styling if the layout lacks that id.
			LinearLayout linear = findViewById(R.id.linear1);
			if (linear != null) {
			    // Alpha runs from 0x99 (153/255, about 60%) at the top to 0xDD (221/255, about
			    // 87%) at the bottom. The 2-pixel white border uses alpha 0x33 (51/255, 20%).
			    GradientDrawable gd = new GradientDrawable(
			    GradientDrawable.Orientation.TOP_BOTTOM,
			      new int[] {	0x99000000, // Semi-transparent black
		0xDD000000 });
			         gd.setCornerRadius(40); // corner radius in pixels
			    		gd.setStroke(2, 0x33FFFFFF);
			    		linear.setBackground(gd);
			}
		}
		// Each call loads the font asset again.
		binding.textviewTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textviewLogo.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.textview71.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		binding.btnCopy.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arabic.ttf"), Typeface.NORMAL);
		// Only the first parsed row is used, for the keys donationIMG, donationTYPE and
		// donationCODE. Glide fills imageview1 asynchronously while the text views are set at
		// once.
		Glide.with(getApplicationContext()).load(Uri.parse(LData.get(0).get("donationIMG").toString())).into(binding.imageview1);
		binding.textview2.setText(LData.get(0).get("donationTYPE").toString());
		binding.textview71.setText(LData.get(0).get("donationCODE").toString());
	}
}
