/*
 * Binds each order record to a row of the order list: a source icon, the paid time, optional
 * comparison, penalty and refund tags, a status label with its settlement line, the rebate badge,
 * the product image, title, order number and price. onCreateViewHolder inflates the row and keeps
 * the parent's Context. onBindViewHolder later uses that Context for image loading, the clipboard
 * and toasts, so a row must be created before it is bound. MyHolder looks each view up once and
 * saves the layout's original time-title text as that view's tag, which the bind step reads back
 * after a confirmed order has changed the title. Tag clicks open an instruction dialog through the
 * FragmentManager given at construction, and row clicks go to the product detail page.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.pages.dialog.DialogOrderInstruction;
import com.fennonia.sugarmall.model.bean.ItemOrderBean;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.TypeConvertUtil;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import java.text.ParseException;
import java.util.ArrayList;

public class ItemOrderAdapter extends RecyclerView.Adapter<ItemOrderAdapter.MyHolder> {

    /**
     * The constructor replaces this empty starting list with the caller's list. getItemCount and
     * onBindViewHolder read that list directly, so changes to it show up only after the owner
     * notifies the adapter.
     */
    private ArrayList<ItemOrderBean> orderList = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder and shared by every row's bind step and click
     * handlers.
     */
    private Context context;
    /**
     * Used only to show DialogOrderInstruction for the comparison, penalty and refund tags.
     */
    private FragmentManager fragmentManager;
    /**
     * ButterKnife.bind in onCreateViewHolder fills this field, so it holds the copy button of the
     * most recently inflated row. Binding uses each holder's own itemOrderCopyBtn instead.
     */
    @BindView(R.id.itemOrderCopyBtn)
    RoundTextView itemOrderCopyBtn;

    /**
     * Keeps the given list object itself rather than copying its contents.
     */
    public ItemOrderAdapter(ArrayList<ItemOrderBean> list, FragmentManager fragmentManager) {
        this.orderList = list;
        this.fragmentManager = fragmentManager;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder gets no parent to ask; every later bind and click
        // uses this value.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        // Binds the adapter's own annotated field against the new row, not the holder's fields.
        ButterKnife.bind(this, view);
        return new MyHolder(view);
    }

    /**
     * Delegates to the default, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ItemOrderBean item = orderList.get(position);
        // 未知来源使用京东图标
        int sourceId = R.mipmap.icon_small_jd;
        // A switch on a String throws NullPointerException when fromApp is null.
        switch (item.getFromApp()) {
            case "pdd":
                sourceId = R.mipmap.icon_small_pdd;
                break;
            case "taobao":
                sourceId = R.mipmap.icon_small_tb;
                break;
            case "jd":
                sourceId = R.mipmap.icon_small_jd;
                break;
            case "mt":
                sourceId = R.mipmap.icon_small_mt_waimai;
                break;
            case "vip":
                sourceId = R.mipmap.icon_small_vip;
                break;
            default:
                break;
        }
        holder.itemOrderSource.setImageResource(sourceId);
        // A null or empty paid time clears this view's time text.
        if (item.getPaidTime() != null && !item.getPaidTime().equals("")) {
            holder.itemOrderTime.setText(item.getPaidTime());
        } else {
            holder.itemOrderTime.setText("");
        }
        //如果时比价订单是，显示比价标签
        if (item.getComparePrice()) {
            holder.itemOrderCompare.setVisibility(View.VISIBLE);
            // The listener is set again on every bind and replaces any earlier one, so the dialog
            // opened belongs to this row. The penalty and refund tags follow the same pattern with
            // the keys punish and refund.
            holder.itemOrderCompare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogOrderInstruction("comparePrice").show(fragmentManager, "");
                }
            });
        } else {
            holder.itemOrderCompare.setVisibility(View.GONE);
        }
        //如果是处罚订单，显示处罚标签
        if (item.getPunish()) {
            holder.itemOrderPenalty.setVisibility(View.VISIBLE);
            holder.itemOrderPenalty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogOrderInstruction("punish").show(fragmentManager, "");
                }
            });
        } else {
            holder.itemOrderPenalty.setVisibility(View.GONE);
        }
        //如果时退款订单订单是，显示退款标签
        if (item.getRefund()) {
            holder.itemOrderRefund.setVisibility(View.VISIBLE);
            holder.itemOrderRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogOrderInstruction("refund").show(fragmentManager, "");
                }
            });
        } else {
            holder.itemOrderRefund.setVisibility(View.GONE);
        }
        // Maps the raw order code to its displayed label. An unknown code leaves status empty: the
        // label is blank, and the next switch changes nothing, so the type text and the settlement
        // row keep whatever this recycled view last had.
        String status = "";
        switch (item.getOrderStatus()) {
            case "paid":
                status = "已付款";
                break;
            case "confirm":
                status = "确认收货";
                break;
            case "settled":
                status = "已结算";
                break;
            case "arrived":
                status = "已到账";
                break;
            case "invalid":
                status = "已失效";
                break;
            default:
                break;
        }
        // Switches on the label rather than the code, so both switches must stay in step when a
        // status is added or renamed.
        switch (status) {
            case "已付款":
                holder.itemOrderType.setVisibility(View.GONE);
                holder.orderSettlementTimeBox.setVisibility(View.GONE);
                break;
            case "确认收货":
                // A confirmed order shows a waiting message and its confirm time.
                holder.orderSettlementTimeBox.setVisibility(View.VISIBLE);
                holder.itemOrderType.setVisibility(View.VISIBLE);
                holder.itemOrderType.setText("等待商家提供返利");
                // Arrived and settled orders restore the layout's title, kept as the view's tag.
                holder.orderTimeTitle.setText("确认收获日:");
                holder.orderSettlementTime.setText(item.getConfirmTime());
                break;
            case "已到账":
                String arrivedTime1 = item.getArrivedTime();
                holder.orderSettlementTimeBox.setVisibility(View.VISIBLE);
                holder.itemOrderType.setVisibility(View.VISIBLE);
                holder.orderTimeTitle.setText((CharSequence) holder.orderTimeTitle.getTag());
                // The settle time goes on the settlement row, while the arrival time feeds the
                // type text below.
                holder.orderSettlementTime.setText(item.getSettleTime());
                try {
                    // Formats the arrival time with this pattern, so month 3, day 5 gives
                    // "收益03月05日已到账". On ParseException the type text is cleared.
                    String timeString = TypeConvertUtil.toTimeString(arrivedTime1, "收益MM月dd日已到账");
                    holder.itemOrderType.setText(timeString);
                } catch (ParseException e) {
                    holder.itemOrderType.setText("");
                    e.printStackTrace();
                }
                break;
            case "已结算":
                String arrivedTime = item.getArrivedTime();
                holder.orderSettlementTimeBox.setVisibility(View.VISIBLE);
                holder.itemOrderType.setVisibility(View.VISIBLE);
                holder.orderTimeTitle.setText((CharSequence) holder.orderTimeTitle.getTag());
                try {
                    // Differs from the arrived case only in the pattern, which has no 已: month 3,
                    // day 5 gives 收益03月05日到账.
                    String timeString = TypeConvertUtil.toTimeString(arrivedTime, "收益MM月dd日到账");
                    holder.itemOrderType.setText(timeString);
                } catch (ParseException e) {
                    holder.itemOrderType.setText("");
                    e.printStackTrace();
                }
                holder.orderSettlementTime.setText(item.getSettleTime());
                break;
            // An invalid order hides the type text and the settlement row. Its look is set below
            // from the raw code instead.
            case "已失效":
                holder.itemOrderType.setVisibility(View.GONE);
                holder.orderSettlementTimeBox.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Each branch sets the background, the stroke width, the text colour and both invalid
        // markers, so a recycled row never keeps the other state's look. The invalid branch sets
        // no stroke colour because its stroke width is zero.
        RoundViewDelegate delegate = holder.itemOrderRebate.getDelegate();
        if (item.getOrderStatus().equals("invalid")) {
            //如果订单无效时，更改相关属性
            delegate.setBackgroundColor(Color.parseColor("#E6E6E6"));
            delegate.setStrokeWidth(0);
            holder.itemOrderRebate.setTextColor(Color.parseColor("#666666"));
            holder.itemOrderBottomLine.setVisibility(View.VISIBLE);
            holder.itemOrderFailure.setVisibility(View.VISIBLE);
        } else {
            //默认示状态
            delegate.setBackgroundColor(Color.parseColor("#FFF4F1"));
            delegate.setStrokeWidth(1);
            delegate.setStrokeColor(Color.parseColor("#FA7F82"));
            holder.itemOrderRebate.setTextColor(Color.parseColor("#F8595A"));
            holder.itemOrderBottomLine.setVisibility(View.GONE);
            holder.itemOrderFailure.setVisibility(View.GONE);
        }
        // Set after both switches; an unknown code shows an empty label.
        holder.itemOrderStatus.setText(status);
        //如果是粉丝订单或者每图片链接，不显示图片
        if (!item.getIsFansOrder() && !item.getItemImg().equals("")) {
            holder.itemOrderImage.setVisibility(View.VISIBLE);
            // dontAnimate skips Glide's fade, so a recycled row swaps images with no transition.
            GlideApp.with(context).load(item.getItemImg()).dontAnimate().into(holder.itemOrderImage);
        } else {
            holder.itemOrderImage.setVisibility(View.GONE);
        }
        holder.itemOrderProductTitle.setText(item.getItemTitle());
        // For example, outOrderPid 123 is shown as 订单号:123.
        holder.itemOrderCode.setText("订单号:" + item.getOutOrderPid());
        holder.itemOrderPrice.setText(item.getPaidPrice());
        // Only the exact string "0" hides the badge. A rebate of 1.5 shows 返1.5元, and "0.00" would
        // show 返0.00元.
        if (item.getRebate().equals("0")) {
            holder.itemOrderRebate.setVisibility(View.GONE);
        } else {
            holder.itemOrderRebate.setVisibility(View.VISIBLE);
            holder.itemOrderRebate.setText("返" + item.getRebate() + "元");
        }
        // Copies the bare outOrderPid, without the 订单号: prefix shown on screen, to the clipboard
        // as plain text, then confirms with a toast.
        holder.itemOrderCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("q_sugar|orderCode", item.getOutOrderPid());
                cmb.setPrimaryClip(clip);
                T.showShort(context, "复制订单号成功");

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-fans orders from taobao, pdd, vip or jd open the detail page, passing
                // itemId and fromApp as the product id and source. Orders from mt or any other
                // source, and every fans order, get the same refusal toast.
                if (!item.getIsFansOrder()) {
                    switch (item.getFromApp()) {
                        case "taobao":
                        case "pdd":
                        case "vip":
                        case "jd":
                            ARouter.getInstance().build("/app/ProductDetailActivity")
                                    .withString("productItemId", item.getItemId())
                                    .withString("productSource", item.getFromApp())
                                    .navigation();
                            break;
                        default:
                            T.showShort(context, "抱歉，该订单不支持跳转商品详情");
                            break;
                    }
                } else {
                    T.showShort(context, "抱歉，该订单不支持跳转商品详情");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that binding does no
     * lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public ImageView itemOrderSource;
        public TextView itemOrderTime;
        public TextView itemOrderCompare;
        public TextView itemOrderPenalty;
        public TextView itemOrderRefund;
        public TextView itemOrderStatus;
        public RoundImageView itemOrderImage;
        public TextView itemOrderProductTitle;
        public TextView itemOrderCode;
        public TextView itemOrderType;
        public TextView itemOrderPrice;
        public RoundTextView itemOrderRebate;
        public LinearLayout itemOrderBottomLine;
        public TextView itemOrderFailure;
        public RoundTextView itemOrderCopyBtn;
        public TextView orderSettlementTime;
        public LinearLayout orderSettlementTimeBox;
        public TextView orderTimeTitle;
        public RoundLinearLayout orderItem;


        public MyHolder(@NonNull View view) {
            super(view);
            itemOrderSource = (ImageView) view.findViewById(R.id.itemOrderSource);
            itemOrderTime = (TextView) view.findViewById(R.id.itemOrderTime);
            itemOrderCompare = (TextView) view.findViewById(R.id.itemOrderCompare);
            itemOrderPenalty = (TextView) view.findViewById(R.id.itemOrderPenalty);
            itemOrderRefund = (TextView) view.findViewById(R.id.itemOrderRefund);
            itemOrderStatus = (TextView) view.findViewById(R.id.itemOrderStatus);
            itemOrderImage = (RoundImageView) view.findViewById(R.id.itemOrderImage);
            itemOrderProductTitle = (TextView) view.findViewById(R.id.itemOrderProductTitle);
            itemOrderCode = (TextView) view.findViewById(R.id.itemOrderCode);
            itemOrderType = (TextView) view.findViewById(R.id.itemOrderType);
            itemOrderPrice = (TextView) view.findViewById(R.id.itemOrderPrice);
            itemOrderRebate = (RoundTextView) view.findViewById(R.id.itemOrderRebate);
            itemOrderBottomLine = (LinearLayout) view.findViewById(R.id.itemOrderBottomLine);
            itemOrderFailure = (TextView) view.findViewById(R.id.itemOrderFailure);
            itemOrderCopyBtn = (RoundTextView) view.findViewById(R.id.itemOrderCopyBtn);
            orderSettlementTime = (TextView) view.findViewById(R.id.orderSettlementTime);
            orderSettlementTimeBox = (LinearLayout) view.findViewById(R.id.orderSettlementTimeBox);
            orderTimeTitle = (TextView) view.findViewById(R.id.orderTimeTitle);
            // Saves the layout's original title so the arrived and settled cases can put it back
            // after a confirmed order has set 确认收获日:. Without it, those rows would keep the
            // confirm title when recycled.
            orderTimeTitle.setTag(orderTimeTitle.getText());


        }
    }
}
