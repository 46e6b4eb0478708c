/*
 * Binds the seeting layout into one object of typed view references for the settings screen.
 * inflate creates the tree detached, adds it to a parent only when asked, and hands the root to
 * bind. bind casts the root to LinearLayout, resolves seventeen child views by id, and throws
 * IllegalStateException when any of them is absent. The root is kept in the linearM field and
 * returned by getRoot, which is the view the activity passes to setContentView.
 */
package com.gartevia.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SeetingBinding {

    /**
     * Holds the root view that was passed to bind, not a view looked up by id; the constructor's
     * rootView parameter is stored here.
     */
    @NonNull
    public final LinearLayout linearM;
    @NonNull
    public final ScrollView vscroll1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final LinearLayout linear4;

    @NonNull
    public final TextView textview3;

    @NonNull
    public final TextView textview5;

    @NonNull
    public final LinearLayout linear7;

    @NonNull
    public final TextView textview6;

    @NonNull
    public final TextView textview7;

    @NonNull
    public final LinearLayout linear8;

    @NonNull
    public final TextView textview8;

    @NonNull
    public final TextView textview9;

    @NonNull
    public final ProgressBar progressbar1;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear5;

    @NonNull
    public final TextView textview1;

    @NonNull
    public final LinearLayout linear6;

    @NonNull
    public final TextView textview2;

    /**
     * Arguments are matched by position, and many share a type, so the order here and in the call
     * in bind must agree. A swap would still compile and would hand callers the wrong view.
     */
    private SeetingBinding(
        @NonNull LinearLayout rootView,
        @NonNull ScrollView vscroll1,
        @NonNull LinearLayout linear2,
        @NonNull LinearLayout linear4,
        @NonNull TextView textview3,
        @NonNull TextView textview5,
        @NonNull LinearLayout linear7,
        @NonNull TextView textview6,
        @NonNull TextView textview7,
        @NonNull LinearLayout linear8,
        @NonNull TextView textview8,
        @NonNull TextView textview9,
        @NonNull ProgressBar progressbar1,
        @NonNull LinearLayout linear1,
        @NonNull LinearLayout linear5,
        @NonNull TextView textview1,
        @NonNull LinearLayout linear6,
        @NonNull TextView textview2) {
        this.linearM = rootView;
        this.vscroll1 = vscroll1;
        this.linear2 = linear2;
        this.linear4 = linear4;
        this.textview3 = textview3;
        this.textview5 = textview5;
        this.linear7 = linear7;
        this.textview6 = textview6;
        this.textview7 = textview7;
        this.linear8 = linear8;
        this.textview8 = textview8;
        this.textview9 = textview9;
        this.progressbar1 = progressbar1;
        this.linear1 = linear1;
        this.linear5 = linear5;
        this.textview1 = textview1;
        this.linear6 = linear6;
        this.textview2 = textview2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return linearM;
    }

    @NonNull
    public static SeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a standalone tree with no parent, so there is no container to resolve the root's
        // layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeetingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so the returned view is the layout root itself. Any
        // requested attachment is done by addView next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.seeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeetingBinding bind(@NonNull View rootView) {
        // bind accepts only a LinearLayout root; any other view type raises ClassCastException
        // here, before any lookup.
        LinearLayout rootLinearLayout = (LinearLayout) rootView;
        ScrollView vscroll1 = findChildViewById(rootView, R.id.vscroll1);
        LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
        LinearLayout linear4 = findChildViewById(rootView, R.id.linear4);
        TextView textview3 = findChildViewById(rootView, R.id.textview3);
        TextView textview5 = findChildViewById(rootView, R.id.textview5);
        LinearLayout linear7 = findChildViewById(rootView, R.id.linear7);
        TextView textview6 = findChildViewById(rootView, R.id.textview6);
        TextView textview7 = findChildViewById(rootView, R.id.textview7);
        LinearLayout linear8 = findChildViewById(rootView, R.id.linear8);
        TextView textview8 = findChildViewById(rootView, R.id.textview8);
        TextView textview9 = findChildViewById(rootView, R.id.textview9);
        ProgressBar progressbar1 = findChildViewById(rootView, R.id.progressbar1);
        LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
        LinearLayout linear5 = findChildViewById(rootView, R.id.linear5);
        TextView textview1 = findChildViewById(rootView, R.id.textview1);
        LinearLayout linear6 = findChildViewById(rootView, R.id.linear6);
        TextView textview2 = findChildViewById(rootView, R.id.textview2);

        // Every lookup is required. Renaming or removing any of these ids in the layout makes bind
        // throw as soon as a screen that uses this binding is created.
        if (vscroll1 == null || linear2 == null || linear4 == null || textview3 == null || textview5 == null || linear7 == null || textview6 == null || textview7 == null || linear8 == null || textview8 == null || textview9 == null || progressbar1 == null || linear1 == null || linear5 == null || textview1 == null || linear6 == null || textview2 == null) {
            throw new IllegalStateException("Required views are missing");
        }

        return new SeetingBinding(
            rootLinearLayout,
            vscroll1,
            linear2,
            linear4,
            textview3,
            textview5,
            linear7,
            textview6,
            textview7,
            linear8,
            textview8,
            textview9,
            progressbar1,
            linear1,
            linear5,
            textview1,
            linear6,
            textview2
        );
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        // Searches the subtree of each direct child in turn and returns the first view with a
        // matching id. If a later child holds a duplicate id, that view is never returned. The
        // root itself is not matched against the id, and a root that is not a ViewGroup gives null
        // for every lookup.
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
