/*
 * Finds each view of the share screen in a source view tree, stores it into the matching
 * ShareActivity field, and forwards taps on seven of them to the activity's single click method
 * through debouncing listeners. The seven clickable views are also held in this object's own
 * fields so unbind can detach their listeners later. A required id that is absent from the tree
 * makes the lookup throw, so this must run after the activity's layout is in place. unbind clears
 * the activity's fields and the listeners, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.fennonia.sugarmall.app.pages.share;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ShareActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the six View fields below serve the
   * same purpose for the other clickable views.
   */
  private View view2131231508;

  private View view2131231500;

  private View view2131231277;

  private View view2131231291;

  private View view2131231153;

  private View view2131230913;

  private View view2131231195;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Views that get no click handler are looked up and cast in a single call.
    target.activityShareImgList = Utils.findRequiredViewAsType(source, R.id.activityShareImgList, "field 'activityShareImgList'", RecyclerView.class);
    target.sharePageContent = Utils.findRequiredViewAsType(source, R.id.sharePageContent, "field 'sharePageContent'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View reference can be kept
    // for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.sharePageCopyContext, "field 'sharePageCopyContext' and method 'click'");
    target.sharePageCopyContext = Utils.castView(view, R.id.sharePageCopyContext, "field 'sharePageCopyContext'", RoundTextView.class);
    view2131231508 = view;
    // The debouncing listener filters repeated taps before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same target.click, so that method has to tell them
        // apart by the View it receives.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharePageCopyLink, "field 'sharePageCopyLink' and method 'click'");
    target.sharePageCopyLink = Utils.castView(view, R.id.sharePageCopyLink, "field 'sharePageCopyLink'", RoundTextView.class);
    view2131231500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The shareToWx field is bound to the copy_friends_btn id, and its error text names the field
    // rather than the id.
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "field 'shareToWx' and method 'click'");
    target.shareToWx = Utils.castView(view, R.id.copy_friends_btn, "field 'shareToWx'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "field 'shareToFriendCircle' and method 'click'");
    target.shareToFriendCircle = Utils.castView(view, R.id.copy_friends_cicle_btn, "field 'shareToFriendCircle'", TextView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downLoadImage, "field 'downLoadImage' and method 'click'");
    target.downLoadImage = Utils.castView(view, R.id.downLoadImage, "field 'downLoadImage'", TextView.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // topBar is bound to the bg_head id and gets no listener, so unbind only nulls it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    // rewardShareRule is a LinearLayout, so the whole row acts as one tap target.
    view = Utils.findRequiredView(source, R.id.rewardShareRule, "field 'rewardShareRule' and method 'click'");
    target.rewardShareRule = Utils.castView(view, R.id.rewardShareRule, "field 'rewardShareRule'", LinearLayout.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.activityShareTitle = Utils.findRequiredViewAsType(source, R.id.activityShareTitle, "field 'activityShareTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Guards against a second unbind, since the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity no longer holds the
    // released views.
    target.activityShareImgList = null;
    target.sharePageContent = null;
    target.sharePageCopyContext = null;
    target.sharePageCopyLink = null;
    target.shareToWx = null;
    target.shareToFriendCircle = null;
    target.downLoadImage = null;
    target.topBar = null;
    target.backBtn = null;
    target.topTitle = null;
    target.rewardShareRule = null;
    target.activityShareTitle = null;

    // Each listener captures target, so removing it stops the held views from keeping the activity
    // reachable.
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
  }
}
