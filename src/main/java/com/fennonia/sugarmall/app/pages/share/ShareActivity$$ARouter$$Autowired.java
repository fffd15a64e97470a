/*
 * Fills ShareActivity's six routed fields from the launching intent when ARouter injection runs.
 * The two image lists are read with getSerializableExtra and cast to ArrayList<String>, so they
 * become null when the key is missing. The four strings keep their current value when there is no
 * extras bundle or no such key.
 */
package com.fennonia.sugarmall.app.pages.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    substitute.imageUrls = (ArrayList<String>)substitute.getIntent().getSerializableExtra("imageUrls");
    substitute.link = substitute.getIntent().getExtras() == null ? substitute.link : substitute.getIntent().getExtras().getString("link", substitute.link);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.shareContent = substitute.getIntent().getExtras() == null ? substitute.shareContent : substitute.getIntent().getExtras().getString("shareContent", substitute.shareContent);
    substitute.shareImages = (ArrayList<String>)substitute.getIntent().getSerializableExtra("shareImages");
    substitute.rebate = substitute.getIntent().getExtras() == null ? substitute.rebate : substitute.getIntent().getExtras().getString("rebate", substitute.rebate);
  }
}
