/*
 * Tests the app's Sugar API client under Robolectric against the backend that StandInTestSupport
 * provides. Each request goes through ApiManger.sugarApi() and fetch, and the answer is checked
 * against what the backend's store holds. setUp gets the backend and initialises SPUtils with the
 * Robolectric application before each test. The last test skips the network: it hands a raw JSON
 * body to a response handler that was built without a type token.
 */
package com.fennonia.sugarmall.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fennonia.sugarmall.StandInTestSupport;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.https.RequestParams.CheckSmsCode;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.model.bean.CheckSmdCodeResponse;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.standin.StandInBackend;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import cz.msebera.android.httpclient.Header;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SugarApiTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandInTestSupport.backend();
        SPUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Subscribes through RxTools with an observer that keeps only the value given to onNext, then
     * idles until that value is non-null. A request that never reaches onNext, or emits null,
     * leaves the method waiting in idleUntil.
     */
    private static <T> T fetch(Observable<T> request) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        RxTools.setSubscribe(request, new DefaultObserver<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        StandInTestSupport.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void smsLoginReachesTheBackendAndParsesItsAnswer() throws Exception {
        BaseResponse sent = fetch(ApiManger.sugarApi().sendSms(new SendSms("13800000001")));
        assertEquals(200, sent.code);

        // The store keeps the code it sent to each mobile, so the test reads that code back to log
        // in with the right one.
        String code = backend.store.smsCodes.get("13800000001");
        CheckSmdCodeResponse login = fetch(ApiManger.sugarApi().checkSmsCode(new CheckSmsCode("13800000001", code, "android")));
        assertEquals(200, login.code);
        assertEquals(backend.store.usersByMobile.get("13800000001").token, login.data.token);
        assertEquals(true, login.data.inputMobile);
    }

    @Test
    public void aWrongCodeComesBackAsAnErrorCode() throws Exception {
        fetch(ApiManger.sugarApi().sendSms(new SendSms("13800000002")));
        // "x" is not the code the store sent. The error still reaches onNext as a parsed body, so
        // fetch returns it instead of waiting.
        CheckSmdCodeResponse login = fetch(ApiManger.sugarApi().checkSmsCode(new CheckSmsCode("13800000002", "x", "android")));
        assertEquals(400, login.code);
        assertNotNull(login.msg);
        assertNull(login.data);
    }

    @Test
    public void aJsonHandlerMadeWithoutATypeTokenParsesTheAnswerAsItsTypeArgument() {
        AtomicReference<ResponseWithData<UserBasicInfoBean>> parsed = new AtomicReference<>();
        // The anonymous subclass fixes UserBasicInfoBean as the type argument. The test calls the
        // raw-body onSuccess by hand, and that call must parse the body and pass it on to the
        // two-argument onSuccess.
        new onOKJsonHttpResponseHandler<UserBasicInfoBean>() {
            @Override
            public void onSuccess(int statusCode, ResponseWithData<UserBasicInfoBean> response) {
                parsed.set(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        }.onSuccess(200, new Header[0], "{\"code\":200,\"msg\":\"success\",\"data\":{\"nickname\":\"糖糖\"}}");

        assertEquals(200, parsed.get().code);
        assertEquals("糖糖", parsed.get().data.getNickname());
    }
}
