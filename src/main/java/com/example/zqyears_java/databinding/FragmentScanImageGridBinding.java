/*
 * Binds the fragment_scan_image_grid layout, whose root is a LinearLayout, to typed view fields.
 * inflate builds the tree and passes its root to bind. bind finds each required child by id in a
 * fixed order, stops at the first absent one with a NullPointerException naming it, and otherwise
 * builds the binding through the private constructor.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentScanImageGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final LinearLayout llScanBtn;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Not looked up by id. bind assigns the cast root itself, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout mRootView;

    /**
     * Typed as GifImageView from the pl.droidsonroids.gif library, so the view with this id must
     * be of that class for the assignment in bind to succeed.
     */
    @NonNull
    public final GifImageView titleGif;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    private FragmentScanImageGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelp,
            @NonNull LinearLayout llScanBtn, @NonNull RecyclerView mRecyclerView,
            @NonNull LinearLayout mRootView, @NonNull GifImageView titleGif,
            @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.ivHelp = ivHelp;
        this.llScanBtn = llScanBtn;
        this.mRecyclerView = mRecyclerView;
        this.mRootView = mRootView;
        this.titleGif = titleGif;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is left detached, and the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanImageGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root. parent only
        // supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_scan_image_grid, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanImageGridBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the failed lookup's id, and the constructor call is skipped.
        missingId: {
            id = R.id.ivHelp;
            ImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.llScanBtn;
            LinearLayout llScanBtn = rootView.findViewById(id);
            if (llScanBtn == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException here, before titleGif and the later lookups run, if the
            // root is not a LinearLayout.
            LinearLayout mRootView = (LinearLayout) rootView;

            id = R.id.titleGif;
            GifImageView titleGif = rootView.findViewById(id);
            if (titleGif == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            return new FragmentScanImageGridBinding((LinearLayout) rootView, ivHelp, llScanBtn, mRecyclerView,
                    mRootView, titleGif, titleLayout, titleTv);
        }
        // Converts the id to its package:type/entry name. A missing title_tv, for example, gives a
        // name ending in id/title_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
