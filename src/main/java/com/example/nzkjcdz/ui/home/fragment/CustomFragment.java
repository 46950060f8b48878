/*
 * Screen for trying out encryption on typed text. initData creates a random 16-character AES key
 * and keeps it in the key field. The first button encrypts the first input with AES-CBC under that
 * key and shows the Base64 result. The second button decrypts the Base64 text in another input
 * with the same key, then prints the result alongside an RSA encryption of that input. The AES
 * helpers share one fixed IV and return null on any failure. The RSA helper encrypts in blocks of
 * at most 117 bytes with a public key built from an embedded Base64 string.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.home.util.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CustomFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.bt1)
    Button bt1;
    @BindView(R.id.bt2)
    Button bt2;


    private static String PRIVATE_KEY="YOUR_PRIVATE_KEY";

    private static String PUCLIC_KEY="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfRTdcPIH10gT9f31rQuIInLwe\r" +
            "7fl2dtEJ93gTmjE9c2H+kLVENWgECiJVQ5sonQNfwToMKdO0b3Olf4pgBKeLThra\r" +
            "z/L3nYJYlbqjHC3jTjUnZc0luumpXGsox62+PuSGBlfb8zJO6hix4GV/vhyQVCpG\r" +
            "9aYqgE7zyTRZYX9byQIDAQAB\r";

    private String resultText;
    private String reqText;
    /**
     * Set by initData and read by both button handlers, so initData must run before any click.
     * With a null key, encryptData and decryptData fail inside their try blocks and return null.
     * Each call to initData replaces the key, so earlier ciphertext can no longer be decrypted.
     */
    private String key;

    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";

    @Override
    protected void initData() {
        key=generateKey();
    }

    /**
     * Both buttons arrive here through the binding class. For bt1, a failed encryption returns
     * null, and setText(null) leaves the output field empty.
     */
    @OnClick({R.id.bt1, R.id.bt2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt1:
                resultText = encryptData(key, et1.getText().toString().trim());
                try {
                    et3.setText(resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // decryptData returns null on any failure, such as bad Base64 or text made under
            // another key, and that null is printed as "null". Exceptions thrown by
            // encryptPublicKey are caught and only printed.
            case R.id.bt2:
                reqText =  et4.getText().toString().trim();
                try {
                    String decrypted= decryptData(key, reqText);
                    System.out.println("aes解密后: "+decrypted+"RSA加密"+encryptPublicKey(reqText));
                    String text=encryptPublicKey(reqText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            default:
                break;
        }
    }

    /**
     * Largest plaintext slice passed to a single RSA doFinal call in encryptPublicKey.
     */
    private static final int MAX_ENCRYPT_BLOCK =117;
    private static final String KEY_ALGORITHM = "RSA";
    public static final String RSA = "RSA";
    /**
     * Both AES helpers use this as the CBC IV. Its 16 characters give the 16 bytes AES-CBC
     * requires.
     */
    private static final String IV_STRING = "16-Bytes--String";

    /**
     * The argument's bytes, in the platform default charset, are the plaintext. The hard-coded
     * Base64 string is decoded into an X.509 spec and turned into an RSA public key, and each
     * slice is encrypted with PKCS#1 padding. The result is all the ciphertext blocks joined and
     * Base64-encoded.
     */
    public static String encryptPublicKey(String privateKey) throws Exception {

        byte[] src =privateKey.getBytes();
        byte[] decoded =  Base64Utils.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtIyXZmw2JSmFPsa82DV1pJyEZlYdWZ6igknQsCeW14VBBHmvh1Au5wB0xOIhfmBApybn4XnoxaHFxpKdBOOndu4gffWI2InltdOq61k485dgtiNGQ5d6u/OVfuDp9w0crHgNZwGz0hT+liB7NTbpu5TFcjFkjA4zclkKwuiz32+B2Wjy101YVN39MJRve7j3sUWPvH1d+lIV45+uivfzSeKyG/oAObYRzzKW26MbJktiYkQ78Y3nIaOsNjhF/+AnHGUrIv79Rgx6IIb+YS3ALp6zXivzFZZGrTXmbgqsA1RwsqcLepWF9juLM16nBMe8q5sDIvewBe5XD3shpCIXTQIDAQAB");

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);

        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        PublicKey publicK = keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);

        // Worked example: a 300-byte input is cut at offsets 0, 117 and 234 into slices of 117,
        // 117 and 66 bytes, giving three ciphertext blocks appended in order. An empty input skips
        // the loop, so no RSA block is produced.
        int inputLen = src.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(src, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(src, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the block count instead of being incremented. Both
            // give the same value, because every slice except the last is exactly
            // MAX_ENCRYPT_BLOCK long.
            offSet = i * MAX_ENCRYPT_BLOCK;

        }
        byte[] encryptedData = out.toByteArray();
        out.close();

        String  b64env = Base64Utils.encode(encryptedData);
        return b64env;

    }





    /**
     * A random UUID without its hyphens is 32 hex digits. Keeping the first 16 gives 16 ASCII
     * characters, which getBytes turns into 16 bytes, so AES runs with a 128-bit key.
     */
    public  static String generateKey() {
        // 生成16位的AES密钥
        return UUID.randomUUID().toString().replace("-","").substring(0,16);
    }

    /**
     * Content is encoded as UTF-8, while the key and IV use the platform default charset, which
     * gives the same bytes for hex and ASCII text. PKCS5 padding rounds the output up to the next
     * multiple of 16: 5 bytes encrypt to 16, and exactly 16 bytes encrypt to 32, before Base64.
     * Any exception, including one from a null key or null content, is printed and turned into a
     * null result.
     */
    public static String encryptData(String key, String content) {
        try {

            byte[] contentBytes = content.getBytes("utf-8"); // 需要加密的内容
            byte[] keyBytes = key.getBytes(); // 自定义的加密密码
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES"); // 生成加密密钥
           byte[] iv = IV_STRING.getBytes();
            IvParameterSpec ivspec = new IvParameterSpec(iv);// 向量
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, keySpec,ivspec); // 初始化
            byte[] encryptBytes = cipher.doFinal(contentBytes);
            return Base64Utils.encode(encryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encryptData step by step: Base64 decode, then AES-CBC with the same key bytes and
     * fixed IV, padding removal, and reading the bytes back as UTF-8. It succeeds only for text
     * produced under the same key and IV, and any failure returns null.
     */
    public static String decryptData(String key, String content) {

        try {
            byte[] contentBytes = Base64Utils.decode(content);
            byte[] keyBytes = key.getBytes(); // 自定义的加密密码
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            byte[] iv = IV_STRING.getBytes();
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, keySpec,ivspec);
            byte[] encryptBytes = cipher.doFinal(contentBytes);
            return  new String(encryptBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Supplies the layout for this fragment's view. It must contain et1, et3, et4, bt1 and bt2,
     * because the binding class looks each of them up as required.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_custom;
    }



}
