/*
 * Binds DialogParseCodeFailFragment's fields to views in its inflated layout with ButterKnife.
 * Clicks on six of those views are routed to the fragment's onViewClicked. The constructor does
 * every lookup and listener attachment up front on the UI thread. unbind undoes them once,
 * detaching listeners through the references kept in this object.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class DialogParseCodeFailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private DialogParseCodeFailFragment target;

  /**
   * One field per clickable view. The title view gets none because it has no listener.
   */
  private View view2131231211;

  private View view2131231933;

  private View view2131232911;

  private View view2131232909;

  private View view2131232910;

  private View view2131232801;

  @UiThread
  public DialogParseCodeFailFragment_ViewBinding(final DialogParseCodeFailFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks this id. castView fails if
    // the found view is not a RoundTextView, so layout types and field types must stay in step.
    view = Utils.findRequiredView(source, R.id.dialogParseCodeFailSearchBtn, "field 'dialogParseCodeFailSearchBtn' and method 'onViewClicked'");
    target.dialogParseCodeFailSearchBtn = Utils.castView(view, R.id.dialogParseCodeFailSearchBtn, "field 'dialogParseCodeFailSearchBtn'", RoundTextView.class);
    view2131231211 = view;
    // All six listeners forward to the same onViewClicked, which picks the action from the clicked
    // view's id. The debouncing base drops rapid repeat clicks, so a double tap does not start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogParseCodeFailTransformLinkBtn, "field 'dialogParseCodeFailTransformLinkBtn' and method 'onViewClicked'");
    target.dialogParseCodeFailTransformLinkBtn = Utils.castView(view, R.id.dialogParseCodeFailTransformLinkBtn, "field 'dialogParseCodeFailTransformLinkBtn'", RoundLinearLayout.class);
    view2131231933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only: bound and type-checked, with no listener and no reference kept here.
    target.dialogParseCodeFailTitleView = Utils.findRequiredViewAsType(source, R.id.dialogParseCodeFailTitle, "field 'dialogParseCodeFailTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconJdCircle, "field 'iconJdCircle' and method 'onViewClicked'");
    target.iconJdCircle = Utils.castView(view, R.id.iconJdCircle, "field 'iconJdCircle'", LinearLayout.class);
    view2131232911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconPddCircle, "field 'iconPddCircle' and method 'onViewClicked'");
    target.iconPddCircle = Utils.castView(view, R.id.iconPddCircle, "field 'iconPddCircle'", LinearLayout.class);
    view2131232909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconVipCircle, "field 'iconVipCircle' and method 'onViewClicked'");
    target.iconVipCircle = Utils.castView(view, R.id.iconVipCircle, "field 'iconVipCircle'", LinearLayout.class);
    view2131232910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_close has both a fragment field and a listener. On this id the fragment's handler clears
    // a stored entry and dismisses.
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txt_close' and method 'onViewClicked'");
    target.txt_close = Utils.castView(view, R.id.txt_close, "field 'txt_close'", LinearLayout.class);
    view2131232801 = view;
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
    // Copied to a local so the fragment fields can be reset after target itself has been cleared.
    DialogParseCodeFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seven fragment fields releases the view hierarchy from the fragment.
    target.dialogParseCodeFailSearchBtn = null;
    target.dialogParseCodeFailTransformLinkBtn = null;
    target.dialogParseCodeFailTitleView = null;
    target.iconJdCircle = null;
    target.iconPddCircle = null;
    target.iconVipCircle = null;
    target.txt_close = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through the anonymous listeners.
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    view2131232911.setOnClickListener(null);
    view2131232911 = null;
    view2131232909.setOnClickListener(null);
    view2131232909 = null;
    view2131232910.setOnClickListener(null);
    view2131232910 = null;
    view2131232801.setOnClickListener(null);
    view2131232801 = null;
  }
}
