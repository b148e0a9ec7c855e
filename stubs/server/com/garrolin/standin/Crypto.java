// Part of the stand-in for the app's backend server (StandInServer): the protocol's signing and encryption as the server side sees it.
package com.garrolin.standin;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

/**
 * The app's wire crypto as the server side sees it (the README's section "The protocol's signing
 * and encryption"): HMAC-SHA256 in hex for Secret and the keys, AES-256-GCM in base64url for
 * DeviceID, the Basic credentials, AccessToken, new_pass and the encrypted UserID. The salt and
 * user-id key are the app's settings hmac_salt and user_id_key; a JVM property garrolin.hmac_salt /
 * garrolin.user_id_key overrides both sides alike.
 */
final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {
    }

    static String salt() {
        return System.getProperty("garrolin.hmac_salt", "8b09c29c401c451dada6a7527809450b");
    }

    static String userIdKey() {
        return System.getProperty("garrolin.user_id_key", "b0cf746ebcd6d535b1ccc4c83c86a1e7");
    }

    static String hmac(String message, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Key of the DeviceID header: HMAC(ua, salt). */
    static String deviceIdKey(String userAgent) {
        return hmac(userAgent, salt());
    }

    /** Key of the credentials, AccessToken and new_pass: HMAC(ua + ":" + androidId, salt). */
    static String credentialKey(String userAgent, String androidId) {
        return hmac(userAgent + ":" + androidId, salt());
    }

    static String encrypt(String plain, String key) {
        if (plain == null) return "";
        try {
            byte[] nonce = new byte[12];
            RANDOM.nextBytes(nonce);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, aesKey(key), new GCMParameterSpec(128, nonce));
            byte[] body = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(nonce, nonce.length + body.length);
            System.arraycopy(body, 0, out, nonce.length, body.length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not something encrypt made with this key. */
    static String decrypt(String cipherText, String key) {
        if (cipherText == null || key == null) return null;
        try {
            byte[] all = Base64.getUrlDecoder().decode(cipherText.trim());
            if (all.length < 12 + 16) return null;
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, aesKey(key), new GCMParameterSpec(128, all, 0, 12));
            return new String(c.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String encryptUserId(String userId) {
        return encrypt(userId, userIdKey());
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
