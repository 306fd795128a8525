/*
 * Binds the guide_dotview layout, a LinearLayout root with one ImageView, to typed fields. inflate
 * builds the tree and calls bind, which either finds the ImageView and builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class GuideDotviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView vDot;

    private GuideDotviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView vDot) {
        this.rootView = rootView;
        this.vDot = vDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideDotviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideDotviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout root is returned. parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.guide_dotview, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideDotviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.v_dot;
            ImageView vDot = rootView.findViewById(id);
            if (vDot == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new GuideDotviewBinding((LinearLayout) rootView, vDot);
        }
        // Converts the id to its package:type/entry name, which ends in id/v_dot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
