/*
 * Finds applyAuthBtn in a view tree, stores it into the activity, and forwards its taps to
 * onViewClicked through a debouncing listener. unbind nulls that field, removes the listener, and
 * throws if it is called a second time.
 */
package com.fennonia.sugarmall.app.pages.transformLink;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class AuthApplyActivity_ViewBinding implements Unbinder {
  private AuthApplyActivity target;

  private View view2131230829;

  @UiThread
  public AuthApplyActivity_ViewBinding(AuthApplyActivity target) {
    // The decor view is the search root, so the activity layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthApplyActivity_ViewBinding(final AuthApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.applyAuthBtn, "field 'applyAuthBtn' and method 'onViewClicked'");
    target.applyAuthBtn = Utils.castView(view, R.id.applyAuthBtn, "field 'applyAuthBtn'", Button.class);
    // Kept so unbind can detach the listener, which captures the activity.
    view2131230829 = view;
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
    AuthApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as cleared, so a later call fails at the check above.
    this.target = null;

    target.applyAuthBtn = null;

    view2131230829.setOnClickListener(null);
    view2131230829 = null;
  }
}
