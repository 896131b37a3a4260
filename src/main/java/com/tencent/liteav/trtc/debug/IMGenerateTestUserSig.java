/*
 * Builds a signed, compressed login token from a user ID, app ID, key and lifetime. The key signs,
 * with HMAC-SHA256, a newline-joined text of the identifier, app ID, current time and expire. That
 * signature and the same fields go into a JSON object, whose text is deflated and Base64-encoded.
 * Three characters are then swapped so the result holds no '+', '/' or '='.
 */
package com.tencent.liteav.trtc.debug;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes a TLS 2.0 UserSig locally from the app's secret key, for testing without a signing server.
 */
public class IMGenerateTestUserSig {

    /** Returns the UserSig, or "" when it cannot be made (an empty key), so that login is refused. */
    public static String genTestUserSig(String userId, int sdkAppId, String key, int expire) {
        try {
            // Whole seconds: the same value goes into the signed text and the TLS.time field, so
            // the text can be rebuilt from the JSON, as the test does.
            long now = System.currentTimeMillis() / 1000;
            String content = "TLS.identifier:" + userId + "\nTLS.sdkappid:" + sdkAppId
                    + "\nTLS.time:" + now + "\nTLS.expire:" + expire + "\n";
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            JSONObject sig = new JSONObject();
            sig.put("TLS.ver", "2.0");
            sig.put("TLS.identifier", userId);
            sig.put("TLS.sdkappid", sdkAppId);
            sig.put("TLS.expire", expire);
            sig.put("TLS.time", now);
            sig.put("TLS.sig", Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
                deflater.write(sig.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            // Maps '+', '/' and '=' to '*', '-' and '_'; the test reverses this before decoding.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (Exception e) {
            return "";
        }
    }
}
