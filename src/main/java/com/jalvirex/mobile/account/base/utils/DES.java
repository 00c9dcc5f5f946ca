/*
 * Encrypts a string with DES under the key held in the key field and returns the result as Base64
 * text.
 */
package com.jalvirex.mobile.account.base.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DES {
	private String key = "YOUR_DES_KEY_HERE";
	private BASE64Decoder decoder = new BASE64Decoder();
	private BASE64Encoder encoder = new BASE64Encoder();

    /**
     * The content is encoded with the platform default charset. The "DES" transformation leaves
     * mode and padding to the provider default, and DESKeySpec reads the first 8 key bytes. Any
     * exception returns null, as does null content.
     */
    public final String encrypt(final String content){
        String encrypted  = null;
        try{
            byte[] dataSource = content.getBytes();

            byte[] keySource = this.key.getBytes();

            SecureRandom random = new SecureRandom();

            DESKeySpec desKey = new DESKeySpec(keySource);

            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);

            byte []bytes = cipher.doFinal(dataSource);
            encrypted = encoder.encode(bytes);
        } catch (Exception e){

        }
        return encrypted;
    }

}
