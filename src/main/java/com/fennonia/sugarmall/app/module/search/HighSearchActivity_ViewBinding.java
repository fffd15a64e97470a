/*
 * Looks up ten views of HighSearchActivity and assigns them to its fields: two TextViews at the
 * top, two CheckBoxes, five EditTexts and a search TextView. unbind clears them again. The
 * one-argument constructor uses the window's decor view as the root, so it can only succeed after
 * the activity's content is in place. Every lookup is required, and unbind throws if it is called
 * a second time.
 */
package com.fennonia.sugarmall.app.module.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class HighSearchActivity_ViewBinding implements Unbinder {
  private HighSearchActivity target;

  @UiThread
  public HighSearchActivity_ViewBinding(HighSearchActivity target) {
    // The decor view covers the whole window, so ids are searched across the activity's full view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighSearchActivity_ViewBinding(HighSearchActivity target, View source) {
    this.target = target;

    // Lookups run in this order. The first missing id or wrong widget type aborts the constructor
    // with an exception naming the field, and the fields bound before it stay assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.cb_tm = Utils.findRequiredViewAsType(source, R.id.cb_tm, "field 'cb_tm'", CheckBox.class);
    target.cb_bm = Utils.findRequiredViewAsType(source, R.id.cb_bm, "field 'cb_bm'", CheckBox.class);
    target.et_start = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'et_start'", EditText.class);
    target.et_end = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'et_end'", EditText.class);
    target.et_start1 = Utils.findRequiredViewAsType(source, R.id.et_start1, "field 'et_start1'", EditText.class);
    target.et_end1 = Utils.findRequiredViewAsType(source, R.id.et_end1, "field 'et_end1'", EditText.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighSearchActivity target = this.target;
    // A null target shows this binding was already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. After this the fields must
    // not be read until views are bound again.
    target.tvTitle = null;
    target.tv_left = null;
    target.cb_tm = null;
    target.cb_bm = null;
    target.et_start = null;
    target.et_end = null;
    target.et_start1 = null;
    target.et_end1 = null;
    target.et_keyword = null;
    target.tv_search = null;
  }
}
