/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding under a fixed IV, carrying
 * the ciphertext as Base64 through Base64Utils. Encryption takes its key from
 * WelcomeActivity.GetauthenticId(), while decryption takes the key as an argument, so both sides
 * must use the same key string. Any failure is caught and turned into a null result.
 */
package com.example.nzkjcdz.ui.home.util;

import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据的AES加解密(AES/CBC/PKCS5Padding, 向量 IV_STRING, 结果Base64),
 * 密钥是初始化接口下发的会话 authenticId(16位)
 */
public class AESUtil {

    private static final String IV_STRING = "16-Bytes--String";

    /**
     * 用当前会话的 authenticId 加密, 失败返回null
     */
    public static String keyEncryptData(String content) {
        try {
            byte[] contentBytes = content.getBytes("utf-8");
            // getBytes() uses the platform default charset here. The key must come out as 16, 24
            // or 32 bytes, or init throws and the method returns null; a null id also ends in
            // null.
            byte[] keyBytes = WelcomeActivity.GetauthenticId().getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivspec = new IvParameterSpec(IV_STRING.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivspec);
            return Base64Utils.encode(cipher.doFinal(contentBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用 key 解密Base64密文, 失败返回null
     */
    public static String keyDecryptData(String key, String content) {
        try {
            byte[] contentBytes = Base64Utils.decode(content);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(IV_STRING.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivspec);
            // A wrong key or damaged input usually fails as a padding error in doFinal, which is
            // caught and turned into null.
            return new String(cipher.doFinal(contentBytes), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
