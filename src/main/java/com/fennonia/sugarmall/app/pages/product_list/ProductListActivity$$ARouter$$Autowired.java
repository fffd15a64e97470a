/*
 * Copies the keywords and source extras from the launching intent into a ProductListActivity's
 * fields when inject is called. When the intent has no extras, or a key is missing, each field
 * keeps the value it already held.
 */
package com.fennonia.sugarmall.app.pages.product_list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the injected object to be a ProductListActivity; any other object throws
    // ClassCastException.
    ProductListActivity substitute = (ProductListActivity)target;
    substitute.keywords = substitute.getIntent().getExtras() == null ? substitute.keywords : substitute.getIntent().getExtras().getString("keywords", substitute.keywords);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
