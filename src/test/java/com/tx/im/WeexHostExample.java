/*
 * Runs TXTencentIM inside a Robolectric test. The module gets a page instance built on the test
 * application. The file named by the calls system property is parsed, and each entry goes by
 * reflection to the public @JSMethod of that name on one shared module. Each call gets its own
 * printing callback, and the same callback prints any non-null return value.
 */
package com.tx.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.function.Consumer;

/**
 * The Weex host's part: makes TXTencentIM on a page and runs a JSON file of calls, [["method", {params}], ...],
 * printing "method -> json" for each callback invocation and return value.
 * mvn -q test -Dtest=WeexHostExample -Dcalls=example/calls.json
 */
@RunWith(RobolectricTestRunner.class)
public class WeexHostExample {

    static TXTencentIM newModule() {
        TXTencentIM module = new TXTencentIM();
        // This is set by hand because no engine attaches the module to a page, and the Robolectric
        // application supplies the Android context.
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        return module;
    }

    /**
     * Both callback methods go to the same sink, so a callback a method keeps for repeated events
     * prints the same way as a one-shot result.
     */
    static JSCallback callback(Consumer<Object> sink) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                sink.accept(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                sink.accept(data);
            }
        };
    }

    /** Calls the @JSMethod as Weex does: params (or {}) for a JSONObject, the callback for a JSCallback. */
    static Object invoke(TXTencentIM module, String name, JSONObject params, JSCallback callback) throws Exception {
        // getMethods lists only public methods, including inherited ones, in no fixed order, so
        // with overloads which one matches first is not fixed.
        for (Method method : TXTencentIM.class.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JSMethod.class)) {
                Object[] args = new Object[method.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    // Slots are filled by type alone: a JSCallback parameter gets the callback and
                    // every other parameter gets params, whatever its declared type.
                    args[i] = method.getParameterTypes()[i] == JSCallback.class ? callback : params;
                }
                return method.invoke(module, args);
            }
        }
        throw new IllegalArgumentException("no JS method " + name);
    }

    @Test
    public void run() throws Exception {
        TXTencentIM module = newModule();
        // If the calls property is unset, new File(null) throws NullPointerException, and the
        // bytes are decoded with the platform charset.
        JSONArray calls = JSON.parseArray(new String(java.nio.file.Files.readAllBytes(new File(System.getProperty("calls")).toPath())));
        for (int i = 0; i < calls.size(); i++) {
            JSONArray call = calls.getJSONArray(i);
            // Each call builds its own printer over that call, so a callback that fires later
            // still prints under the method that made it.
            JSCallback printer = callback(data -> System.out.println(call.getString(0) + " -> " + JSON.toJSONString(data)));
            // An entry with only a name, such as ["logout"], passes an empty JSONObject.
            Object returned = invoke(module, call.getString(0), call.size() > 1 ? call.getJSONObject(1) : new JSONObject(), printer);
            // Method.invoke returns null for a void method, so only methods that return a value
            // print this extra line.
            if (returned != null) {
                printer.invoke(returned);
            }
        }
    }
}
