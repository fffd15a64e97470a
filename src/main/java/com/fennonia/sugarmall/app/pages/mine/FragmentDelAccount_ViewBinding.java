/*
 * Binds FragmentDelAccount to its layout. It finds the required delAccount view and forwards its
 * clicks, filtered by DebouncingOnClickListener, to the fragment's click. unbind removes the
 * listener and the stored view, and it throws if the bindings were already cleared.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class FragmentDelAccount_ViewBinding implements Unbinder {
  private FragmentDelAccount target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View delAccountView;

  @UiThread
  public FragmentDelAccount_ViewBinding(FragmentDelAccount target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delAccount, "method 'click'");
    delAccountView = view;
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
    FragmentDelAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    delAccountView.setOnClickListener(null);
    delAccountView = null;
  }
}
