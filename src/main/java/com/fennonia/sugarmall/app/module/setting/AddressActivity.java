package com.fennonia.sugarmall.app.module.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.AddressBean;
import com.fennonia.sugarmall.model.bean.GetAddressListResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * The user's delivery addresses (the settings' address row), from getAddressList.
 */
public class AddressActivity extends BaseActivity {
    private final List<AddressBean> addresses = new ArrayList<>();
    private BaseQuickAdapter<AddressBean, BaseViewHolder> adapter;
    private TextView empty;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        empty = findViewById(R.id.tv_content);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address, addresses) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                helper.setText(R.id.tv_name, item.consignee + "  " + item.contact_number);
                helper.setText(R.id.tv_address, item.province + item.city + item.county + item.detail_address
                        + ("1".equals(item.is_default) ? "（默认）" : ""));
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RxTools.setSubscribe(ApiManger.taokeApi().getAddressList(SPUtils.get("token", "")),
                new DefaultObserver<GetAddressListResponse>() {
                    @Override
                    public void onNext(@NonNull GetAddressListResponse response) {
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                            return;
                        }
                        addresses.clear();
                        if (response.data.list != null) addresses.addAll(response.data.list);
                        adapter.notifyDataSetChanged();
                        empty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(view -> finish());
    }
}
