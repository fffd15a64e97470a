/*
 * Copies the webUrl and topTitleStr intent extras into a ProtocolWebPageActivity when ARouter
 * injection runs on it. A field keeps its current value if the intent has no extras bundle or the
 * key is absent.
 */
package com.fennonia.sugarmall.app.pages.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolWebPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter passes a ProtocolWebPageActivity; any other target type throws
    // ClassCastException.
    ProtocolWebPageActivity substitute = (ProtocolWebPageActivity)target;
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("webUrl", substitute.webUrl);
    substitute.topTitleStr = substitute.getIntent().getExtras() == null ? substitute.topTitleStr : substitute.getIntent().getExtras().getString("topTitleStr", substitute.topTitleStr);
  }
}
