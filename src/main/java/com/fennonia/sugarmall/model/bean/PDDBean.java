/*
 * Holds one product record as text fields, int amounts and times, boolean flags, float commissions
 * and list fields.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PDDBean implements Serializable {

  //多多进宝
    public String goods_name, goods_id,desc_txt,desc_pct,goods_image_url,serv_txt,serv_pct,lgst_txt,lgst_pct,
            goods_desc,opt_id,opt_name,goods_thumbnail_url,create_at,mall_name,collect_time,
            wait_time,merchant_type,mall_img_url,mall_cps,category_id,category_name,sales_tip,sold_quantity,
            mall_id,coupon_remain_quantity,goods_eval_score,goods_eval_count,
          mall_coupon_start_time,goods_sign,avg_desc,avg_lgst,avg_serv,share_rate;
  /**
   * These are int, so a missing key reads as 0 and values beyond Integer.MAX_VALUE do not fit.
   */
  public int min_group_price,min_normal_price,promotion_rate,predict_promotion_rate,
          coupon_discount,coupon_total_quantity,zs_duo_id,
          mall_coupon_discount_pct,mall_coupon_min_order_amount,mall_coupon_max_discount_amount,mall_coupon_total_quantity,mall_coupon_remain_quantity,
          mall_coupon_end_time,plan_type,coupon_min_order_amount,coupon_end_time,coupon_start_time;
  public boolean has_coupon,has_mall_coupon,only_scene_auth;
  public float commission_vip;
  /**
   * Explicitly 0, the same float default that commission_vip gets without an initializer.
   */
  public float commission = 0;
  /**
   * List fields stay null when their key is absent, so iteration needs a null check.
   */
  public ArrayList<String> material_list,activity_tags,unified_tags,goods_gallery_urls,video_urls;
  public ArrayList<Integer> service_tags,cat_ids,opt_ids;

}
