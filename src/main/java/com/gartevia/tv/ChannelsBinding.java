/*
 * Binds the channels screen layout: a LinearLayout root holding the topic RecyclerView, a
 * ProgressBar and the channel GridView. bind resolves the three children by id and throws if any
 * is absent; inflate builds the layout from its resource and binds it.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelsBinding {

    @NonNull
    public final GridView gridview1;

    @NonNull
    public final ProgressBar progressbar1;

    @NonNull
    public final RecyclerView recyclerview1;

    /**
     * The view passed to bind and returned by getRoot for setContentView; it is the root itself
     * rather than a looked-up child.
     */
    @NonNull
    public final LinearLayout rootView;

    private ChannelsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview1, @NonNull ProgressBar progressbar1, @NonNull GridView gridview1) {
        this.rootView = rootView;
        this.recyclerview1 = recyclerview1;
        this.progressbar1 = progressbar1;
        this.gridview1 = gridview1;
    }

    @NonNull
    public static ChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so bind always receives the inflated root and not
        // the parent.
        View root = inflater.inflate(R.layout.channels, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Called by ChannelsActivity.onCreate with no parent, before the root is handed to
     * setContentView.
     */
    public static ChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelsBinding bind(@NonNull View view) {
        LinearLayout rootView = (LinearLayout) view;
        RecyclerView recyclerview1 = findChildViewById(view, R.id.recyclerview1);
        ProgressBar progressbar1 = findChildViewById(view, R.id.progressbar1);
        GridView gridview1 = findChildViewById(view, R.id.gridview1);
        // All three views must be found, or the exception is thrown and no binding is returned.
        if (recyclerview1 != null && progressbar1 != null && gridview1 != null) {
            return new ChannelsBinding(rootView, recyclerview1, progressbar1, gridview1);
        }
        throw new IllegalStateException("Required views are missing");
    }

    // Searches each direct child's subtree, not the root view itself
    private static <T extends View> T findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Each child subtree is searched in index order, and the first match wins.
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
