/*
 * Lists the user's delivery addresses and keeps a single form for adding or editing one. Tapping a
 * row copies it into the form and records its id in editing. save then sends the six trimmed form
 * values and the default flag to editAddress, or to addAddress when editing is null. Add, edit and
 * the row's delete all share the changed() observer, which on success empties the form, clears
 * editing and calls initData again to reload the list.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.AddressBean;
import com.fennonia.sugarmall.model.bean.GetAddressListResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

/**
 * The user's delivery addresses (the settings' address row), from getAddressList. The form above
 * the list adds an address (addAddress), or edits the tapped one (editAddress); a row's 删除 deletes
 * it (delAddress).
 */
public class AddressActivity extends BaseActivity {
    /** the form's fields, in the order addAddress and editAddress take them */
    private static final int[] FIELDS = {R.id.et_province, R.id.et_city, R.id.et_county,
            R.id.et_detail_address, R.id.et_consignee, R.id.et_contact_number};
    /** the id of the address in the form; null for a new one */
    private String editing;
    /**
     * The adapter is given this same list, so initData refills it in place and only needs
     * notifyDataSetChanged; row positions index it directly.
     */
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
                // The address parts are joined with no separator, and the default marker is
                // appended only when is_default is "1".
                helper.setText(R.id.tv_address, item.province + item.city + item.county + item.detail_address
                        + ("1".equals(item.is_default) ? "（默认）" : ""));
                // The listener is set again each time a row is bound, so a recycled row deletes
                // the address it currently shows.
                helper.getView(R.id.tv_del).setOnClickListener(view -> RxTools.setSubscribe(
                        ApiManger.taokeApi().delAddress(SPUtils.get("token", ""), item.id), changed()));
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> edit(addresses.get(position)));
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RxTools.setSubscribe(ApiManger.taokeApi().getAddressList(SPUtils.get("token", "")),
                new DefaultObserver<GetAddressListResponse>() {
                    @Override
                    public void onNext(@NonNull GetAddressListResponse response) {
                        // On failure the previous list stays on screen and only the message is
                        // shown.
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                            return;
                        }
                        addresses.clear();
                        if (response.data.list != null) addresses.addAll(response.data.list);
                        adapter.notifyDataSetChanged();
                        // The empty view shows when the server's list is null or has no entries.
                        empty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(view -> finish());
        findViewById(R.id.tv_save).setOnClickListener(view -> save());
    }

    /** Puts the address into the form; saving then edits it. */
    private void edit(AddressBean address) {
        // Storing the id here turns the next save into an edit; it stays set until a change
        // succeeds.
        editing = address.id;
        String[] values = {address.province, address.city, address.county, address.detail_address,
                address.consignee, address.contact_number};
        for (int i = 0; i < FIELDS.length; i++) ((EditText) findViewById(FIELDS[i])).setText(values[i]);
        ((CheckBox) findViewById(R.id.cb_default)).setChecked("1".equals(address.is_default));
    }

    private void save() {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            // Trimmed values are sent as they are, empty ones included; the server's answer, shown
            // by changed(), decides whether they are accepted.
            values[i] = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
        }
        String token = SPUtils.get("token", "");
        String isDefault = ((CheckBox) findViewById(R.id.cb_default)).isChecked() ? "1" : "0";
        // values follow FIELDS: [0] province, [1] city, [2] county, [3] detail address, [4]
        // consignee, [5] contact number.
        Observable<BaseResponse> call = editing == null
                ? ApiManger.taokeApi().addAddress(token, values[0], values[1], values[2], values[3], values[4], values[5], isDefault)
                : ApiManger.taokeApi().editAddress(token, editing, values[0], values[1], values[2], values[3], values[4], values[5], isDefault);
        RxTools.setSubscribe(call, changed());
    }

    /** Shows the answer of an add, edit or delete; done, the form is emptied for a new address and the list reloads. */
    private DefaultObserver<BaseResponse> changed() {
        return new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                // The message is shown on success and on failure alike; a failure leaves the form
                // and editing untouched so the user can retry.
                showToast(response.msg);
                if (!response.isSuccess()) return;
                // A delete that succeeds while an address is in the form also clears the form and
                // drops the pending edit.
                editing = null;
                for (int field : FIELDS) ((EditText) findViewById(field)).setText("");
                ((CheckBox) findViewById(R.id.cb_default)).setChecked(false);
                initData();
            }
        };
    }
}
