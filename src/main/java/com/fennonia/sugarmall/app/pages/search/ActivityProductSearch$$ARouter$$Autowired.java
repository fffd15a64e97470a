/*
 * Copies the "keyword" extra from the launching intent into ActivityProductSearch.keyword when
 * ARouter injection runs. The field stays unchanged when the intent has no extras or no such key.
 */
package com.fennonia.sugarmall.app.pages.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityProductSearch$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityProductSearch substitute = (ActivityProductSearch)target;
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("keyword", substitute.keyword);
  }
}
