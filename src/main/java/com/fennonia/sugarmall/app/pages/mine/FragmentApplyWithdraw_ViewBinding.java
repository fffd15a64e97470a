/*
 * Connects FragmentApplyWithdraw to the views under a root view. It fills seven fields and sends
 * clicks on three of them to the fragment's single click method. The constructor both assigns the
 * fields and remembers the clickable views. unbind clears both and must be called exactly once,
 * because a second call throws.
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

public class FragmentApplyWithdraw_ViewBinding implements Unbinder {
  private FragmentApplyWithdraw target;

  /**
   * Kept only so that unbind can detach this view's listener. The other two ...ClickView fields
   * serve the same purpose.
   */
  private View withdrawAllClickView;

  private View gotoChangeAlipayClickView;

  private View applyWithDrawBtnClickView;

  @UiThread
  public FragmentApplyWithdraw_ViewBinding(final FragmentApplyWithdraw target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, if the id is missing or the
    // view has the wrong type. Display-only fields get no listener.
    target.canWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.canWithdrawAmount, "field 'canWithdrawAmount'", TextView.class);
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdrawAmount, "field 'withdrawAmount'", EditText.class);
    // withdrawAll is both stored in the fragment and wired to click. The debouncing listener
    // ignores a click that comes right after another.
    view = Utils.findRequiredView(source, R.id.withdrawAll, "field 'withdrawAll' and method 'click'");
    target.withdrawAll = Utils.castView(view, R.id.withdrawAll, "field 'withdrawAll'", TextView.class);
    withdrawAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipayAccount, "field 'alipayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gotoChangeAlipay, "field 'gotoChangeAlipay' and method 'click'");
    target.gotoChangeAlipay = Utils.castView(view, R.id.gotoChangeAlipay, "field 'gotoChangeAlipay'", RoundTextView.class);
    gotoChangeAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyWithDrawBtn, "field 'applyWithDrawBtn' and method 'click'");
    target.applyWithDrawBtn = Utils.castView(view, R.id.applyWithDrawBtn, "field 'applyWithDrawBtn'", RoundTextView.class);
    applyWithDrawBtnClickView = view;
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
    FragmentApplyWithdraw target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canWithdrawAmount = null;
    target.withdrawAmount = null;
    target.withdrawAll = null;
    target.alipayAccount = null;
    target.gotoChangeAlipay = null;
    target.realName = null;
    target.applyWithDrawBtn = null;

    // Removing the listeners breaks the link from each view to the fragment that the anonymous
    // listeners hold.
    withdrawAllClickView.setOnClickListener(null);
    withdrawAllClickView = null;
    gotoChangeAlipayClickView.setOnClickListener(null);
    gotoChangeAlipayClickView = null;
    applyWithDrawBtnClickView.setOnClickListener(null);
    applyWithDrawBtnClickView = null;
  }
}
