/*
 * Binds InvitationActivity's WebView field by id, and clears it again in unbind.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

public class InvitationActivity_ViewBinding implements Unbinder {

    private InvitationActivity target;

    public InvitationActivity_ViewBinding(InvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        this.target = target;

        // A required lookup fails at once if the id is missing or the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.invitationWeb, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
