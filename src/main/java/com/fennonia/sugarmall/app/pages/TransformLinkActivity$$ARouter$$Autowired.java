/*
 * Copies the "codeLink" string extra from the launching intent into a TransformLinkActivity's
 * codeLink field. When the intent has no extras bundle, or the bundle lacks that key, the field
 * keeps whatever value it already held.
 */
package com.fennonia.sugarmall.app.pages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransformLinkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransformLinkActivity substitute = (TransformLinkActivity)target;
    substitute.codeLink = substitute.getIntent().getExtras() == null ? substitute.codeLink : substitute.getIntent().getExtras().getString("codeLink", substitute.codeLink);
  }
}
