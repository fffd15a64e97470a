/*
 * Lets the user submit an order number. A tap on commit trims the text, rejects an empty value
 * with a toast, checks the network, and then sends the stored token and the number through
 * tbOrderApply, showing the server's msg. The token is read once in onCreateView, before the
 * listener is attached, so every click sends the value read at view creation. getInstance returns
 * one shared instance held in a static field.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import org.jetbrains.annotations.Nullable;

public class ApplyOrderFragment extends BaseLazyFragment {


    /**
     * Once set, this instance is returned by every later getInstance call.
     */
    public static ApplyOrderFragment fragment;

    @BindView(R.id.et_account)
    AutoClearEditText et_account;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private View view;

    String token;

    public static final String TAG = "ApplyOrderFragment";

    public static ApplyOrderFragment getInstance() {
        if (fragment == null) {
            fragment = new ApplyOrderFragment();
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_apply, container, false);
        // Binding must come before addListener, which dereferences tv_commit.
        ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    @Override
    protected void lazyload() {

    }

    private void init() {
        // The token is read only when the view is created, so a token saved later is not used
        // until the view is built again.
        token = SPUtils.get("token", "");
    }

    private void addListener() {
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so no request is sent for
                // it.
                String incomeNum = et_account.getText().toString().trim();
                if (TextUtils.isEmpty(incomeNum)) {
                    showToast("请输入订单号");
                    return;
                }
                getData(incomeNum);
            }
        });
    }


    private void getData(String incomeNum) {
        // The network check comes before showLoadingDialog, so no dialog is left open when the
        // device is offline.
        if (!CommonUtils.isNetworkAvailable(getContext())) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().tbOrderApply(token, incomeNum), new DefaultObserver<BaseResponse>() {
            @Override
            public void onError(@NonNull @Nullable Throwable ex) {
                closeLoadingDialog();
                // Every failure, whatever its cause, shows the same network error text.
                showToast(getResources().getString(R.string.error_network));
            }

            @Override
            public void onNext(@NonNull BaseResponse base_response) {
                closeLoadingDialog();
                // The response is not inspected beyond msg, so server acceptance and rejection
                // look the same to the user.
                showToast(base_response.msg);
            }
        });
    }
}
