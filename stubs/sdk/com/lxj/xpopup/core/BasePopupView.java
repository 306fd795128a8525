// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;

/**
 * A popup laid over the Activity's content view: a full-size dim layer (this view) holding the
 * inflated getImplLayoutId() content. show() and dismiss() work synchronously.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final String TAG = "XPopup";

    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean destroyOnDismiss = false;
    private int maxWidth;
    private int maxHeight;
    private int popupWidth;

    private View contentView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    // Created on show, resumed while showing, destroyed on dismiss.
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // A tap that reaches this layer was outside the content (the content consumes its own).
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** Called by XPopup.Builder.asCustom. */
    public void applyOptions(boolean touchOutside, boolean backPressed, boolean destroy,
                             int maxW, int maxH, int width) {
        dismissOnTouchOutside = touchOutside;
        dismissOnBackPressed = backPressed;
        destroyOnDismiss = destroy;
        maxWidth = maxW;
        maxHeight = maxH;
        popupWidth = width;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits inside the dim layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Size of the content, starting from the size its layout file asks for. */
    protected FrameLayout.LayoutParams getContentLayoutParams(ViewGroup.LayoutParams fromXml) {
        FrameLayout.LayoutParams lp = fromXml instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) fromXml
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupWidth > 0) {
            lp.width = popupWidth;
        } else if (maxWidth > 0 && (lp.width == ViewGroup.LayoutParams.MATCH_PARENT || lp.width > maxWidth)) {
            lp.width = maxWidth;
        }
        if (maxHeight > 0 && (lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height > maxHeight)) {
            lp.height = maxHeight;
        }
        lp.gravity = getContentGravity();
        return lp;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup root = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (root == null) {
            Log.w(TAG, "show() needs an Activity with a content view; popup not shown");
            return this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                contentView.setClickable(true);
                addView(contentView, getContentLayoutParams(contentView.getLayoutParams()));
            }
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        setBackgroundColor(XPopup.getShadowBgColor());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The popup appears at once, with no show animation or fade of the dim layer, unlike the
        // real XPopup, which animates both.
        root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        requestFocus();
        if (activity instanceof ComponentActivity) {
            // Also catches Activity.onBackPressed(), which never reaches this view as a key event.
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // onDismiss runs inside dismiss() with no exit animation, while the real popup calls it
        // only after its dismiss animation ends.
        onDismiss();
        if (destroyOnDismiss) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackKey();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** BACK is swallowed while showing; it closes the popup only when allowed. */
    private void onBackKey() {
        if (dismissOnBackPressed) {
            dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
