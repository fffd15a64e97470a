/*
 * Switches between two MyOrderFxFragment lists inside fl_records and keeps an empty-state label in
 * step with whichever one is shown. select styles the two tabs, adds the chosen tab's list on
 * first use, hides the other list, and attaches an adapter observer once the list's view exists.
 * showEmpty reads the shown list's adapter through the fragment's RecyclerView. The records array
 * and the shown index are the state both methods rely on.
 */
package com.fennonia.sugarmall.app.module.mine.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderFxFragment;

/**
 * Commission page of the old mine tab, opened from a system message on the tab of its "type" extra:
 * 1 commission, 2 withdrawals (a message about a withdrawal). A tab's records are listed by
 * MyOrderFxFragment; "暂无记录" shows when it lists none.
 */
public class CommissionActivity extends BaseActivity {
    private TextView tvCommission;
    private TextView tvWithdraw;
    private TextView tvEmpty;
    /** the lists of the two tabs (commissions, withdrawals), each made when its tab is first shown */
    private final MyOrderFxFragment[] records = new MyOrderFxFragment[2];
    /**
     * Index into records of the visible tab: 0 for commissions, 1 for withdrawals.
     */
    private int shown;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_commission);
        ((TextView) findViewById(R.id.tv_title)).setText("我的佣金");
        tvCommission = findViewById(R.id.tv_one);
        tvWithdraw = findViewById(R.id.tv_two);
        tvEmpty = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Defaults to 1, and any value other than 2 opens the commission tab.
        select(getIntent().getIntExtra("type", 1));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(view -> finish());
        tvCommission.setOnClickListener(view -> select(1));
        tvWithdraw.setOnClickListener(view -> select(2));
    }

    private void select(int type) {
        tvCommission.setSelected(type != 2);
        tvWithdraw.setSelected(type == 2);
        tvCommission.setTextColor(getResources().getColor(type != 2 ? R.color.app_main_color : R.color.col_333));
        tvWithdraw.setTextColor(getResources().getColor(type == 2 ? R.color.app_main_color : R.color.col_333));
        // Maps type to an index: 2 gives 1, and anything else gives 0.
        shown = type == 2 ? 1 : 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every list created so far before showing one keeps at most one list visible.
        for (MyOrderFxFragment list : records) {
            if (list != null) transaction.hide(list);
        }
        if (records[shown] == null) {
            MyOrderFxFragment list = new MyOrderFxFragment();
            Bundle arguments = new Bundle();
            // The fragment receives "1" for commissions and "2" for withdrawals.
            arguments.putString("pid", String.valueOf(shown + 1));
            list.setArguments(arguments);
            // The list's view, and with it the RecyclerView adapter, exists only after the
            // transaction runs, so the observer is attached once a view lifecycle owner appears;
            // each new view triggers a new registration.
            list.getViewLifecycleOwnerLiveData().observe(this, owner -> {
                // Only onChanged is overridden, so the label updates on whole data-set changes,
                // not on range insertions or removals.
                if (owner != null) adapter(list).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        showEmpty();
                    }
                });
            });
            records[shown] = list;
            transaction.add(R.id.fl_records, list);
        }
        transaction.show(records[shown]).commit();
        // commit is asynchronous, so for a new list the view is still null here: adapter returns
        // null and the label stays hidden until onChanged fires. For a list that already exists,
        // this reflects its current count at once.
        showEmpty();
    }

    /** "暂无记录" when the shown tab's list holds no record */
    private void showEmpty() {
        RecyclerView.Adapter<?> adapter = adapter(records[shown]);
        // A list with no adapter yet hides the label rather than reporting it as empty.
        tvEmpty.setVisibility(adapter != null && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private static RecyclerView.Adapter<?> adapter(MyOrderFxFragment list) {
        View view = list.getView();
        // Returns null until the fragment has created its view.
        return view == null ? null : ((RecyclerView) view.findViewById(R.id.recyclerView)).getAdapter();
    }
}
