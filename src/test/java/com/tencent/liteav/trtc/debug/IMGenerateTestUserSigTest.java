/*
 * Checks that genTestUserSig output, once the character swap is undone, Base64-decoded and
 * inflated, is JSON with the given version, identifier, app ID and expire. It also checks that its
 * TLS.sig equals an HMAC-SHA256 recomputed with the same key over the text rebuilt from those
 * fields and the token's own TLS.time. Robolectric supplies android.util.Base64 on the JVM.
 */
package com.tencent.liteav.trtc.debug;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IMGenerateTestUserSigTest {

    @Test
    public void signsTheTlsFieldsWithTheKey() throws Exception {
        String userSig = IMGenerateTestUserSig.genTestUserSig("alice", 1400000001, "secret", 604800);
        Inflater inflater = new Inflater();
        inflater.setInput(Base64.decode(userSig.replace('*', '+').replace('-', '/').replace('_', '='), Base64.DEFAULT));
        // inflate fills this 1024-byte buffer and returns how many bytes it wrote, which bounds
        // the decoded string.
        byte[] json = new byte[1024];
        JSONObject sig = JSON.parseObject(new String(json, 0, inflater.inflate(json), StandardCharsets.UTF_8));
        assertEquals(JSON.parse("['2.0','alice',1400000001,604800]"), JSON.parse(JSON.toJSONString(
                new Object[]{sig.get("TLS.ver"), sig.get("TLS.identifier"), sig.get("TLS.sdkappid"), sig.get("TLS.expire")})));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String content = "TLS.identifier:alice\nTLS.sdkappid:1400000001\nTLS.time:" + sig.get("TLS.time") + "\nTLS.expire:604800\n";
        assertEquals(Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), sig.get("TLS.sig"));
    }
}
