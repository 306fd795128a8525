/*
 * Finds the RecyclerView with id mRecyclerView, assigns it to ZeroPrintActivity.mRecyclerView, and
 * clears that field on unbind. Constructing this before the layout is attached makes the required
 * lookup throw.
 */
package com.example.zqyears_java.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;

/**
 * Binds the single RecyclerView. unbind clears it and throws if it is called twice.
 */
public class ZeroPrintActivity_ViewBinding implements Unbinder {
  private ZeroPrintActivity target;

  public ZeroPrintActivity_ViewBinding(ZeroPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains the RecyclerView; the one-argument constructor passes the
   * window's decor view.
   */
  public ZeroPrintActivity_ViewBinding(ZeroPrintActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZeroPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
