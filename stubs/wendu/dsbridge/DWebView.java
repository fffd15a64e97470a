/*
 * Stand-in for DSBridge's web view (wendu.dsbridge, not served): a WebView whose page calls the
 * methods of the objects added with addJavascriptObject through the interface "_dsbridge", as
 * DSBridge's script does: call("namespace.method", "{\"data\": arg, \"_dscbstub\": callback}")
 * runs the @JavascriptInterface method of that name (method(Object) synchronously, its result
 * answered as {"code": 0, "data": result}; method(Object, CompletionHandler) asynchronously, the
 * value handed to complete() passed to the page's callback function). An unknown method answers
 * {"code": -1}.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** The object's @JavascriptInterface methods become callable as "namespace.method" ("method" for null or ""). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        objects.remove(namespace == null ? "" : namespace);
    }

    /** What the page's script reaches as window._dsbridge. */
    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject answer = new JSONObject();
            try {
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                Object data = args.isNull("data") ? null : args.get("data");
                String callback = args.optString("_dscbstub", "");
                Method async = target == null ? null : find(target, name, Object.class, CompletionHandler.class);
                Method sync = target == null ? null : find(target, name, Object.class);
                if (async != null) {
                    async.invoke(target, data, new Completion(callback));
                    answer.put("code", 0);
                } else if (sync != null) {
                    Object result = sync.invoke(target, data);
                    answer.put("code", 0);
                    answer.put("data", result == null ? "" : result);
                } else {
                    answer.put("code", -1);
                }
            } catch (Exception failed) {
                try {
                    answer.put("code", -1);
                } catch (JSONException ignored) {
                    // a fixed key and number: can't fail
                }
            }
            return answer.toString();
        }
    }

    private static Method find(Object target, String name, Class<?>... parameters) {
        try {
            Method method = target.getClass().getMethod(name, parameters);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException none) {
            return null;
        }
    }

    /** Hands an async method's value to the page's callback function, on the main thread. */
    private class Completion implements CompletionHandler<Object> {
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", 0);
                answer.put("data", retValue == null ? "" : retValue);
            } catch (JSONException ignored) {
                // fixed keys: can't fail
            }
            if (callback.isEmpty()) return;
            String script = "try{window." + callback + "(" + JSONObject.quote(answer.toString()) + ");delete window."
                    + callback + ";}catch(e){}";
            main.post(() -> evaluateJavascript(script, null));
        }

        @Override
        public void complete() {
            complete(null);
        }
    }
}
