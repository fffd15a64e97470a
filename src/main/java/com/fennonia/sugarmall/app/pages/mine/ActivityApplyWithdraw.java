/*
 * Hosts the withdrawal flow in a navigation host fragment and keeps the title bar in step with it.
 * initUI inflates and binds the views, then initData finds the NavHostFragment and registers a
 * listener that sets the title and right-hand text for each known destination. The back button and
 * system back both go through onBackPressed, which leaves the activity only from the first
 * destination and otherwise steps up the navigation graph.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;

@Route(path = "/app/ActivityApplyWithdraw")
public class ActivityApplyWithdraw extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView backBtn;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bg_head)
    LinearLayout topBar;
    @BindView(R.id.applyWithdrawFragment)
    FragmentContainerView fragmentContainerView;

    /**
     * Assigned only in initData when the host fragment is found; onBackPressed reads it without a
     * null check and relies on that lookup having succeeded.
     */
    private NavController navController;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_apply_withdraw);
        ButterKnife.bind(this);
        topBar.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        // Runs in initData, after initUI has set the content view that contains this container.
        NavHostFragment navHostFragment=(NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.applyWithdrawFragment);
       if(navHostFragment!=null){

            navController=navHostFragment.getNavController();

            // Update the title bar to match the current navigation destination
            navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                @Override
                public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                    // Destinations not listed here leave the bar as the previous destination set
                    // it.
                    switch(destination.getId()){
                        case R.id.fragment_apply_withdraw:
                            topTitle.setText("提现");
                            tvRight.setText("提现记录");
                            tvRight.setVisibility(View.VISIBLE);
                            break;
                        case R.id.fragment_withdraw_record:
                            tvRight.setVisibility(View.INVISIBLE);
                            topTitle.setText("提现记录");
                            break;
                        // tvRight is not touched here, so it keeps whatever visibility the
                        // previous destination left.
                        case R.id.fragment_alipay:
                            topTitle.setText("支付宝绑定");
                            break;
                        case R.id.fragment_withdraw_apply_success:
                            topTitle.setText("提现");
                            tvRight.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_left})
    public void click(View view) {
        if(ClickUtil.isFastClick()) return;
        if(view.getId()==R.id.tv_left){
   // Sends the toolbar back button through the same path as system back.
   onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // The null check guards the id read. Example: on the record screen this calls navigateUp
        // and returns to the apply screen; pressing back again there finishes the activity through
        // the superclass.
        if(navController.getCurrentDestination()!=null&&navController.getCurrentDestination().getId()==R.id.fragment_apply_withdraw){
            super.onBackPressed();
        }else{
            navController.navigateUp();
        }

    }


}
