/*
 * Copies the nickName intent extra into an ActivityEditUserInfo during ARouter injection.
 */
package com.fennonia.sugarmall.app.pages.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityEditUserInfo$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // With no extras bundle or no nickName key, the field keeps its current value.
    ActivityEditUserInfo substitute = (ActivityEditUserInfo)target;
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
  }
}
