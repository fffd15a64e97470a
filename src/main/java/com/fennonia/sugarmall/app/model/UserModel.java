/*
 * Runs the user account flow against the backend and stores its results in SPUtils keys that the
 * rest of the class reads back. The login paths are SMS code, mobile and password, wxLogin with an
 * auth code, and umLogin with a one-key token. Each stores the token and two completion flags,
 * then calls checkUserLoginStatus. That method checks protocol, token, mobile and invite code in a
 * fixed order and routes to the first missing step. When all steps are done it saves the profile,
 * binds the push account and opens a shared product or MainActivity. Every request goes through
 * RxTools.setSubscribe with a DefaultObserver and treats code 200 as success. The class also
 * handles collecting, logout, SMS, platform binding and clipboard link parsing, using the
 * activity, CheckResStatus and DialogLoading given at construction.
 */
package com.fennonia.sugarmall.app.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.android.arouter.launcher.ARouter;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;
import com.fennonia.sugarmall.EventBus.CheckUserPermission;
import com.fennonia.sugarmall.EventBus.IsAuthVersion;
import com.fennonia.sugarmall.EventBus.IsBindTb;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.pages.dialog.DialogLoading;
import com.fennonia.sugarmall.app.pages.dialog.DialogParseCodeCommonFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogParseCodeFailFragment;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.AccountLoginRequest;
import com.fennonia.sugarmall.https.RequestParams.AddCollectProductRequest;
import com.fennonia.sugarmall.https.RequestParams.BindTbRequest;
import com.fennonia.sugarmall.https.RequestParams.BindWxRequest;
import com.fennonia.sugarmall.https.RequestParams.CheckSmsCode;
import com.fennonia.sugarmall.https.RequestParams.CommonContentRequest;
import com.fennonia.sugarmall.https.RequestParams.CompleteUserInfoRequest;
import com.fennonia.sugarmall.https.RequestParams.InputInviter;
import com.fennonia.sugarmall.https.RequestParams.OneKeyLoginRequest;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.model.bean.CheckSmdCodeResponse;
import com.fennonia.sugarmall.model.bean.ParseCopyContentBean;
import com.fennonia.sugarmall.model.bean.ProductDetailBean;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.response.ParseCopyContentRes;
import com.fennonia.sugarmall.model.bean.response.UserBasicInfoResponse;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.model.impl.SugarUserModelImpl;
import com.fennonia.sugarmall.utils.BuglyUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户的处理
 */
public class UserModel {

    /**
     * Progress codes returned by getLoginStatus. The checks run protocol, then token, then mobile,
     * then invite code, so the first unmet step decides the code. For example, an accepted
     * protocol with an empty token gives NOT_LOGIN (1), whatever the two completion flags say.
     */
    public static int NOT_LOGIN = 1;
    public static int NOT_COMPLETE_MOBILE = 2;
    public static int NOT_COMPLETE_INVITE_CODE = 3;
    public static int ALL_COMPLETE = 4;
    /**
     * Value 0, and it is checked before everything else, so a false ACCESS_PROTOCOL flag hides
     * every other state, including a stored token.
     */
    public static int NOT_ACCESS_PROTOCOL = 0;


    /**
     * Host activity. It is finished after login, used to start MainActivity, handed to UmModel,
     * and cast to FragmentActivity in bindTbRid. It stays null when the no-arg constructor is
     * used.
     */
    private Activity activity;
    private CheckResStatus checkResStatus;
    private NavController navController;
    private NavHostFragment navigationHost;

    /**
     * 弹窗
     */
    private DialogLoading dialogLoading;

    /**
     * Leaves activity, checkResStatus and dialogLoading null. Only methods that touch none of
     * them, such as getLoginStatus, isCompleteInviteCode or bindTpnsToken, can run on an instance
     * built this way.
     */
    public UserModel() {
    }

    /**
     * CheckResStatus and DialogLoading are created once from the same activity and shared by the
     * request callbacks below.
     */
    public UserModel(Activity activity) {
        this.activity = activity;
        this.checkResStatus = new CheckResStatus(activity);
        this.dialogLoading = new DialogLoading(activity);
    }

