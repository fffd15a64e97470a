/*
 * A dialog that previews one product as a rounded picture and a title, then opens the detail
 * screen for one of four sources when the detail button is tapped. The "type" argument picks the
 * source: "tb", "pdd", "jd" or "vip". Each public static show method packs pic, title, type and
 * source-specific data into an arguments bundle. The private show method creates the fragment and
 * displays it under the tag "goods detail". onCreateView reads those same keys back, so keys must
 * stay identical in the show methods and in the click handler.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.jd.JdDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipDetailsActivity;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.fennonia.sugarmall.model.bean.VIPBean;

import jd.union.open.goods.query.response.GoodsResp;

import org.jetbrains.annotations.NotNull;

public class GoodsDetailDialogFragment extends DialogFragment {

    private ImageView pic;
    private TextView textView;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ac_dialog, null);
        Bundle arguments = getArguments();
        // Without arguments, the dialog dismisses itself and returns the bare layout with no
        // image, title or listeners set.
        if (arguments == null) {
            dismissAllowingStateLoss();
            return view;
        }
        // Falls back to an empty string when no "pic" key is present.
        String url = arguments.getString("pic", "");
        pic = (ImageView) view.findViewById(R.id.img_pic);
        // The corner radius is given in pixels, so it looks larger or smaller depending on screen
        // density.
        RoundedCorners roundedCorners = new RoundedCorners(35);
        GlideApp.with(this).load(url).apply(new RequestOptions().transform(roundedCorners)).dontAnimate().into(pic);
        String title = arguments.getString("title", "");
        textView = (TextView) view.findViewById(R.id.txt_title);
        textView.setText(title);

        // May be null; then no branch below matches, and tapping detail only dismisses the dialog.
        String type = arguments.getString("type");
        view.findViewById(R.id.detail).setOnClickListener(v -> {
            // Calling equals on the literal tolerates a null type without throwing.
            if ("tb".equals(type)) {
                Intent intent = new Intent(getActivity(), PromotionDetailsActivity.class);
                Bundle data = new Bundle();
                // The "tb" branch passes flat string extras, re-keying the stored "url" as "tkl"
                // alongside num_iid and commission.
                data.putString("tkl", arguments.getString("url"));
                data.putString("num_iid", arguments.getString("num_iid"));
                data.putString("commission", arguments.getString("commission"));
                intent.putExtras(data);
                startActivity(intent);
            } else if ("pdd".equals(type)) {
                Intent intent = new Intent(getActivity(), PddDetailsActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("goods", (PDDBean) arguments.getSerializable("goods"));
                // The pdd, jd and vip branches instead nest the serializable goods in a Bundle
                // placed under the extra "goods", so those screens must read a Bundle extra rather
                // than the object itself.
                intent.putExtra("goods", data);
                startActivity(intent);
            } else if ("jd".equals(type)) {
                Intent intent = new Intent(getActivity(), JdDetailsActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("goods", (GoodsResp) arguments.getSerializable("goods"));
                intent.putExtra("goods", data);
                startActivity(intent);
            } else if ("vip".equals(type)) {
                Intent intent = new Intent(getActivity(), VipDetailsActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("goods", (VIPBean) arguments.getSerializable("goods"));
                intent.putExtra("goods", data);
                startActivity(intent);
            }
            // Runs after every branch, including an unknown or missing type.
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.txt_close).setOnClickListener(v -> dismissAllowingStateLoss());

        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return view;
    }

    /**
     * Only this variant carries plain strings; the other three carry a serializable goods object.
     */
    public static void showTb(FragmentManager fragmentManager, String pic, String title, String url, String num_iid, String commission) {
        Bundle data = new Bundle();
        data.putString("pic", pic);
        data.putString("title", title);
        data.putString("type", "tb");
        data.putString("url", url);
        data.putString("num_iid", num_iid);
        data.putString("commission", commission);
        show(fragmentManager, data);
    }

    public static void showPdd(FragmentManager fragmentManager, String pic, String title, PDDBean goods) {
        Bundle data = new Bundle();
        data.putString("pic", pic);
        data.putString("title", title);
        data.putString("type", "pdd");
        data.putSerializable("goods", goods);
        show(fragmentManager, data);
    }

    public static void showVip(FragmentManager fragmentManager, String pic, String title, VIPBean goods) {
        Bundle data = new Bundle();
        data.putString("pic", pic);
        data.putString("title", title);
        data.putString("type", "vip");
        data.putSerializable("goods", goods);
        show(fragmentManager, data);
    }

    public static void showJd(FragmentManager fragmentManager, String pic, String title, GoodsResp goods) {
        Bundle data = new Bundle();
        data.putString("pic", pic);
        data.putString("title", title);
        data.putString("type", "jd");
        data.putSerializable("goods", goods);
        show(fragmentManager, data);
    }

    /**
     * Shared by all four show methods; the arguments are set before show so onCreateView can read
     * them.
     */
    private static void show(FragmentManager fragmentManager, Bundle data) {
        GoodsDetailDialogFragment f = new GoodsDetailDialogFragment();
        f.setArguments(data);
        f.show(fragmentManager, "goods detail");
    }
}
