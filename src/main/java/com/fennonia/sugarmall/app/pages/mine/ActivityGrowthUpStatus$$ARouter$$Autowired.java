/*
 * Copies the "growthUpStatus" intent extra into ActivityGrowthUpStatus. With no extras, or no such
 * key, the field keeps its current value.
 */
package com.fennonia.sugarmall.app.pages.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityGrowthUpStatus$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other object.
    ActivityGrowthUpStatus substitute = (ActivityGrowthUpStatus)target;
    substitute.growthUpStatus = substitute.getIntent().getExtras() == null ? substitute.growthUpStatus : substitute.getIntent().getExtras().getString("growthUpStatus", substitute.growthUpStatus);
  }
}
