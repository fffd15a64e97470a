/*
 * When ARouter injects into a MainActivity, sets its toPage field from the launching intent's
 * "toPage" string extra.
 */
package com.fennonia.sugarmall.app.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainActivity substitute = (MainActivity)target;
        // If there is no extras bundle or no "toPage" key, toPage keeps its current value. The
        // target must be a MainActivity, or the cast fails.
        substitute.toPage = substitute.getIntent().getExtras() == null ? substitute.toPage : substitute.getIntent().getExtras().getString("toPage", substitute.toPage);
    }
}
