/*
 * Copies the "source" extra from the launching intent into ActivityRebateTutorial.source when
 * ARouter injection runs. The activity triggers this through ARouter.getInstance().inject(this) in
 * initUI.
 */
package com.fennonia.sugarmall.app.pages.rebate_tutorial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityRebateTutorial$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityRebateTutorial substitute = (ActivityRebateTutorial)target;
    // With no extras bundle, or no "source" key, the field keeps its current value, which
    // getString uses as the fallback.
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
