package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GetUrlBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearM;

  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final WebView webView1;

  private GetUrlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearM,
      @NonNull ProgressBar progressbar1, @NonNull TextView textview1,
      @NonNull WebView webView1) {
    this.rootView = rootView;
    this.linearM = linearM;
    this.progressbar1 = progressbar1;
    this.textview1 = textview1;
    this.webView1 = webView1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetUrlBinding bind(@NonNull View rootView) {
    LinearLayout root = (LinearLayout) rootView;
    LinearLayout linearM = findChildViewById(rootView, R.id.linearM);
    ProgressBar progressbar1 = findChildViewById(rootView, R.id.progressbar1);
    TextView textview1 = findChildViewById(rootView, R.id.textview1);
    WebView webView1 = findChildViewById(rootView, R.id.webView1);
    if (linearM == null || progressbar1 == null || textview1 == null || webView1 == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new GetUrlBinding(root, linearM, progressbar1, textview1, webView1);
  }

  // Searches only the descendants of rootView, not rootView itself.
  @Nullable
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
