/*
 * Binds ActivityEditUserInfo's six view fields by id from a root view and sends clicks on the
 * submit button to its click method; unbind clears them and removes the listener. Each lookup
 * throws if the id is missing or the view type does not match, and unbind may run only once.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class ActivityEditUserInfo_ViewBinding implements Unbinder {
  private ActivityEditUserInfo target;

  private View editUserInfoSubmitView;

  @UiThread
  public ActivityEditUserInfo_ViewBinding(ActivityEditUserInfo target) {
    // Uses the decor view as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEditUserInfo_ViewBinding(final ActivityEditUserInfo target, View source) {
    this.target = target;

    View view;
    target.editUserInfoNickName = Utils.findRequiredViewAsType(source, R.id.editUserInfoNickName, "field 'editUserInfoNickName'", EditText.class);
    target.editUserInfoBox = Utils.findRequiredViewAsType(source, R.id.editUserInfoBox, "field 'editUserInfoBox'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'backBtn'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    // The submit view is both stored in a field and wired to a click handler, so it is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.editUserInfoSubmit, "field 'editUserInfoSubmit' and method 'click'");
    target.editUserInfoSubmit = Utils.castView(view, R.id.editUserInfoSubmit, "field 'editUserInfoSubmit'", RoundTextView.class);
    editUserInfoSubmitView = view;
    // Submit clicks pass through this debouncing listener; the activity's click method has no
    // further fast-click check.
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
    ActivityEditUserInfo target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserInfoNickName = null;
    target.editUserInfoBox = null;
    target.backBtn = null;
    target.topTitle = null;
    target.topBar = null;
    target.editUserInfoSubmit = null;

    // Detaches the listener so the view no longer calls back into the released activity.
    editUserInfoSubmitView.setOnClickListener(null);
    editUserInfoSubmitView = null;
  }
}
