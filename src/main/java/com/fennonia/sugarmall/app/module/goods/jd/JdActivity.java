/*
 * Reuses the JD search page and adds a tab bar of JD top categories. initData first runs the
 * parent's load, which lists the goods of the "key" extra. It then asks the taoke API for the
 * category list with the stored token. Choosing a tab runs the parent's search with that
 * category's name as the keyword.
 */
package com.fennonia.sugarmall.app.module.goods.jd;

import android.view.View;

import androidx.annotation.NonNull;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.KindTabs;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetJDTopCatListResponse;
import com.fennonia.sugarmall.model.bean.JDKindBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * JD goods page (legacy): one tab per JD category (JingdongCat getTopCatList); the goods, of the
 * search box's text or of the chosen category's name, come from the JD union SDK as on
 * JdSearchRestultActivity.
 */
public class JdActivity extends JdSearchRestultActivity {
    private final List<JDKindBean.Kind> kinds = new ArrayList<>();

    @Override
    protected void initUI() {
        // The parent's initUI hides tabBar, so it can only be shown after super has run.
        super.initUI();
        findViewById(R.id.tabBar).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        RxTools.setSubscribe(ApiManger.taokeApi().getJDTopCatList(SPUtils.get("token", "")),
                new DefaultObserver<GetJDTopCatListResponse>() {
                    @Override
                    public void onNext(@NonNull GetJDTopCatListResponse response) {
                        // A failed answer or a missing list shows the server's message and leaves
                        // the tabs as they were.
                        if (!response.isSuccess() || response.data == null || response.data.getList() == null) {
                            showToast(response.msg);
                            return;
                        }
                        kinds.clear();
                        kinds.addAll(response.data.getList());
                        showKinds();
                    }
                });
    }

    private void showKinds() {
        MagicIndicator tabBar = findViewById(R.id.tabBar);
        List<String> names = new ArrayList<>();
        for (JDKindBean.Kind kind : kinds) {
            names.add(kind.name);
        }
        // The index points into names, which follows the order of kinds, so tab 2 searches the
        // third category's name.
        KindTabs.titles(tabBar, names, index -> {
            tabBar.onPageSelected(index);
            search(names.get(index));
        });
    }
}
