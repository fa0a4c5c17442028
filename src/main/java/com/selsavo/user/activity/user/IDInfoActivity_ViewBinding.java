/*
 * Connects IDInfoActivity's annotated view fields and its onViewClick handler to views in the
 * layout, and later releases them. The constructor looks up each view by id, assigns the six
 * fields, and attaches click listeners on three views that forward to onViewClick. unbind reverses
 * all of this once.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class IDInfoActivity_ViewBinding implements Unbinder {
  private IDInfoActivity target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View rlIdQView;
  private View rlIdBView;
  private View btnSubmitView;

  @UiThread
  public IDInfoActivity_ViewBinding(IDInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDInfoActivity_ViewBinding(final IDInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, and the
    // message names the field.
    target.tv_name_value = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tv_name_value'", EditText.class);
    target.tv_id_value = Utils.findRequiredViewAsType(source, R.id.tv_id_value, "field 'tv_id_value'", EditText.class);
    target.image_face = Utils.findRequiredViewAsType(source, R.id.image_face, "field 'image_face'", ImageView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tv_face = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tv_face'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_id_q, "method 'onViewClick'");
    rlIdQView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on one another, so a fast
    // double tap on submit reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_b, "method 'onViewClick'");
    rlIdBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDInfoActivity target = this.target;
    // Only the first unbind works; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tv_name_value = null;
    target.tv_id_value = null;
    target.image_face = null;
    target.image_back = null;
    target.tv_face = null;
    target.tv_back = null;

    rlIdQView.setOnClickListener(null);
    rlIdQView = null;
    rlIdBView.setOnClickListener(null);
    rlIdBView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
