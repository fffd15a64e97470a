/*
 * Turns server status codes into login-flow navigation for the activity passed to the constructor.
 * 401 starts the Umeng one-key login through UmModel, 1001 opens the invite-code page and 1004
 * opens the SMS login page through ARouter; any other code does nothing. checkResponse reads the
 * code from a parsed BaseResponse, while checkError pulls it from the JSON error body of a
 * Retrofit HttpException. Inside ActivityLoginContainer, the 1001 and 1004 cases also save false
 * to the flags for those steps; LoginInterceptor reads is_complete_invite_code to hold back other
 * routes.
 */
package com.fennonia.sugarmall.app.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.model.UmModel;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.utils.SPUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class CheckResStatus extends AppCompatActivity {

    private NavHostFragment navigationHost;
    private NavController navController;
    private Activity activity;
    private UmModel umModel;

    /**
     * UmModel is built once from the same activity and reused for every 401.
     */
    public CheckResStatus(Activity activity) {
        this.activity = activity;
        umModel = new UmModel(activity);
    }
    /**
     * Api 状态码错误处理
     */
    public void checkResponse(BaseResponse response) {

        // Inside the login container the missing step is also recorded, as checkError does.
        if (activity.getClass().getSimpleName().equals("ActivityLoginContainer")) {
            switch (response.code) {
                case 401:
                    umModel.umOneKeyLogin();
                    break;
                case 1001:
                    SPUtils.save("is_complete_invite_code", false);
                    ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                    break;
                case 1004:
                    SPUtils.save("is_complete_mobile", false);
                    ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                    break;
            }
        } else {

            switch (response.code) {
                case 401:
                    umModel.umOneKeyLogin();
                    break;
                case 1001:
                    ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                    break;
                case 1004:
                    ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                    break;
            }

        }
    }

    /**
     * Api 状态码错误处理
     */
    public void checkError(Throwable e) {
        // Throwables that are not HTTP errors, such as I/O failures, cause no action here.
        if (e instanceof retrofit2.HttpException) {
            // getSimpleName matches whatever the package, as the check in checkResponse does.
            String className = activity.getClass().getSimpleName();
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                // string() consumes the error body, so it can be read only once. A null body,
                // non-JSON text or a missing "code" key throws, and the catch below ends the
                // method with no action.
                String error = responseBody.string();
                JSONObject resp = new JSONObject(error);
                int code = resp.getInt("code");
                if (className.equals("ActivityLoginContainer")) {
                    switch (code) {
                        case 401:
                            umModel.umOneKeyLogin();
                            break;
                        case 1001:
                            SPUtils.save("is_complete_invite_code", false);
                            ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                            break;
                        case 1004:
                            SPUtils.save("is_complete_mobile", false);
                            ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                            break;
                    }
                } else {
                    switch (code) {
                        case 401:
                            umModel.umOneKeyLogin();
                            break;
                        case 1001:
                            ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                            break;
                        case 1004:
                            ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                            break;
                    }
                }
            } catch (Exception err) {
            }
        }
    }

}
