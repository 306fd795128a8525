/*
 * Binds the fragment_shopping_home layout, a LinearLayout root holding one WebView, to typed
 * fields. inflate builds the tree and calls bind. bind either finds the WebView and builds the
 * binding, or throws a NullPointerException naming the missing id.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class FragmentShoppingHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView shoppingHomeWebView;

    private FragmentShoppingHomeBinding(@NonNull LinearLayout rootView, @NonNull WebView shoppingHomeWebView) {
        this.rootView = rootView;
        this.shoppingHomeWebView = shoppingHomeWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout root is returned. parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_shopping_home, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child, so this single lookup decides whether bind succeeds.
            id = R.id.shoppingHomeWebView;
            WebView shoppingHomeWebView = rootView.findViewById(id);
            if (shoppingHomeWebView == null) {
                break missingId;
            }

            return new FragmentShoppingHomeBinding((LinearLayout) rootView, shoppingHomeWebView);
        }
        // The message carries the id's full package:type/entry name, ending in
        // id/shoppingHomeWebView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
