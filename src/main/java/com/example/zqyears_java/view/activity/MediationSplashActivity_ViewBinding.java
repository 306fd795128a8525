/*
 * Binds MediationSplashActivity's five view fields (the root layout, the version text, the ad
 * container, the background GIF and the background layout) by id under the given root, and sets
 * them all back to null in unbind.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

import pl.droidsonroids.gif.GifImageView;

public class MediationSplashActivity_ViewBinding implements Unbinder {

    private MediationSplashActivity target;

    public MediationSplashActivity_ViewBinding(MediationSplashActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MediationSplashActivity_ViewBinding(MediationSplashActivity target, View source) {
        this.target = target;

        // Each lookup is required and fails at once if the id is missing or the view has another
        // type.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_start_page_relativelayout, "field 'relativeLayout'", RelativeLayout.class);
        target.editionText = Utils.findRequiredViewAsType(source, R.id.start_page_edition_text, "field 'editionText'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.startPageBgGif = Utils.findRequiredViewAsType(source, R.id.startPageBgGif, "field 'startPageBgGif'", GifImageView.class);
        target.startPageBgLayout = Utils.findRequiredViewAsType(source, R.id.startPageBgLayout, "field 'startPageBgLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MediationSplashActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.editionText = null;
        target.flContent = null;
        target.startPageBgGif = null;
        target.startPageBgLayout = null;
    }
}
