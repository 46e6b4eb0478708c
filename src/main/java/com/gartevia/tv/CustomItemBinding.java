/*
 * Holds typed references to the views of the custom_item layout. The inflate methods build the
 * view tree and pass its root to bind. bind looks up the two required children under that root and
 * throws if either is absent. Once built, the object never changes which views it points to.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomItemBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelItemLayout;

  @NonNull
  public final TextView textChannelName;

  private CustomItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout channelItemLayout,
      @NonNull TextView textChannelName) {
    this.rootView = rootView;
    this.channelItemLayout = channelItemLayout;
    this.textChannelName = textChannelName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because with true the inflater would return the
    // parent, and bind would then receive the parent instead of the inflated item. The view is
    // attached by hand below.
    View root = inflater.inflate(R.layout.custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemBinding bind(@NonNull View rootView) {
    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException before any lookup runs.
    LinearLayout root = (LinearLayout) rootView;
    LinearLayout channelItemLayout = findChildViewById(rootView, R.id.channel_item_layout);
    TextView textChannelName = findChildViewById(rootView, R.id.text_channel_name);
    if (channelItemLayout == null || textChannelName == null) {
      throw new IllegalStateException("Required views are missing");
    }
    return new CustomItemBinding(root, channelItemLayout, textChannelName);
  }

  // Searches only inside the direct children of the root, not the root itself.
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
        T view = group.getChildAt(index).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }
}
