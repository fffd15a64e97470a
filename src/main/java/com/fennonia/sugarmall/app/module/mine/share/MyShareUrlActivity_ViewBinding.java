/*
 * Finds MyShareUrlActivity's views in a root view, stores five of them in the activity's fields
 * and forwards clicks on ten views to the activity's onClick, passing the clicked view. tv_left
 * and view_zz are both stored and clickable. The copy, share, invite and finish views are only
 * clickable and never reach the activity's fields. unbind() nulls the stored fields and strips
 * every click listener, after which this binding cannot be used again.
 */
package com.fennonia.sugarmall.app.module.mine.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

/**
 * Binds MyShareUrlActivity's views by id and routes their clicks; unbind() reverses it.
 */
public class MyShareUrlActivity_ViewBinding implements Unbinder {
  private MyShareUrlActivity target;

  /**
   * Holds one reference per clickable view, kept only so unbind() can remove its listener; eight
   * of these views have no field on the activity.
   */
  private View tvLeftView;
  private View copyFriendsBtnView;
  private View copyFriendsCicleBtnView;
  private View viewZzView;
  private View copyFriendsQqView;
  private View txtFinishView;
  private View copyFriendsCicleZoneView;
  private View btnInviteView;
  private View copyFriendsCicleDownloadView;
  private View btnCopyView;

  @UiThread
  public MyShareUrlActivity_ViewBinding(MyShareUrlActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the activity's window,
    // so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareUrlActivity_ViewBinding(final MyShareUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup throws when its id is missing, naming the field and method in the message, so a
    // layout lacking any of the ten clickable or five stored views fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // Every listener is a debouncing one: a second click that comes before the first has been
    // handled is dropped, across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on view_zz go to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onClick'");
    target.zz = Utils.castView(view, R.id.view_zz, "field 'zz'", View.class);
    viewZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // recyclerView is cast to ViewPager; the cast fails at bind time if the view with this id is
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ViewPager.class);
    // Views bound only for their click keep no activity field; the local view variable is reused
    // for each lookup.
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onClick'");
    copyFriendsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onClick'");
    copyFriendsCicleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onClick'");
    copyFriendsQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onClick'");
    copyFriendsCicleZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    btnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_download, "method 'onClick'");
    copyFriendsCicleDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareUrlActivity target = this.target;
    // Calling unbind() twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_left = null;
    target.zz = null;
    target.llShare = null;
    target.recyclerView = null;

    // Listener removal goes through the saved view references, which are then nulled so the
    // binding holds no views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    copyFriendsBtnView.setOnClickListener(null);
    copyFriendsBtnView = null;
    copyFriendsCicleBtnView.setOnClickListener(null);
    copyFriendsCicleBtnView = null;
    viewZzView.setOnClickListener(null);
    viewZzView = null;
    copyFriendsQqView.setOnClickListener(null);
    copyFriendsQqView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
    copyFriendsCicleZoneView.setOnClickListener(null);
    copyFriendsCicleZoneView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    copyFriendsCicleDownloadView.setOnClickListener(null);
    copyFriendsCicleDownloadView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
