/*
 * Copies the productItemId and productSource string extras from ProductDetailActivity's launch
 * intent into its fields of the same name, and runs when that activity calls
 * ARouter.getInstance().inject(this).
 */
package com.fennonia.sugarmall.app.pages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    // With no extras bundle or no such key, the field keeps its current value instead of becoming
    // null.
    substitute.productItemId = substitute.getIntent().getExtras() == null ? substitute.productItemId : substitute.getIntent().getExtras().getString("productItemId", substitute.productItemId);
    substitute.productSource = substitute.getIntent().getExtras() == null ? substitute.productSource : substitute.getIntent().getExtras().getString("productSource", substitute.productSource);
  }
}
