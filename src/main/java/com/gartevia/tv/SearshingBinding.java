/*
 * Holds typed references to the views of the searshing layout, so callers avoid repeated lookups.
 * inflate builds the view tree detached, adds it to a parent only when asked, and passes the root
 * to bind. bind casts the root to LinearLayout, finds each of the eight other views by id through
 * findChildViewById, and throws IllegalStateException if any lookup comes back null. All fields
 * are final and set once by the private constructor, so bind is the only way to get an instance.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SearshingBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final EditText edittext1;

    @NonNull
    public final ImageView imageview1;

    @NonNull
    public final LinearLayout linear3;

    @NonNull
    public final RelativeLayout relativelayout2;

    @NonNull
    public final GridView gridview1;

    @NonNull
    public final ProgressBar progressbar1;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private SearshingBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout linear1,
        @NonNull LinearLayout linear2,
        @NonNull EditText edittext1,
        @NonNull ImageView imageview1,
        @NonNull LinearLayout linear3,
        @NonNull RelativeLayout relativelayout2,
        @NonNull GridView gridview1,
        @NonNull ProgressBar progressbar1) {
        this.rootView = rootView;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.edittext1 = edittext1;
        this.imageview1 = imageview1;
        this.linear3 = linear3;
        this.relativelayout2 = relativelayout2;
        this.gridview1 = gridview1;
        this.progressbar1 = progressbar1;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearshingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearshingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards, so bind
        // receives the inflated layout root rather than the parent. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.searshing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearshingBinding bind(@NonNull View rootView) {
        // The root must itself be a LinearLayout; any other view type fails this cast with
        // ClassCastException before any lookup runs.
        LinearLayout rootLinearLayout = (LinearLayout) rootView;
        LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
        LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
        EditText edittext1 = findChildViewById(rootView, R.id.edittext1);
        ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);
        LinearLayout linear3 = findChildViewById(rootView, R.id.linear3);
        RelativeLayout relativelayout2 = findChildViewById(rootView, R.id.relativelayout2);
        GridView gridview1 = findChildViewById(rootView, R.id.gridview1);
        ProgressBar progressbar1 = findChildViewById(rootView, R.id.progressbar1);

        // One missing id aborts the whole bind, so the layout and these lookups must stay in step
        // whenever views are added, removed or renamed.
        if (linear1 == null || linear2 == null || edittext1 == null || imageview1 == null || linear3 == null || relativelayout2 == null || gridview1 == null || progressbar1 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        return new SearshingBinding(
            rootLinearLayout,
            linear1,
            linear2,
            edittext1,
            imageview1,
            linear3,
            relativelayout2,
            gridview1,
            progressbar1
        );
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        // Searches the subtree of each direct child in child order and returns the first match.
        // The root itself is never tested against the id, and a root that is not a ViewGroup
        // yields null for every id, which makes bind throw.
        if (rootView instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childView = parent.getChildAt(i).findViewById(id);
                if (childView != null) {
                    return (T) childView;
                }
            }
        }
        return null;
    }
}
