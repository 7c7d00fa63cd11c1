/*
 * Binds the activity's annotated views and click handlers. The constructor looks up each required
 * view by id under the source view, stores it in the matching activity field, and attaches a
 * DebouncingOnClickListener that calls the matching activity method. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind nulls every field the
 * constructor set and works only once, because a second call throws IllegalStateException.
 */
package com.pelvavio.vring.activity.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class RingLocalListActivity_ViewBinding implements Unbinder {
  private RingLocalListActivity target;

  private View localBackView;

  private View localEditorView;

  private View localCancelView;

  private View localDeleteView;

  @UiThread
  public RingLocalListActivity_ViewBinding(RingLocalListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingLocalListActivity_ViewBinding(final RingLocalListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that includes the given description when the id is
    // absent, so removing one of these ids from the layout breaks the activity at bind time.
    target.local_bar = Utils.findRequiredViewAsType(source, R.id.local_bar, "field 'local_bar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.local_back, "field 'local_back' and method 'onClickBack'");
    target.local_back = Utils.castView(view, R.id.local_back, "field 'local_back'", ImageView.class);
    localBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.local_title = Utils.findRequiredViewAsType(source, R.id.local_title, "field 'local_title'", TextView.class);
    target.local_delete_count = Utils.findRequiredViewAsType(source, R.id.local_delete_count, "field 'local_delete_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.local_editor, "field 'editor_button' and method 'onClickEditor'");
    target.editor_button = Utils.castView(view, R.id.local_editor, "field 'editor_button'", ImageView.class);
    localEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditor();
      }
    });
    target.delete_ll = Utils.findRequiredViewAsType(source, R.id.local_delete_ll, "field 'delete_ll'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.local_list_recycler, "field 'mRecycler'", RecyclerView.class);
    // local_cancel and local_delete have no field in the activity, only click handlers, so only
    // the view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.local_cancel, "method 'OnClickCancel'");
    localCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.local_delete, "method 'onClickDelete'");
    localDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingLocalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup makes a repeated call fail the null check
    // above instead of clearing the fields again.
    this.target = null;

    target.local_bar = null;
    target.local_back = null;
    target.local_title = null;
    target.local_delete_count = null;
    target.editor_button = null;
    target.delete_ll = null;
    target.mRecycler = null;

    localBackView.setOnClickListener(null);
    localBackView = null;
    localEditorView.setOnClickListener(null);
    localEditorView = null;
    localCancelView.setOnClickListener(null);
    localCancelView = null;
    localDeleteView.setOnClickListener(null);
    localDeleteView = null;
  }
}
