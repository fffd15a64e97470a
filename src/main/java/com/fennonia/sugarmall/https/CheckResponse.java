/*
 * Routes two application codes to screens through ARouter paths: 1001 opens the invite-code page
 * and 1004 the SMS login page. 401 and any other code do nothing.
 */
package com.fennonia.sugarmall.https;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.base.BaseResponse;

import retrofit2.HttpException;

public class CheckResponse {
    /**
     * baseResponse must not be null, because its code field is read directly.
     */
    public static void checkResponse(BaseResponse baseResponse) {
        switch (baseResponse.code){
            case 401: //不做处理
                break;
            case 1001: //直接进入填写邀请码界面
                ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                break;
            case 1004: //进入短信登录界面
                ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                break;
        }
    }

    /**
     * Only HttpException is examined, switching on its HTTP status with the same cases as
     * checkResponse; any other Throwable passes without action.
     */
    public static void checkError(Context context, Throwable e) {
        if(e instanceof HttpException){
            switch (((HttpException) e).code()){
                case 401: //不做处理
                    break;
                case 1001: //直接进入填写邀请码界面
                    ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                    break;
                case 1004: //进入短信登录界面
                    ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                    break;
            }
        }
    }
}
