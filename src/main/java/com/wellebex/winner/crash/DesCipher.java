/*
 * Encrypts and decrypts byte arrays with Triple DES, using the provider's default mode and
 * padding. The key is built from the bytes of a raw resource, loaded once when the class is first
 * used. Both methods return null instead of throwing on any failure.
 */
package com.wellebex.winner.crash;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {
	/**
	 * Set once by the static block; it stays null if the resource cannot be read, in which case
	 * cipher init fails and both methods return null.
	 */
	private static SecretKey secretKey;
	static {
		InputStream is = null;
		try {
			is = WinnerApplication.getInstance().getResources().openRawResource(R.raw.security);
			byte[] key = new byte[is.available()];
			is.read(key);

			secretKey = new SecretKeySpec(key, "DESede");
		} catch (IOException e) {
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static byte[] encrypt(byte[] input) {
		try {
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			return cipher.doFinal(input);
		} catch (NoSuchAlgorithmException e) {
		} catch (NoSuchPaddingException e) {
		} catch (Exception e) {
		}

		return null;
	}

	public static byte[] decrypt(byte[] input) {
		try {
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return cipher.doFinal(input);
		} catch (NoSuchAlgorithmException e) {
		} catch (NoSuchPaddingException e) {
		} catch (Exception e) {
		}

		return null;
	}
}