    /**
     * 登录接口整合
     *
     * @param loginType
     * @param mobileValue
     * @param passwordValue
     * @param codeValue
     */
    public void CommonLogin(String loginType, String mobileValue, String passwordValue, String codeValue) {
        // Only "sms" and "account_pwd" are handled; any other value sends no request. A null
        // loginType throws NullPointerException, because a switch on a String dereferences it.
        switch (loginType) {
            case "sms":
                CheckSmsCode checkSmsCode = new CheckSmsCode(mobileValue, codeValue, "android");
                RxTools.setSubscribe(ApiManger.sugarApi().checkSmsCode(checkSmsCode), new com.fennonia.sugarmall.app.base.DefaultObserver<CheckSmdCodeResponse>() {
                    @Override
                    public void onNext(@NonNull CheckSmdCodeResponse checkSmdCodeResponse) {
                        // checkResponse runs before the code test, so the helper sees failed
                        // responses as well as successful ones.
                        checkResStatus.checkResponse(checkSmdCodeResponse);
                        if (checkSmdCodeResponse.code != 200) {
                            T.showShort(KernelContext.getApplicationContext(), checkSmdCodeResponse.msg);
                        } else {
                            // The token and both completion flags must be saved before
                            // checkUserLoginStatus, which reads them straight back from SPUtils.
                            // bindBugly only starts an async request and does not delay routing.
                            // finish() runs after navigation has been requested, so the login
                            // screen closes behind the next screen.
                            SPUtils.save("token", checkSmdCodeResponse.data.token);
                            SPUtils.save("is_complete_mobile", checkSmdCodeResponse.data.inputMobile);
                            SPUtils.save("is_complete_invite_code", checkSmdCodeResponse.data.inputInviter);
                            bindBugly();
                            checkUserLoginStatus();
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(@Nullable @NonNull Throwable t) {
                        // super.onError runs DefaultObserver's own error handling first; then the
                        // status helper processes the same throwable.
                        super.onError(t);
                        checkResStatus.checkError(t);
                    }
                });
                break;
            case "account_pwd":
                // The mobile/password branch mirrors the SMS branch: only the request and endpoint
                // differ, and the reply is the same CheckSmdCodeResponse, stored the same way.
                AccountLoginRequest accountMobilePasswordLoginRequest = new AccountLoginRequest(mobileValue, passwordValue);
                RxTools.setSubscribe(ApiManger.sugarApi().mobilePasswordLogin(accountMobilePasswordLoginRequest), new DefaultObserver<CheckSmdCodeResponse>() {
                    @Override
                    public void onNext(@NonNull CheckSmdCodeResponse checkSmdCodeResponse) {
                        checkResStatus.checkResponse(checkSmdCodeResponse);
                        if (checkSmdCodeResponse.code != 200) {
                            T.showShort(KernelContext.getApplicationContext(), checkSmdCodeResponse.msg);
                        } else {
                            SPUtils.save("token", checkSmdCodeResponse.data.token);
                            SPUtils.save("is_complete_mobile", checkSmdCodeResponse.data.inputMobile);
                            SPUtils.save("is_complete_invite_code", checkSmdCodeResponse.data.inputInviter);
                            bindBugly();
                            checkUserLoginStatus();
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(@Nullable @NonNull Throwable t) {
                        super.onError(t);
                        checkResStatus.checkError(t);
                    }
                });
                break;
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin(String authCode) {
        // Exchanges the auth code for a token. Success handling matches CommonLogin, but the
        // failure toast uses the activity's application context instead of KernelContext.
        BindWxRequest bindWxRequest = new BindWxRequest(authCode);
        RxTools.setSubscribe(ApiManger.sugarApi().wxLogin(bindWxRequest), new com.fennonia.sugarmall.app.base.DefaultObserver<CheckSmdCodeResponse>() {
            @Override
            public void onNext(@NonNull CheckSmdCodeResponse checkSmdCodeResponse) {
                checkResStatus.checkResponse(checkSmdCodeResponse);
                if (checkSmdCodeResponse.code != 200) {
                    T.showShort(activity.getApplicationContext(), checkSmdCodeResponse.msg);
                } else {
                    SPUtils.save("token", checkSmdCodeResponse.data.token);
                    SPUtils.save("is_complete_mobile", checkSmdCodeResponse.data.inputMobile);
                    SPUtils.save("is_complete_invite_code", checkSmdCodeResponse.data.inputInviter);
                    bindBugly();
                    checkUserLoginStatus();
                    activity.finish();
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable t) {
                super.onError(t);
                checkResStatus.checkError(t);
            }
        });
    }

    /**
     * bugly 绑定c端用户
     */
    private void bindBugly() {
        // Fetches basic user info and tags crash reports with the returned user id. A non-200
        // reply is ignored without a message, and request errors are sent to the crash reporter as
        // caught exceptions rather than shown.
        RxTools.setSubscribe(ApiManger.sugarApi().getUserBasicInfo(), new DefaultObserver<UserBasicInfoResponse>() {
            @Override
            public void onNext(@NonNull UserBasicInfoResponse userBasicInfoResponse) {
                if (userBasicInfoResponse.code != 200) {
                    return;
                }
                String userId = userBasicInfoResponse.data.getUserId();
                CrashReport.setUserId(KernelContext.getApplicationContext(), userId);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                CrashReport.postCatchedException(t);
            }
        });
    }


    /**
     * Asks the server whether an inviter is set. On 200 the flag becomes true; a non-200 reply
     * only shows the server message and leaves the flag as it was. A request error forces the flag
     * to false, so the next checkUserLoginStatus routes to the invite code step.
     */
    public void isCompleteInviteCode() {
        RxTools.setSubscribe(ApiManger.sugarApi().checkInviter(), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                } else {
                    SPUtils.save("is_complete_invite_code", true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SPUtils.save("is_complete_invite_code", false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * 友盟登录
     *
     * @param token
     */
    public void umLogin(String token) {
        // One-key token login with the "android" platform tag. It stores results like the other
        // login paths but does not finish the activity, so the calling screen stays under whatever
        // checkUserLoginStatus opens.
        OneKeyLoginRequest oneKeyLoginRequest = new OneKeyLoginRequest(token, "android");
        RxTools.setSubscribe(ApiManger.sugarApi().freeLogin(oneKeyLoginRequest), new DefaultObserver<CheckSmdCodeResponse>() {
            @Override
            public void onNext(@NonNull CheckSmdCodeResponse checkSmdCodeResponse) {
                checkResStatus.checkResponse(checkSmdCodeResponse);
                if (checkSmdCodeResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), checkSmdCodeResponse.msg);
                } else {
                    SPUtils.save("token", checkSmdCodeResponse.data.token);
                    SPUtils.save("is_complete_mobile", checkSmdCodeResponse.data.inputMobile);
                    SPUtils.save("is_complete_invite_code", checkSmdCodeResponse.data.inputInviter);
                    bindBugly();
                    checkUserLoginStatus();
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable t) {
                super.onError(t);
                checkResStatus.checkError(t);
            }

        });
    }


    //设置账号信息
    public void bindTpnsToken(String token, String userId) {
        //定义反馈回调函数
        XGIOperateCallback xgCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // Both push callbacks only log; a failed upsert is neither retried nor shown to
                // the user.
                Log.i("`````TPush1", "onSuccess, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("`````TPush2", "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };
        //设置账号信息，账号为用户 ID
        List<XGPushManager.AccountInfo> accountInfos = new ArrayList<XGPushManager.AccountInfo>();
        // Registers a single account entry: the user id, typed as AccountType.UNKNOWN.
        accountInfos.add(new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), userId));
        XGPushManager.upsertAccounts(KernelContext.context, accountInfos, xgCallback);
    }


    /**
     * 用户登录状态校验
     */
    public void checkUserLoginStatus() {

        // Missing keys default to false or "", so a fresh install always lands on the protocol
        // screen first.
        boolean accept_protocol = SPUtils.get("ACCESS_PROTOCOL", false);
        String token = SPUtils.get("token", "");
        boolean complete_mobile = SPUtils.get("is_complete_mobile", false);
        boolean complete_invite_code = SPUtils.get("is_complete_invite_code", false);
        // Posted on every call, before any branch is chosen, so subscribers are notified even when
        // the user is sent to the protocol or login screens.
        EventBus.getDefault().post(new CheckUserPermission());
        if (!accept_protocol) {
            System.out.println("`````checkUserLoginStatus---未同意协议");
            ARouter.getInstance().build("/app/ProtocolActivity").navigation();
        } else if (token.equals("")) {
            System.out.println("`````checkUserLoginStatus---未登录");
            // With no token, starts UmModel's one-key login on the same activity instead of
            // opening a login page directly.
            UmModel umModel = new UmModel(activity);
            umModel.umOneKeyLogin();
        } else if (!complete_mobile) {
            System.out.println("`````checkUserLoginStatus---未补全手机号");
            ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
        } else if (!complete_invite_code) {
            System.out.println("`````checkUserLoginStatus---未补全邀请码1");
            // If a parent invite code is already stored, it is submitted automatically through
            // UmModel. Only when that key is empty is the manual invite code screen opened.
            if (!SPUtils.get("parent_invite_code", "").equals("")) {
                UmModel umModel = new UmModel(activity);
                umModel.completeInviteCode(SPUtils.get("parent_invite_code", ""));
            } else {
                System.out.println("`````checkUserLoginStatus---未补全邀请码2");
                ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
            }
        } else {
            System.out.println("`````checkUserLoginStatus---所有项都已完成");

            // Completed branch. IsAuthVersion(true) is posted, the profile is fetched
            // asynchronously and the IMEI saved, then navigation happens at once without waiting
            // for the profile reply.
            EventBus.getDefault().post(new IsAuthVersion(true));
            // 登录之后的行为，保存用户信息，跳转页面
            saveUserInfo();
            CommonUtils.saveIMEI(KernelContext.getApplicationContext(),activity);
            // A pending share needs both share_item_id and share_source to be neither empty nor
            // the literal "false". For example, item "123" with source "false" falls through to
            // MainActivity.
            if (!SPUtils.get("share_item_id", "").equals("false") && !SPUtils.get("share_item_id", "").equals("")
                    && !SPUtils.get("share_source", "").equals("false") && !SPUtils.get("share_source", "").equals("")) {
                // The stored item id and source are passed as the productItemId and productSource
                // extras.
                ARouter.getInstance().build("/app/ProductDetailActivity").withString("productItemId", SPUtils.get("share_item_id", "")).withString("productSource", SPUtils.get("share_source", "")).navigation();
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 保存用户信息并绑定推送账号
     */
    private void saveUserInfo() {
        // On 200, hands the profile to SugarUserModelImpl for storage, then registers the push
        // account using the stored token and the returned user id. A non-200 reply only shows the
        // server message.
        RxTools.setSubscribe(ApiManger.sugarApi().getUserBasicInfo(), new com.fennonia.sugarmall.app.base.DefaultObserver<UserBasicInfoResponse>() {
            @Override
            public void onNext(@NonNull UserBasicInfoResponse userBasicInfoResponse) {
                checkResStatus.checkResponse(userBasicInfoResponse);
                if (userBasicInfoResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), userBasicInfoResponse.msg);
                } else {
                    UserBasicInfoBean data = userBasicInfoResponse.data;
                    SugarUserModelImpl sugarUserModelImpl = new SugarUserModelImpl();
                    sugarUserModelImpl.saveUserInfo(data);
                    bindTpnsToken(SPUtils.get("token", ""), data.getUserId());
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable t) {
                super.onError(t);
                checkResStatus.checkError(t);
            }
        });
    }

    /**
     * Applies the same check order as checkUserLoginStatus, but without navigation or events. For
     * example, token set, mobile true and invite false returns NOT_COMPLETE_INVITE_CODE (3).
     */
    public int getLoginStatus() {

        boolean accept_protocol = SPUtils.get("ACCESS_PROTOCOL", false);
        String token = SPUtils.get("token", "");
        boolean complete_mobile = SPUtils.get("is_complete_mobile", false);
        boolean complete_invite_code = SPUtils.get("is_complete_invite_code", false);
        if (!accept_protocol) {
            return NOT_ACCESS_PROTOCOL;
        } else if (token.equals("")) {
            return NOT_LOGIN;
        } else if (!complete_mobile) {
            return NOT_COMPLETE_MOBILE;
        } else if (!complete_invite_code) {
            return NOT_COMPLETE_INVITE_CODE;
        } else {
            return ALL_COMPLETE;
        }
    }

    /**
     * Gate for opening a product page: true once every login step is complete; otherwise the
     * login check starts at the first missing step and false is returned.
     */
    public boolean jumpPageInterceptor() {
        if (getLoginStatus() == ALL_COMPLETE) {
            return true;
        }
        // checkUserLoginStatus also navigates, so by the time false is returned a screen change
        // toward the missing step has already been started.
        checkUserLoginStatus();
        return false;
    }

    /**
     * 补全邀请码请求
     *
     * @param inviteCodeValue
     */
    public void completeInviteCode(String inviteCodeValue) {
        // On 200, marks the invite step done and reruns checkUserLoginStatus, which now passes
        // that step and reaches the completed branch if the earlier flags still hold. A non-200
        // reply shows the server message. A request error shows a fixed prompt asking for a
        // correct invite code.
        InputInviter inputInviter = new InputInviter(inviteCodeValue);
        RxTools.setSubscribe(ApiManger.sugarApi().inputInviter(inputInviter), new com.fennonia.sugarmall.app.base.DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                } else {
                    SPUtils.save("is_complete_invite_code", true);
                    checkUserLoginStatus();
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable t) {
                super.onError(t);
                T.showShort(KernelContext.getApplicationContext(), "请填写正确的邀请码");
                checkResStatus.checkError(t);
            }
        });
    }


    /**
     * 用户收藏或者取消收藏
     */
    public void collectRequest(ProductDetailBean productDetailBean, String method) {
        // The flag is "true" only when the source is "pdd" and a pdd compare price is present;
        // every other source sends "false". A null source throws at the String switch.
        String flag = "false";
        switch (productDetailBean.getSource()) {
            case "pdd":
                if (productDetailBean.getPddComparePrice() != null) {
                    flag = "true";
                }
                break;
        }

        AddCollectProductRequest addCollectProductRequest = new AddCollectProductRequest(productDetailBean.getItemId(), productDetailBean.getSource(), method, flag);
        RxTools.setSubscribe(ApiManger.sugarApi().addCollectProduct(addCollectProductRequest), new com.fennonia.sugarmall.app.base.DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                } else {
                    // Only "add" produces the saved message; any other method value is reported as
                    // a removal.
                    if (method.equals("add")) {
                        T.showShort(KernelContext.getApplicationContext(), "收藏成功");
                    } else {
                        T.showShort(KernelContext.getApplicationContext(), "取消收藏");
                    }
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable t) {
                super.onError(t);
                // Network errors show a fixed try-again-later toast before the status helper runs.
                T.showShort(KernelContext.getApplicationContext(), "网络异常，请稍后再试");
                checkResStatus.checkError(t);
            }

        });
    }

    /**
     * 用户退出登录
     */
    public void loginOut() {
        // On success only the token is deleted; the completion flags stay, and getLoginStatus then
        // returns NOT_LOGIN because the token check comes before them. All activities are finished
        // before MainActivity is opened, so nothing from the old session remains on the back
        // stack.
        RxTools.setSubscribe(ApiManger.sugarApi().logout(), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                } else {
                    SPUtils.del("token");
                    ActivityStack.finishAll();
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                checkResStatus.checkError(t);
            }
        });

    }


    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void sendSmd(String mobile) {
        // Sends the verification code. Success is silent; only a non-200 reply or an error
        // produces feedback.
        SendSms sendSms = new SendSms(mobile);
        RxTools.setSubscribe(ApiManger.sugarApi().sendSms(sendSms), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                checkResStatus.checkResponse(baseResponse);
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                checkResStatus.checkError(t);
            }

        });
    }

    /**
     * 用户打开 App
     */
    public void userOpenApp() {
        // Reports that the app was opened. Errors go only to DefaultObserver's handling, and a
        // non-200 reply shows the server message.
        RxTools.setSubscribe(ApiManger.sugarApi().openApp(), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

        });
    }

    /**
     * 上传用户信息
     *
     * @param key
     * @param value
     */
    public void uploadUserInfo(String key, String value) {
        CheckResStatus checkResStatus = new CheckResStatus(activity);
        // Only the platform tag, key and value are set; the other four request fields are passed
        // as null. Feedback appears only for a non-200 reply.
        CompleteUserInfoRequest completeUserInfoRequest = new CompleteUserInfoRequest(null, null, null, null, "android", key, value);
        RxTools.setSubscribe(ApiManger.sugarApi().completeUserInfo(completeUserInfoRequest), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.getApplicationContext(), baseResponse.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 淘宝商品的授权操作
     */
    public void tbAuthApply() {

        // On success, the first callback string is passed as the rid to bindTbRid. On error, the
        // second string is shown as a toast.
        TopAuth.showAuthDialog(activity, R.mipmap.icon_sugar, "Q糖", "YOUR_APP_KEY", new AuthCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                bindTbRid(s);
            }

            @Override
            public void onError(String s, String s1) {
                T.showShort(KernelContext.context, s1);
            }
        });
    }


    /**
     * 绑定淘宝
     *
     * @param rid
     */
    public void bindTbRid(String rid) {
        // On 200, stores is_bind_taobao, posts IsBindTb(true) and confirms. Otherwise the server
        // message is shown with a failure prefix and no flag is written.
        BindTbRequest bindTbRequest = new BindTbRequest(rid);
        RxTools.setSubscribe(ApiManger.sugarApi().bindTbRid(bindTbRequest), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                if (baseResponse.code != 200) {
                    T.showShort(KernelContext.context, "授权失败:" + baseResponse.msg);
                    return;
                }
                SPUtils.save("is_bind_taobao", true);
                EventBus.getDefault().post(new IsBindTb(true));
                T.showShort(KernelContext.context, "授权成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                BuglyUtils.uploadError(t.toString());
            }

            // onComplete also follows a non-200 reply, because onNext returning early does not end
            // the stream. After an error it never runs, since RxJava ends a stream with either
            // onError or onComplete.
            @Override
            public void onComplete() {
                super.onComplete();
                // A stored transform_link is parsed only while clipboard reading is allowed. The
                // cast requires the host activity to be a FragmentActivity; otherwise it throws
                // ClassCastException.
                if (!SPUtils.get("transform_link", "").equals("") && SPUtils.get("is_read_clipboard", false)) {
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    parseCopyContent(SPUtils.get("transform_link", ""), fragmentManager);
                }
            }
        });
    }

    /**
     * 解析淘口令
     * <p>
     * 说明：根据不同的情况显示不同的弹窗，具体如下
     * 1.当 detailData.getWithRebate() 为 True 时，会触发根据 intent 进行不同的提示：
     * 情况1：当 detailData.getCopyIntent().getGetProductRebate() 为 true 时，展示可获返利信息，会进一步判断接口返回的是否为有效商品
     * 情况2：当 detailData.getCopyIntent().getTransformUrl() 为 true 时，展示商品跳转
     * 情况3：其它情况展示解析失败，当 tkl 为""或者 url 是 “false”（不带返利的时候需要这样）
     *
     * @param tkl
     * @param fragmentManager
     */
    public void parseCopyContent(String tkl, FragmentManager fragmentManager) {
        // The loading dialog is dismissed once the parse has answered (onError or onComplete).
        dialogLoading.show();

        // The raw copied text goes to the server unchanged; the server decides what it contains.
        CommonContentRequest commonContentRequest = new CommonContentRequest();
        commonContentRequest.setContent(tkl);
        RxTools.setSubscribe(ApiManger.sugarApi().parseCopyContent(commonContentRequest), new com.fennonia.sugarmall.app.base.DefaultObserver<ParseCopyContentRes>() {
            @Override
            public void onNext(@NonNull ParseCopyContentRes detailData) {
                if (detailData.code == 200) {
                    ParseCopyContentBean.CopyIntent copyIntent = detailData.data.getCopyIntent();
                    ParseCopyContentBean data = detailData.data;
                    // The rebate path needs an intent that is not unknown and a withRebate of
                    // exactly true. The null check comes first because getWithRebate can return
                    // null, and unboxing null would throw.
                    if (!copyIntent.getUnKnown() && data.getWithRebate() != null && data.getWithRebate()) {
                        // isBindSource refreshes the stored binding flag asynchronously while the
                        // rebate dialog is shown immediately, so the dialog does not wait for that
                        // answer.
                        if (copyIntent.getGetProductRebate()) {
                            // 可获返利的情况
                            isBindSource(data);
                            DialogParseCodeCommonFragment dialogParseCodeCommonFragment = new DialogParseCodeCommonFragment(data);
                            dialogParseCodeCommonFragment.show(fragmentManager, "");
                        } else if (copyIntent.getTransformUrl()) {
                            // 直接转链，展示商品详情
                            DialogParseCodeFailFragment.showDialog(fragmentManager, tkl, null);
                        } else {
                            // 解析失败的情况
                            DialogParseCodeFailFragment.showDialog(fragmentManager, tkl, "false");
                        }
                    } else {
                        // 解析失败的情况
                        if (!copyIntent.getTransformUrl()) {
                            // The third argument selects the fail dialog's mode: "false" for a
                            // plain failure, null when a transform is possible. For example, an
                            // unknown intent with transformUrl true gets null.
                            DialogParseCodeFailFragment.showDialog(fragmentManager, tkl, "false");
                        } else {
                            DialogParseCodeFailFragment.showDialog(fragmentManager, tkl, null);
                        }
                    }
                } else {
                    // A non-200 reply takes the same null mode as the transform case.
                    DialogParseCodeFailFragment.showDialog(fragmentManager, tkl, null);
                }
            }

            @Override
            public void onError(@NonNull @org.jetbrains.annotations.Nullable Throwable e) {
                // Errors are only logged, and no dialog is shown. String.valueOf turns a null
                // message into the text "null" instead of failing.
                Log.e("`````解析淘口令失败", String.valueOf(e.getMessage()));
                dialogLoading.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismissed here and in onError, so the loading dialog closes on both ways the
                // stream can end.
                dialogLoading.dismiss();
            }
        });
    }

    /**
     * 是否绑定了某个平台的来源
     */
    private void isBindSource(ParseCopyContentBean data) {
        // Asks whether the user has bound the given source and updates the matching stored flag.
        String source = data.getSource();
        RxTools.setSubscribe(ApiManger.sugarApi().whetherBindingSource(source), new DefaultObserver<WhetherBindSourceResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull WhetherBindSourceResponse whetherBindSourceResponse) {
                // A fresh CheckResStatus is built for each reply and checks it before the code
                // test.
                CheckResStatus checkResStatus = new CheckResStatus(activity);
                checkResStatus.checkResponse(whetherBindSourceResponse);
                if (whetherBindSourceResponse.code != 200) {
                    return;
                }
                boolean result = whetherBindSourceResponse.data.getResult();
                if (result) {
                    // An "applying" value of "true" marks an authorization in progress, and only
                    // then is a toast shown.
                    if (SPUtils.get("applying", "").equals("true")) {
                        T.showShort(activity, "授权成功");
                    }
                    // Only "taobao" and "pdd" update stored flags; any other source leaves all
                    // flags unchanged.
                    switch (source) {
                        case "taobao":
                            SPUtils.save("is_bind_taobao", true);
                            break;
                        case "pdd":
                            SPUtils.save("is_bind_pdd", true);
                            break;
                        default:
                            break;
                    }
                } else {
                    // An unbound "taobao" result clears its flag silently, while an unbound "pdd"
                    // result also shows a failure toast if an authorization was in progress.
                    switch (source) {
                        case "taobao":
                            SPUtils.save("is_bind_taobao", false);
                            break;
                        case "pdd":
                            if (SPUtils.get("applying", "").equals("true")) {
                                T.showShort(activity, "授权失败");
                            }
                            SPUtils.save("is_bind_pdd", false);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error skips onComplete, so "applying" is not deleted on this path and stays
                // set for the next check.
                super.onError(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // Dismisses the shared loading dialog and removes the "applying" marker, so a
                // later check does not repeat the authorization toasts.
                dialogLoading.dismiss();
                SPUtils.del("applying");
            }
        });
    }

}
