/*
 * Stand-in for citypickerview (com.lljjcoder, not served). The library's region data is not
 * here, so instead of wheels the dialog takes province, city and district as typed text; OK with
 * all three filled reports them through onSelected, anything else through onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * Only keeps the context, while the library's init also loads its region data.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Kept but never read here, whereas the library's wheels follow its settings.
     */
    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        EditText province = field("省");
        EditText city = field("市");
        EditText district = field("区/县");
        body.addView(province);
        body.addView(city);
        body.addView(district);
        new AlertDialog.Builder(context)
                .setView(body)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String p = province.getText().toString().trim();
                    String c = city.getText().toString().trim();
                    String d = district.getText().toString().trim();
                    if (p.isEmpty() || c.isEmpty() || d.isEmpty()) {
                        cancel();
                    } else if (listener != null) {
                        listener.onSelected(new ProvinceBean(p), new CityBean(c), new DistrictBean(d));
                    }
                })
                .show();
    }

    private EditText field(String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        return editText;
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
