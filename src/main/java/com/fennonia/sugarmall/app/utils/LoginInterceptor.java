/*
 * ARouter interceptor that lets navigation to a fixed list of login, home, search and shop paths
 * through. For any other path, it checks the saved is_complete_invite_code flag. When that flag is
 * false (it defaults to true), it interrupts the navigation and opens the invite-code page
 * instead; CheckResStatus is what sets the flag false.
 */
package com.fennonia.sugarmall.app.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;

@Interceptor(name = "登陆检查拦截器", priority = 1)
public class LoginInterceptor implements IInterceptor {

    private Context context;

    private Postcard postcard;

    private InterceptorCallback interceptorCallback;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        ArrayList<String> list = new ArrayList<>();
        // The invite-code page must stay in this list. The redirect below navigates to it, and
        // without the exemption that navigation would itself be interrupted and redirected again.
        list.add("/app/CompleteInviteCodeActivity");

        list.add("/app/MobileSmsLoginActivity");
        list.add("/app/AccountAndPwdLogin");
        list.add("/app/MainActivity");
        list.add("/app/HomeFragment");
        list.add("/app/ActivityLoginContainer");

        list.add("/app/SearchActivity");
        list.add("/app/ProductListActivity");
        list.add("/app/ShopActivity");

        if (!list.contains(postcard.getPath())) {
            boolean is_complete_invite_code = SPUtils.get("is_complete_invite_code", true);

            if (!is_complete_invite_code) {
                callback.onInterrupt(null);
                ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
            } else {
                System.out.println("````process---");
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
