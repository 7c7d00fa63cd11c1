/*
 * Binds the scene list activity's RecyclerView and SwipeRefreshLayout fields to views found by id.
 * It does this after the base activity binder has done its own binding, and clears both fields
 * again on unbind.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.activity.BaseActionBarActivity_ViewBinding;

public class SceneListActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private SceneListActivity target;

  @UiThread
  public SceneListActivity_ViewBinding(SceneListActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneListActivity_ViewBinding(SceneListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSceneList = Utils.findRequiredViewAsType(source, R.id.scene_list, "field 'mSceneList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SceneListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSceneList = null;
    target.mRefreshLayout = null;

    // This class's fields are cleared before the base binder clears its own.
    super.unbind();
  }
}
