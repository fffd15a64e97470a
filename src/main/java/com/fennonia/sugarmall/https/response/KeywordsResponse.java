package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.KeywordsBean;

/**
 * 获取推荐的关键词
 */
public class KeywordsResponse extends ResponseWithData<KeywordsBean> {
}
