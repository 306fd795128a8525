/*
 * View binding for user_comments, which has no child views with ids, so bind only checks the root
 * and keeps it typed as a LinearLayout.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

/**
 * Binding for user_comments, the user-review block the paywall includes. It has no views with ids,
 * so only the root is held.
 */
public final class UserCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UserCommentsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent resolves layout params; with attachToParent true the root is added by
        // hand, so parent must be non-null then.
        View root = inflater.inflate(R.layout.user_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCommentsBinding bind(@NonNull View rootView) {
        // Checked by hand because, with no id lookups, this is the only check bind makes.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new UserCommentsBinding((LinearLayout) rootView);
    }
}
