/*
 * Binds ImageViewActivity's title bar, image and grid fields, and routes debounced clicks on the
 * back and save/share views to its OnClick method; unbind clears all of these so the activity is
 * no longer referenced.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class ImageViewActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private ImageViewActivity target;
    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View view_ivBack;
    private View view_llSaveShare;

    public ImageViewActivity_ViewBinding(ImageViewActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
        this.target = target;

        // A required lookup fails at once if the id is missing or the view has a different type.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_image_view_recycler, "field 'recyclerView'", RecyclerView.class);
        view_ivBack = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
        // ButterKnife's debouncing listener drops a click that comes right after another one, so a
        // double tap runs OnClick once.
        view_ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view_llSaveShare = Utils.findRequiredView(source, R.id.llSaveShare, "method 'OnClick'");
        view_llSaveShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleBar = null;
        target.ivImage = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view_ivBack.setOnClickListener(null);
        view_ivBack = null;
        view_llSaveShare.setOnClickListener(null);
        view_llSaveShare = null;
    }
}
