/*
 * Keeps a single loading dialog for the whole app, built in code and tied to one Activity at a
 * time. show and dismiss both move themselves to the main thread. mDialog, mMessageTv and
 * mActivity are always set and cleared together: by show, by dismissInternal, by a failed show and
 * by the dialog's own dismiss listener.
 */
package com.example.zqyears_java.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局加载框（单例）：show 显示转圈和提示文字，dismiss 关闭；界面在代码里搭建，不依赖布局文件。
 */
public class LoadingDialog {

    //未传提示文字时的默认文案
    private static final String DEFAULT_MESSAGE = "加载中...";

    /**
     * volatile, so double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile LoadingDialog sInstance;

    /**
     * Bound to the main looper so calls from other threads can be re-posted to the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a dialog created by show is current; the dismiss listener and
     * dismissInternal set it back to null.
     */
    private Dialog mDialog;
    private TextView mMessageTv;
    private Activity mActivity;

    private LoadingDialog() {
    }

    public static LoadingDialog getInstance() {
        if (sInstance == null) {
            synchronized (LoadingDialog.class) {
                if (sInstance == null) {
                    sInstance = new LoadingDialog();
                }
            }
        }
        return sInstance;
    }

    //显示默认文案的加载框
    public void show(Context context) {
        show(context, DEFAULT_MESSAGE);
    }

    /**
     * 显示加载框；同一页面已在显示时只更新文字，非主线程调用会切到主线程
     */
    public void show(Context context, String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The same arguments are re-run later on the main thread, so this call returns before
            // the dialog exists.
            mMainHandler.post(() -> show(context, message));
            return;
        }
        Activity activity = findActivity(context);
        //没有可依附的页面或页面正在销毁时不显示
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String text = TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
        // Matching on the Activity lets repeated shows on one page update the text instead of
        // stacking dialogs.
        if (mDialog != null && mDialog.isShowing() && mActivity == activity) {
            mMessageTv.setText(text);
            return;
        }
        // A dialog left on another Activity is closed first, so at most one dialog is tracked.
        dismissInternal();
        mActivity = activity;
        // createDialog also sets mMessageTv, so the three fields are consistent before show() is
        // tried.
        mDialog = createDialog(activity, text);
        try {
            mDialog.show();
        } catch (RuntimeException e) {
            //窗口已失效（如 BadTokenException）时放弃显示
            mDialog = null;
            mMessageTv = null;
            mActivity = null;
        }
    }

    //关闭加载框，没有显示时什么也不做
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // dismiss calls made from a background thread run later on the main thread, in posting
            // order after any earlier show.
            mMainHandler.post(this::dismiss);
            return;
        }
        dismissInternal();
    }

    private void dismissInternal() {
        Dialog dialog = mDialog;
        // Fields are cleared before dismiss() runs, so the dismiss listener sees a different
        // mDialog and leaves any newer state alone.
        mDialog = null;
        mMessageTv = null;
        mActivity = null;
        // A dialog that is already closed, or none at all, needs nothing more than the reset
        // above.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            //页面已销毁时窗口可能已经脱离，忽略
        }
    }

    private Dialog createDialog(Activity activity, String message) {
        float density = activity.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //圆角半透明黑底的竖向容器
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Sizes are in dp scaled by density; at density 3 the padding is 60px, the minimum width
        // 360px and the spinner 120px.
        int padding = (int) (20 * density);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        //转圈
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        int size = (int) (40 * density);
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        //提示文字
        TextView messageTv = new TextView(activity);
        messageTv.setTextColor(Color.WHITE);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setText(message);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = (int) (12 * density);
        root.addView(messageTv, tvParams);
        // Side effect that show relies on when it updates the text of a dialog that is already
        // showing.
        mMessageTv = messageTv;

        dialog.setContentView(root);
        //返回键可以关闭，点击外部不关闭
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> {
            // The identity check keeps a dismissal of an old dialog from wiping fields that
            // already belong to a newer one. A back-key cancel of the current dialog comes through
            // here and resets all three fields.
            if (mDialog == d) {
                mDialog = null;
                mMessageTv = null;
                mActivity = null;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        return dialog;
    }

    //从 ContextWrapper 中找出所在的 Activity
    private static Activity findActivity(Context context) {
        // Walks the ContextWrapper chain; a plain Context or a null base ends the walk with null.
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (current instanceof ContextWrapper) {
                Context base = ((ContextWrapper) current).getBaseContext();
                // A wrapper whose base is itself would loop forever, so the walk stops there.
                if (base == current) {
                    break;
                }
                current = base;
            } else {
                break;
            }
        }
        return null;
    }
}
