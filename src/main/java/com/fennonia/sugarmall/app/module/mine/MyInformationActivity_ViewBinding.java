/*
 * Connects MyInformationActivity's view fields to the views with matching ids under a source view,
 * and routes clicks on six of those views to onViewClicked. The constructor does all lookups and
 * listener setup. unbind clears the fields and listeners and can run only once. Field lookups and
 * click wiring happen together for the four views that need both.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.CircleImageView;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null and uses that to detect a second call.
   */
  private MyInformationActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvFourView;

  private View tvAddressView;

  private View llAvaterView;

  private View tvFinishView;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or has the wrong type, and the quoted
    // description names the field or method in that error.
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops clicks that come too close together and passes the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", CircleImageView.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", AutoClearEditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", AutoClearEditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", AutoClearEditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", AutoClearEditText.class);
    target.et_five = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'et_five'", AutoClearEditText.class);
    target.et_six = Utils.findRequiredViewAsType(source, R.id.et_six, "field 'et_six'", AutoClearEditText.class);
    target.et_seven = Utils.findRequiredViewAsType(source, R.id.et_seven, "field 'et_seven'", AutoClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClicked'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_adress'", AutoClearEditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.cb_sex_man = Utils.findRequiredViewAsType(source, R.id.cb_sex_man, "field 'cb_sex_man'", RadioButton.class);
    target.cb_sex_woman = Utils.findRequiredViewAsType(source, R.id.cb_sex_woman, "field 'cb_sex_woman'", RadioButton.class);
    // ll_avater and tv_finish have no field in the activity; only their click listener is attached
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_avater, "method 'onViewClicked'");
    llAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishView = view;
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
    MyInformationActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.iv_avater = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;
    target.et_five = null;
    target.et_six = null;
    target.et_seven = null;
    target.tv_four = null;
    target.tv_address = null;
    target.et_adress = null;
    target.rg_sex = null;
    target.cb_sex_man = null;
    target.cb_sex_woman = null;

    // Removing the listeners stops these views from referring back to the activity through the
    // click callbacks.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llAvaterView.setOnClickListener(null);
    llAvaterView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
