/*
 * Looks up the BaoYouActivity views under a root view by id, stores them in the activity's fields,
 * and routes debounced clicks on the left text view to the activity's onViewClicked. unbind later
 * nulls those fields and removes the click listener. Every lookup is required, so the constructor
 * throws if an id is absent or a view has the wrong class.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;

public class BaoYouActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private BaoYouActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvLeftView;

  @UiThread
  public BaoYouActivity_ViewBinding(BaoYouActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoYouActivity_ViewBinding(final BaoYouActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in the message, if no view with this id exists under
    // source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked does
    // not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.viewpager = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
