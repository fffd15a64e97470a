/*
 * Runs the apply-for-withdrawal screen: it shows the withdrawable balance and the bound Alipay
 * account, takes an amount and submits it. onCreateView binds the views, limits what the amount
 * field accepts and starts getWithdrawInfo. That request stores the returned WithdrawInfoBean and
 * fills the labels. click uses the stored bean to check an amount before applyWithdraw sends it in
 * cents and opens the success screen. Until a fetch succeeds the bean stays null, so any action
 * that needs it starts a new fetch instead and does nothing more on that tap.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.ApplyWithdrawRequest;
import com.fennonia.sugarmall.https.response.WithdrawInfoResponse;
import com.fennonia.sugarmall.model.bean.WithdrawInfoBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import java.math.BigDecimal;

public class FragmentApplyWithdraw extends BaseLazyFragment {
    @BindView(R.id.canWithdrawAmount)
    TextView canWithdrawAmount;
    @BindView(R.id.withdrawAmount)
    EditText withdrawAmount;
    @BindView(R.id.withdrawAll)
    TextView withdrawAll;
    @BindView(R.id.alipayAccount)
    TextView alipayAccount;
    @BindView(R.id.gotoChangeAlipay)
    RoundTextView gotoChangeAlipay;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.applyWithDrawBtn)
    RoundTextView applyWithDrawBtn;

    private TextView topTitle, topRight;
    /**
     * Created anew on each onCreateView, and every response and error is passed through it before
     * this fragment's own handling.
     */
    private CheckResStatus checkResStatus;
    /**
     * Stays null until the first reply with code 200. click checks for null before it reads the
     * balance.
     */
    private WithdrawInfoBean withdrawInfoBean;  //提现数据对象
    /**
     * Holds the raw text of the last submitted amount, in yuan.
     */
    private String applyMoney;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_withdraw, container, false);
        ButterKnife.bind(this, view);
        checkResStatus = new CheckResStatus(getActivity());
        topTitle = getActivity().findViewById(R.id.tv_title);
        topRight = getActivity().findViewById(R.id.tv_right);
        // The shared title bar's right-hand view opens the withdrawal record screen.
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(view).navigate(R.id.fragment_withdraw_record);
            }
        });

        withdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Moves the cursor to the end of the current text before each edit.
                withdrawAmount.setSelection(s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        withdrawAmount.setFilters(new InputFilter[]{new InputMoney()});

        getWithdrawInfo();
        return view;
    }

    /**
     * Lets an amount have at most two digits after the decimal point, working on the text already
     * in the field.
     */
    private class InputMoney implements InputFilter {

        /**
         * 限制输入的金额最多两位小数
         *
         * @param source 输入的文字
         * @param start  输入-0，删除-0
         * @param end    输入-1，删除-0
         * @param dest   原先显示的内容
         * @param dstart 输入-原光标位置，删除-光标删除结束位置
         * @param dend   输入-原光标位置，删除-光标删除开始位置
         * @return 输入内容
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects the edit when the existing text already has two or more digits after the dot
            // and the cursor is within two characters of the end. For dest "12.34", the dot is at
            // index 2, so 5 − 2 = 3 > 2. With dstart 5, 5 − 5 = 0 < 3, so typing is blocked. With
            // dstart 1, 5 − 1 = 4, so typing before the dot is still allowed. For a deletion the
            // source is already empty, so returning "" still deletes.
            if (dest.toString().indexOf(".") != -1 && dest.length() - dest.toString().indexOf(".") > 2 && (dest.length() - dstart < 3)) {
                return "";
            }

            // Null tells the framework to keep the typed text as it is.
            return null;
        }
    }

    @OnClick({R.id.withdrawAll, R.id.gotoChangeAlipay, R.id.applyWithDrawBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.withdrawAll:
                // Without fetched data there is no balance to copy, so this tap only starts a
                // fetch.
                if (withdrawInfoBean == null) {
                    getWithdrawInfo();
                    break;
                }
                // Fills in the whole balance and puts the cursor after it, so further typing
                // appends.
                withdrawAmount.setText(withdrawInfoBean.getBalance());
                withdrawAmount.setSelection(withdrawAmount.getText().length());
                break;
            case R.id.gotoChangeAlipay:
                Navigation.findNavController(gotoChangeAlipay).navigate(R.id.fragment_alipay);
                break;
            // Checks run in a set order: empty field, missing data, unparsable text, more than the
            // balance, then less than 1. Only an amount that passes all of them is submitted. With
            // balance "50.00", an entry of "60" is refused as too large, "0.5" is refused as below
            // 1, and "20" is submitted.
            case R.id.applyWithDrawBtn:
                if (withdrawAmount.getText() == null || withdrawAmount.getText().toString().equals("")) {
                    // Empty input gets the same "less than 1 yuan" message as small amounts.
                    T.showShortNew(context,"提现金额不能小于1元");
                } else {
                    if (withdrawInfoBean == null) {
                        getWithdrawInfo();
                        return;
                    }
                    float amount;
                    try {
                        amount = Float.parseFloat(withdrawAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        T.showShortNew(context,"提现金额不能小于1元");
                        return;
                    }
                    // The balance string from the server is compared as a float against the typed
                    // amount.
                    float total = Float.parseFloat(withdrawInfoBean.getBalance());
                    if(amount > total){
                        T.showShortNew(context,"超出可提现金额");
                        return;
                    }
                    if (amount < 1) {
                        T.showShortNew(context,"提现金额不能小于1元");
                    } else {
                        applyWithdraw();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取提现信息
     */
    private void getWithdrawInfo() {
        RxTools.setSubscribe(ApiManger.sugarApi().getApplyWithdrawInfo(), new DefaultObserver<WithdrawInfoResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull WithdrawInfoResponse withdrawInfoResponse) {
                // The response goes through checkResStatus before the code test. A code other than
                // 200 shows the server message and leaves the stored bean and the labels
                // unchanged.
                checkResStatus.checkResponse(withdrawInfoResponse);
                if (withdrawInfoResponse.code != 200) {
                    T.showShort(getContext(), withdrawInfoResponse.msg);
                    return;
                }
                withdrawInfoBean = withdrawInfoResponse.data;
                canWithdrawAmount.setText(withdrawInfoResponse.data.getBalance());
                alipayAccount.setText(withdrawInfoResponse.data.getAlipayId());
                realName.setText(withdrawInfoResponse.data.getAlipayRealName());
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

    private void applyWithdraw() {
        applyMoney = withdrawAmount.getText().toString();
        // Converts yuan to cents exactly with BigDecimal, then intValue drops any fraction of a
        // cent. For example, "12.3" becomes 1230 and "12.34" becomes 1234.
        String money = String.valueOf(new BigDecimal(applyMoney).multiply(new BigDecimal("100")).intValue());
        ApplyWithdrawRequest request = new ApplyWithdrawRequest(money);

        RxTools.setSubscribe(ApiManger.sugarApi().applyWithdraw(request), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code != 200) {
                    T.showShort(getContext(), baseResponse.msg);
                    return;
                }
                // Success is signalled only by code 200. The navigation is looked up from the
                // activity's applyWithdrawFragment host, not from this fragment's view.
                Navigation.findNavController(getActivity(), R.id.applyWithdrawFragment).navigate(R.id.fragment_withdraw_apply_success);
            }

            @Override
            public void onError(@Nullable @io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
                // A transport error shows a generic failure toast as well as whatever checkError
                // reports.
                T.showShort(context, "提现失败");
            }
        });
    }

    @Override
    protected void lazyload() {

    }
}
