/*
 * Search screen reached by route with a keyword extra. initUI inflates the layout, binds views and
 * injects keyword, while the data and listener hooks are empty.
 */
package com.fennonia.sugarmall.app.pages.search;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

@Route(path = "/app/ActivityProductSearch")
public class ActivityProductSearch extends BaseActivity {


    /**
     * Null unless the launching intent carried a "keyword" extra.
     */
    @Autowired
    String keyword;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_product);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    private void getSearchProduct() {

    }

}
