// Stand-in for the HMS agent's billing signature helper (see HMSAgent). It signs for real: the
// object's non-empty fields but the sign, sorted by name as name=value joined by '&', with
// SHA256withRSA and Base64 keys (PKCS#8 private, X.509 public).
package com.huawei.android.hms.agent.pay;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.TreeMap;

public class PaySignUtil {

    /** Signs a PayReq or OrderRequest; null when the key is unusable. */
    public static String calculateSignString(Object request, String privateKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(signContent(request).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }

    /** Checks the sign of a PayResultInfo or OrderResult; false on any failure. */
    public static boolean checkSign(Object result, String publicKey) {
        try {
            Field signField = result.getClass().getField("sign");
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(signContent(result).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode((String) signField.get(result)));
        } catch (Exception e) {
            return false;
        }
    }

    private static String signContent(Object object) throws IllegalAccessException {
        TreeMap<String, String> fields = new TreeMap<String, String>();
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("sign")) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(object);
            if (value != null && !value.toString().isEmpty()) {
                fields.put(field.getName(), value.toString());
            }
        }
        StringBuilder content = new StringBuilder();
        for (String name : fields.keySet()) {
            content.append(content.length() == 0 ? "" : "&").append(name).append('=').append(fields.get(name));
        }
        return content.toString();
    }
}
