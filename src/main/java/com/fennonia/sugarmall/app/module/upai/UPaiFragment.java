/*
 * Shows a vertical image list with a header row carrying the user's nickname and a greeting, and
 * launches a WeChat mini program when an item is tapped. onCreateView wires the adapter to the
 * shared imgData list; lazyload then fills the nickname from UserModel and starts two HttpEngine
 * requests. Their callbacks update imgData or the shared headerBean and notify the adapter.
 * Nickname changes arrive as EventBus UserChangeEvent events while the view exists, because
 * registering and unregistering are tied to onCreateView and onDestroyView.
 */
package com.fennonia.sugarmall.app.module.upai;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.module.main.HomeImageAdapter;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.UPaiGreetingsBean;
import com.fennonia.sugarmall.model.bean.UPaiHeaderBean;
import com.fennonia.sugarmall.model.bean.UPaiHomeImgBean;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.model.bean.UserChangeEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UPaiFragment extends BaseLazyFragment {
    /**
     * Filled in place by LoadImagesCallback, which then notifies the adapter; the list object
     * itself is never replaced.
     */
    private final ArrayList<String> imgData = new ArrayList<>();
    private HomeImageAdapter adapter;
    /**
     * One bean is shared by the nickname and greeting paths, and each sets only its own field, so
     * a later update keeps the other's value.
     */
    private final UPaiHeaderBean headerBean = new UPaiHeaderBean();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_upai, container, false);
        RecyclerView imagesView = root.findViewById(R.id.upai_imgs);

        // getIdentifier returns 0 when the platform has no such dimension, in which case the list
        // gets no top padding.
        int resourceId = root.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int paddingTop = root.getResources().getDimensionPixelSize(resourceId);
            imagesView.setPadding(0, paddingTop, 0, 0);
        }
        adapter = new HomeImageAdapter();
        adapter.setClickListener(new ItemClickListener());
        adapter.setData(imgData);
        imagesView.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        imagesView.setLayoutManager(layout);

        // Must come after the adapter is created, because loadUserNickname writes the header into
        // it straight away.
        lazyload();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a launch request and hands it to the app-wide WeChat API held by SdkHandler; the
     * outcome is not checked here.
     */
    private void toWeChatMiniApp() {
        IWXAPI miniApi = SdkHandler.Companion.getWxapi();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.miniprogramType = 0;
        miniApi.sendReq(req);
    }

    /**
     * Logs the extMsg carried by a mini program launch response and ignores responses of any other
     * type.
     */
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        // 19: launch mini program response
        if (type == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;
            Log.e("testing", "open mini program result:" + extraData);
        }
    }

    @Override
    protected void lazyload() {
        loadUserNickname();
        HttpEngine.getAppHomeImages(new LoadImagesCallback());
        HttpEngine.getHomeGreetings(new GetGreetingsCallback());
    }

    /**
     * Prefers the stored user's name and falls back to the hello string when the name is empty.
     * With no user, the bean is not overwritten, so an earlier nickname stays. Afterwards it
     * refreshes position 0.
     */
    private void loadUserNickname() {
        UserBean userBean = UserModel.Ins().getUserBean();
        if (userBean != null) {
            headerBean.setNickname(userBean.getName());
        }
        if (TextUtils.isEmpty(headerBean.getNickname())) {
            headerBean.setNickname(getString(R.string.hello));
        }
        adapter.setHeaderBean(headerBean);
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoUpdate(UserChangeEvent event) {
        loadUserNickname();
    }

    private class GetGreetingsCallback extends DefaultObserver<UPaiGreetingsBean> {
        @Override
        public void onNext(@NonNull UPaiGreetingsBean bean) {
            try {
                // Uses only the first greeting. A non-200 code or an empty array leaves the
                // previous greeting, and any exception, such as a null data array, is caught and
                // printed.
                if (bean.code == 200 && bean.data.length > 0) {
                    headerBean.setGreeting(bean.data[0]);
                    adapter.setHeaderBean(headerBean);
                    adapter.notifyItemChanged(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            e.printStackTrace();
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            toWeChatMiniApp();
        }
    }

    private class LoadImagesCallback extends DefaultObserver<UPaiHomeImgBean> {
        @Override
        public void onNext(@NonNull UPaiHomeImgBean bean) {
            try{
                if (bean.code != 200) {
                    return;
                }
                imgData.clear();
                // module_content is a comma-separated list: "a.png,b.png" becomes two entries, and
                // because split drops trailing empty pieces, "a.png,b.png," also gives two.
                imgData.addAll(Arrays.asList(bean.data.module_content.split(",")));
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
