/*
 * Connects a FragmentChangeMobile instance to its inflated layout. The constructor looks up each
 * required view by id, assigns the typed ones to the fragment's fields and routes clicks from
 * three views to the fragment's click method. Those three clickable views are also kept here so
 * that unbind can remove their listeners. unbind may run only once; it clears the fragment's view
 * fields and the listeners so that the fragment no longer reaches the layout.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class FragmentChangeMobile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FragmentChangeMobile target;

  private View changeMobileOldMobileBtnView;

  private View changeMobileSmsNewBtnView;

  private View changeMobileOldMobileView;

  @UiThread
  public FragmentChangeMobile_ViewBinding(FragmentChangeMobile target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the error message names
    // the field or method that needed the view.
    target.changeMobileOldMobileText = Utils.findRequiredViewAsType(source, R.id.changeMobileOldMobileText, "field 'changeMobileOldMobileText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeMobileOldMobileBtn, "field 'changeMobileOldMobileBtn' and method 'click'");
    target.changeMobileOldMobileBtn = Utils.castView(view, R.id.changeMobileOldMobileBtn, "field 'changeMobileOldMobileBtn'", RoundTextView.class);
    changeMobileOldMobileBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then hands the view to the fragment's
    // click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeMobileSmsNewBtn, "field 'changeMobileSmsNewBtn' and method 'click'");
    target.changeMobileSmsNewBtn = Utils.castView(view, R.id.changeMobileSmsNewBtn, "field 'changeMobileSmsNewBtn'", RoundTextView.class);
    changeMobileSmsNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.changeMobileSmsNewText = Utils.findRequiredViewAsType(source, R.id.changeMobileSmsNewText, "field 'changeMobileSmsNewText'", EditText.class);
    target.changeMobileNewMobile = Utils.findRequiredViewAsType(source, R.id.changeMobileNewMobile, "field 'changeMobileNewMobile'", EditText.class);
    target.changeMobileSmsOldSms = Utils.findRequiredViewAsType(source, R.id.changeMobileSmsOldSms, "field 'changeMobileSmsOldSms'", EditText.class);
    // This view is wired only for clicks; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.changeMobileOldMobile, "method 'click'");
    changeMobileOldMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeMobile target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeMobileOldMobileText = null;
    target.changeMobileOldMobileBtn = null;
    target.changeMobileSmsNewBtn = null;
    target.changeMobileSmsNewText = null;
    target.changeMobileNewMobile = null;
    target.changeMobileSmsOldSms = null;

    // The listeners are removed because each one captures the fragment through target.
    changeMobileOldMobileBtnView.setOnClickListener(null);
    changeMobileOldMobileBtnView = null;
    changeMobileSmsNewBtnView.setOnClickListener(null);
    changeMobileSmsNewBtnView = null;
    changeMobileOldMobileView.setOnClickListener(null);
    changeMobileOldMobileView = null;
  }
}
