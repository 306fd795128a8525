/*
 * View binding for title_layout: inflate builds the layout and bind checks that the back image and
 * title exist, holding them as final fields so screens can reach them without lookups. A missing
 * view fails at once with the name of its id, rather than later as a null field.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

/**
 * Binding for title_layout, the title bar that other screens include: a back image and a title.
 */
public final class TitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView returnImg;

    @NonNull
    public final TextView titleTv;

    private TitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView returnImg,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.returnImg = returnImg;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; if attachToParent is true the root is added
        // by hand, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found.
        missingId: {
            id = R.id.return_img;
            ImageView returnImg = rootView.findViewById(id);
            if (returnImg == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new TitleLayoutBinding((RelativeLayout) rootView, returnImg, titleTv);
        }
        // getResourceName gives the full name, such as "package:id/title_tv", so the message
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
