/*
 * Copies the "page" and "destination" string extras from SettingActivity's launch intent into its
 * fields when ARouter.inject is called. If the intent has no extras, or a key is missing, the
 * field keeps its current value.
 */
package com.fennonia.sugarmall.app.pages.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
      SettingActivity substitute = (SettingActivity)target;
    // Example: extras holding page="bind_alipay" but no destination set page and leave destination
    // unchanged, which is null unless it was set earlier.
    substitute.page = substitute.getIntent().getExtras() == null ? substitute.page : substitute.getIntent().getExtras().getString("page", substitute.page);
    substitute.destination = substitute.getIntent().getExtras() == null ? substitute.destination : substitute.getIntent().getExtras().getString("destination", substitute.destination);
  }
}
