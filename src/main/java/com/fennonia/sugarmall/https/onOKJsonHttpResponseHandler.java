/*
 * Base for android-async-http callbacks that parse a text response with Gson into
 * ResponseWithData<T> and hand it to the abstract onSuccess. The target type comes either from a
 * TypeToken passed in, with StringSerializer registered, or from the subclass's type argument,
 * with a plain Gson. A parse failure is routed to onFailure instead, and response is overwritten
 * on each success.
 */
package com.fennonia.sugarmall.https;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.fennonia.sugarmall.base.ResponseWithData;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.ParameterizedType;

public abstract class onOKJsonHttpResponseHandler<T> extends TextHttpResponseHandler {
    private ResponseWithData<T> response;
    private Gson gson;
    private Class<T> aClass;
    private TypeToken<ResponseWithData<T>> fromJson;

    public onOKJsonHttpResponseHandler(TypeToken<ResponseWithData<T>> fromJson) {
        this.gson = new GsonBuilder().registerTypeAdapter(String.class, new StringSerializer()).create();

        this.fromJson = fromJson;
    }

    /**
     * Takes T from the type argument of the subclass, as in new onOKJsonHttpResponseHandler<Foo>() {...}.
     */
    @SuppressWarnings("unchecked")
    public onOKJsonHttpResponseHandler() {
        // Needs a direct subclass that fixes T, as the anonymous form does. A raw subclass has a
        // non-parameterized superclass, so the cast throws ClassCastException. Strings parsed here
        // skip StringSerializer.
        this.gson = new Gson();
        this.fromJson = (TypeToken<ResponseWithData<T>>) TypeToken.getParameterized(ResponseWithData.class,
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Only reachable when the first constructor was given null.
        if (fromJson == null) {
            throw new NullPointerException("你传的TypeToken<Response<T>>为空");
        }
        try {
            response = gson.fromJson(responseString, fromJson.getType());
        } catch (Exception e) {
            // Parse errors are reported as failures with the real status code.
            onFailure(statusCode, headers, responseString, e);
            e.printStackTrace();
            return;
        }
        onSuccess(statusCode, response);
    }

    abstract public void onSuccess(int statusCode, ResponseWithData<T> response);
}
