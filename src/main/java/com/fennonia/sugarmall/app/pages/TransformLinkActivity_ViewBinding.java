/*
 * Connects TransformLinkActivity's annotated fields to views found by id in a source view; each
 * lookup fails with the given description if the view is missing or has the wrong type. Five views
 * get debounced click listeners that all forward to onViewClicked, and those views are kept in
 * fields so unbind can detach the listeners. unbind nulls the activity's view fields and the
 * listeners, and it may run only once.
 */
package com.fennonia.sugarmall.app.pages;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class TransformLinkActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private TransformLinkActivity target;

  /**
   * Each of these view fields holds a clicked view so unbind can remove its listener.
   */
  private View toTransformLinkButton;

  private View backButton;

  private View transformLinkBeforeButton;

  private View transformLinkClearButton;

  /**
   * transformLinkCopy has no field in the activity, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View transformLinkCopyButton;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public TransformLinkActivity_ViewBinding(TransformLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransformLinkActivity_ViewBinding(final TransformLinkActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view has another type; the string names the
    // field in that error.
    target.transformLinkEditText = Utils.findRequiredViewAsType(source, R.id.transformLinkEditText, "field 'transformLinkEditText'", EditText.class);
    // For clickable views, finding and casting are separate steps so the raw view can also be kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.toTransformLink, "field 'toTransformLink' and method 'onViewClicked'");
    target.toTransformLink = Utils.castView(view, R.id.toTransformLink, "field 'toTransformLink'", RoundTextView.class);
    toTransformLinkButton = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transformLinkProductList = Utils.findRequiredViewAsType(source, R.id.transformLinkProductList, "field 'transformLinkProductList'", RecyclerView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transformLinkBefore, "field 'transformLinkBefore' and method 'onViewClicked'");
    target.transformLinkBefore = Utils.castView(view, R.id.transformLinkBefore, "field 'transformLinkBefore'", RoundTextView.class);
    transformLinkBeforeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transformLinkBtn = Utils.findRequiredViewAsType(source, R.id.transformLinkBtn, "field 'transformLinkBtn'", LinearLayout.class);
    target.transformLinkResult = Utils.findRequiredViewAsType(source, R.id.transformLinkResult, "field 'transformLinkResult'", RoundLinearLayout.class);
    target.transformSuccessNum = Utils.findRequiredViewAsType(source, R.id.transformSuccessNum, "field 'transformSuccessNum'", TextView.class);
    target.transformFailNum = Utils.findRequiredViewAsType(source, R.id.transformFailNum, "field 'transformFailNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transformLinkClear, "field 'transformLinkClear' and method 'onViewClicked'");
    target.transformLinkClear = Utils.castView(view, R.id.transformLinkClear, "field 'transformLinkClear'", LinearLayout.class);
    transformLinkClearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach a click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.transformLinkCopy, "method 'onViewClicked'");
    transformLinkCopyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransformLinkActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.transformLinkEditText = null;
    target.toTransformLink = null;
    target.transformLinkProductList = null;
    target.pageTitle = null;
    target.backBtn = null;
    target.transformLinkBefore = null;
    target.transformLinkBtn = null;
    target.transformLinkResult = null;
    target.transformSuccessNum = null;
    target.transformFailNum = null;
    target.transformLinkClear = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' references
    // back to it.
    toTransformLinkButton.setOnClickListener(null);
    toTransformLinkButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    transformLinkBeforeButton.setOnClickListener(null);
    transformLinkBeforeButton = null;
    transformLinkClearButton.setOnClickListener(null);
    transformLinkClearButton = null;
    transformLinkCopyButton.setOnClickListener(null);
    transformLinkCopyButton = null;
  }
}
