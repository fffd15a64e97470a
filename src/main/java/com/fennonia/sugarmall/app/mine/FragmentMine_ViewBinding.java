/*
 * Looks up the views of the "mine" screen in a source view hierarchy, stores them in fields of a
 * FragmentMine, and routes their clicks to that fragment's single onClick(View). The constructor
 * does all lookups and listener wiring at once, using ButterKnife's Utils helpers, which throw if
 * a required id is absent or the view has the wrong type. Views that carry a listener are also
 * kept in fields here so unbind can detach them later. Call unbind once per binding; it clears the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.fennonia.sugarmall.app.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, which nulls it first
   * and refuses to run again.
   */
  private FragmentMine target;

  /**
   * Each of these thirteen fields keeps a view that has a listener attached, so unbind can remove
   * that listener even where the fragment has no field for the view.
   */
  private View messageBtnView;

  private View settingView;

  private View orderBtnView;

  private View incomeView;

  private View fansView;

  private View collectBoxView;

  private View growView;

  private View applyWithDrawView;

  private View shareToFriendView;

  private View transformLinkView;

  private View toCustomerServiceView;

  private View copyCodeView;

  private View viewHistoryView;

  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast and listener setup.
    View view;
    // The eight views from here to the balance text are display-only: they get a typed field on
    // the fragment but no listener.
    target.fragmentMineAvatarImg = Utils.findRequiredViewAsType(source, R.id.fragmentMineAvatarImg, "field 'fragmentMineAvatarImg'", ImageView.class);
    target.fragmentMineUserNick = Utils.findRequiredViewAsType(source, R.id.fragmentMineUserNick, "field 'fragmentMineUserNick'", TextView.class);
    target.fragmentMineInviteCode = Utils.findRequiredViewAsType(source, R.id.fragmentMineInviteCode, "field 'fragmentMineInviteCode'", TextView.class);
    target.fragmentMineTodayIncome = Utils.findRequiredViewAsType(source, R.id.fragmentMineTodayIncome, "field 'fragmentMineTodayIncome'", TextView.class);
    target.fragmentMineThisMonthIncome = Utils.findRequiredViewAsType(source, R.id.fragmentMineThisMonthIncome, "field 'fragmentMineThisMonthIncome'", TextView.class);
    target.fragmentMineLastMonthIncome = Utils.findRequiredViewAsType(source, R.id.fragmentMineLastMonthIncome, "field 'fragmentMineLastMonthIncome'", TextView.class);
    target.fragmentMineTotalIncome = Utils.findRequiredViewAsType(source, R.id.fragmentMineTotalIncome, "field 'fragmentMineTotalIncome'", TextView.class);
    target.fragmentMineBalance = Utils.findRequiredViewAsType(source, R.id.fragmentMineBalance, "field 'fragmentMineBalance'", TextView.class);
    // The description string names both the field and the method, so a missing view reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.fragmentMineMessageBtn, "field 'fragmentMineMessageBtn' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it to the fragment's
    // field.
    target.fragmentMineMessageBtn = Utils.castView(view, R.id.fragmentMineMessageBtn, "field 'fragmentMineMessageBtn'", ImageView.class);
    messageBtnView = view;
    // Every listener in this constructor calls the same target.onClick, so that method must tell
    // the views apart, by id for example. DebouncingOnClickListener filters out rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMineSetting, "field 'fragmentMineSetting' and method 'onClick'");
    target.fragmentMineSetting = Utils.castView(view, R.id.fragmentMineSetting, "field 'fragmentMineSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMineOrderBtn, "field 'fragmentMineOrderBtn' and method 'onClick'");
    // This target is a LinearLayout container, so a tap anywhere in the row reaches onClick.
    target.fragmentMineOrderBtn = Utils.castView(view, R.id.fragmentMineOrderBtn, "field 'fragmentMineOrderBtn'", LinearLayout.class);
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMineIncome, "field 'fragmentMineIncome' and method 'onClick'");
    target.fragmentMineIncome = Utils.castView(view, R.id.fragmentMineIncome, "field 'fragmentMineIncome'", LinearLayout.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMineFans, "field 'fragmentMineFans' and method 'onClick'");
    target.fragmentMineFans = Utils.castView(view, R.id.fragmentMineFans, "field 'fragmentMineFans'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMineCollectBox, "field 'fragmentMineCollectBox' and method 'onClick'");
    target.fragmentMineCollectBox = Utils.castView(view, R.id.fragmentMineCollectBox, "field 'fragmentMineCollectBox'", RelativeLayout.class);
    collectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentMineGrow, "field 'fragmentMineGrow' and method 'onClick'");
    target.fragmentMineGrow = Utils.castView(view, R.id.fragmentMineGrow, "field 'fragmentMineGrow'", RelativeLayout.class);
    growView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineApplyWithDraw, "field 'mineApplyWithDraw' and method 'onClick'");
    // RoundTextView comes from the flyco roundview library; the cast fails if the layout uses a
    // plain TextView here.
    target.mineApplyWithDraw = Utils.castView(view, R.id.mineApplyWithDraw, "field 'mineApplyWithDraw'", RoundTextView.class);
    applyWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineShareToFriend, "field 'mineShareToFriend' and method 'onClick'");
    target.mineShareToFriend = Utils.castView(view, R.id.mineShareToFriend, "field 'mineShareToFriend'", LinearLayout.class);
    shareToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineTransformLink, "field 'mineTransformLink' and method 'onClick'");
    target.mineTransformLink = Utils.castView(view, R.id.mineTransformLink, "field 'mineTransformLink'", RelativeLayout.class);
    transformLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineToCustomerService, "field 'mineToCustomerService' and method 'onClick'");
    target.mineToCustomerService = Utils.castView(view, R.id.mineToCustomerService, "field 'mineToCustomerService'", RelativeLayout.class);
    toCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCopyCode, "field 'mineCopyCode' and method 'onClick'");
    target.mineCopyCode = Utils.castView(view, R.id.mineCopyCode, "field 'mineCopyCode'", RoundTextView.class);
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the fragment. It is looked up only to attach the click listener,
    // so unbind clears its listener but no target field.
    view = Utils.findRequiredView(source, R.id.fragmentMineViewHistory, "method 'onClick'");
    viewHistoryView = view;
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
    // A local copy lets the method still clear the fragment's fields after the member reference
    // has been nulled.
    FragmentMine target = this.target;
    // Guards against a double unbind. Without it, the listener fields below would already be null
    // and throw less clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding onto views after its view
    // hierarchy is gone.
    target.fragmentMineAvatarImg = null;
    target.fragmentMineUserNick = null;
    target.fragmentMineInviteCode = null;
    target.fragmentMineTodayIncome = null;
    target.fragmentMineThisMonthIncome = null;
    target.fragmentMineLastMonthIncome = null;
    target.fragmentMineTotalIncome = null;
    target.fragmentMineBalance = null;
    target.fragmentMineMessageBtn = null;
    target.fragmentMineSetting = null;
    target.fragmentMineOrderBtn = null;
    target.fragmentMineIncome = null;
    target.fragmentMineFans = null;
    target.fragmentMineCollectBox = null;
    target.fragmentMineGrow = null;
    target.mineApplyWithDraw = null;
    target.mineShareToFriend = null;
    target.mineTransformLink = null;
    target.mineToCustomerService = null;
    target.mineCopyCode = null;

    // Each anonymous listener captures the fragment through the final target parameter. Setting
    // the listener to null breaks that view-to-fragment reference.
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    collectBoxView.setOnClickListener(null);
    collectBoxView = null;
    growView.setOnClickListener(null);
    growView = null;
    applyWithDrawView.setOnClickListener(null);
    applyWithDrawView = null;
    shareToFriendView.setOnClickListener(null);
    shareToFriendView = null;
    transformLinkView.setOnClickListener(null);
    transformLinkView = null;
    toCustomerServiceView.setOnClickListener(null);
    toCustomerServiceView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
    viewHistoryView.setOnClickListener(null);
    viewHistoryView = null;
  }
}
