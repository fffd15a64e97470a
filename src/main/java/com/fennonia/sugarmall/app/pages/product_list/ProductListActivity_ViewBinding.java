/*
 * Binds a ProductListActivity to its views. The constructor fills the list, the refresh layout and
 * three search-bar fields, and routes clicks on the two search-bar buttons to onCLick through
 * debounced listeners. The two clickable views are kept so that unbind can detach their listeners
 * after nulling the activity fields. unbind may run only once, because a second call finds target
 * cleared and throws.
 */
package com.fennonia.sugarmall.app.pages.product_list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View topSearchRightView;

  private View topSearchLeftView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Views are searched from the decor view, so setContentView must already have run; initUI
    // binds right after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.productListView = Utils.findRequiredViewAsType(source, R.id.productList, "field 'productListView'", RecyclerView.class);
    target.productListBox = Utils.findRequiredViewAsType(source, R.id.productListBox, "field 'productListBox'", SmartRefreshLayout.class);
    target.topSearchCenter = Utils.findRequiredViewAsType(source, R.id.topSearchCenter, "field 'topSearchCenter'", EditText.class);
    // One lookup serves both the field and the listener, and a missing id throws with this
    // description naming both.
    view = Utils.findRequiredView(source, R.id.topSearchRight, "field 'topSearchRight' and method 'onCLick'");
    target.topSearchRight = Utils.castView(view, R.id.topSearchRight, "field 'topSearchRight'", TextView.class);
    topSearchRightView = view;
    // Both buttons share onCLick, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topSearchLeft, "field 'topSearchLeft' and method 'onCLick'");
    target.topSearchLeft = Utils.castView(view, R.id.topSearchLeft, "field 'topSearchLeft'", TextView.class);
    topSearchLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // This null check makes unbind single-use, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListView = null;
    target.productListBox = null;
    target.topSearchCenter = null;
    target.topSearchRight = null;
    target.topSearchLeft = null;

    // Removing the listeners releases the anonymous classes' hold on the activity captured as
    // target.
    topSearchRightView.setOnClickListener(null);
    topSearchRightView = null;
    topSearchLeftView.setOnClickListener(null);
    topSearchLeftView = null;
  }
}
