/*
 * Looks up the activity's views by id, stores them in its annotated fields and routes taps on the
 * back button to click through a debouncing listener. unbind reverses this by nulling each field
 * and detaching the listener. It may be called only once; a second call throws
 * IllegalStateException. The one-argument constructor uses the window's decor view as the root to
 * search.
 */
package com.fennonia.sugarmall.app.pages.rebate_tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class ActivityRebateTutorial_ViewBinding implements Unbinder {
  private ActivityRebateTutorial target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131232798;

  @UiThread
  public ActivityRebateTutorial_ViewBinding(ActivityRebateTutorial target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRebateTutorial_ViewBinding(final ActivityRebateTutorial target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    view2131232798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    target.rebateTutorialBg = Utils.findRequiredViewAsType(source, R.id.rebateTutorialBg, "field 'rebateTutorialBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRebateTutorial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind hit the check above.
    this.target = null;

    target.backBtn = null;
    target.topTitle = null;
    target.topBar = null;
    target.rebateTutorialBg = null;

    view2131232798.setOnClickListener(null);
    view2131232798 = null;
  }
}
