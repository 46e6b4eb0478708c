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

/**
 * View holder for the channels screen; the root LinearLayout must contain recyclerview1,
 * progressbar1 and gridview1.
 */
public final class ChannelsBinding {

    @NonNull
    public final GridView gridview1;

    @NonNull
    public final ProgressBar progressbar1;

    @NonNull
    public final RecyclerView recyclerview1;

    @NonNull
    public final LinearLayout rootView;

    private ChannelsBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull GridView gridView) {
        this.rootView = linearLayout;
        this.recyclerview1 = recyclerView;
        this.progressbar1 = progressBar;
        this.gridview1 = gridView;
    }

    @NonNull
    public static ChannelsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Never attaches during inflation; the parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.channels, viewGroup, false);
        // Needs a non-null viewGroup when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChannelsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Throws IllegalStateException if any of the three ids is missing, or ClassCastException if
     * the root is not a LinearLayout.
     */
    public static ChannelsBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        RecyclerView recyclerView = (RecyclerView) findChildViewById(view, R.id.recyclerview1);
        ProgressBar progressBar = (ProgressBar) findChildViewById(view, R.id.progressbar1);
        GridView gridView = (GridView) findChildViewById(view, R.id.gridview1);
        if (recyclerView != null && progressBar != null && gridView != null) {
            return new ChannelsBinding(linearLayout, recyclerView, progressBar, gridView);
        }
        throw new IllegalStateException("Required views are missing");
    }

    // Searches each direct child's subtree, not the root view itself
    private static <T extends View> T findChildViewById(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
