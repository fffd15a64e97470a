/*
 * Binds FragmentMessagePushSwitch to its layout. The messagePushSwitch view is found, cast to
 * SwitchCompat and assigned to the fragment, and its clicks reach the fragment's click through
 * DebouncingOnClickListener. unbind may run only once; it nulls the fragment's field and removes
 * the listener.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class FragmentMessagePushSwitch_ViewBinding implements Unbinder {
  private FragmentMessagePushSwitch target;

  private View messagePushSwitchView;

  @UiThread
  public FragmentMessagePushSwitch_ViewBinding(FragmentMessagePushSwitch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.messagePushSwitch, "field 'messagePushSwitch' and method 'click'");
    // castView fails if the view with this id is not a SwitchCompat, and the error message names
    // the field.
    target.messagePushSwitch = Utils.castView(view, R.id.messagePushSwitch, "field 'messagePushSwitch'", SwitchCompat.class);
    messagePushSwitchView = view;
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
    FragmentMessagePushSwitch target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagePushSwitch = null;

    messagePushSwitchView.setOnClickListener(null);
    messagePushSwitchView = null;
  }
}
