/*
 * Fills MyInformationActivity's nickName from the launching Intent's extras under the key
 * "nickName". It keeps the field's current value when there are no extras or no such key, and it
 * runs when the activity calls ARouter.getInstance().inject(this).
 */
package com.fennonia.sugarmall.app.module.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyInformationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyInformationActivity substitute = (MyInformationActivity)target;
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("nickName", substitute.nickName);
  }
}
