/*
 * Encrypts strings with DES or triple DES (DESede) using a key taken from a shared string, and
 * returns Base64 text. The constructor builds the key spec, key factory and cipher once. Each
 * encrypt call regenerates the secret key and reinitialises the one shared cipher, which is why
 * encrypt is synchronized.
 */
package tradeapp;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

public final class StringEncrypter {
	private KeySpec keySpec;
	private SecretKeyFactory keyFactory;
	private Cipher cipher;

	public StringEncrypter(String scheme , String presharedKey) {
		// Keys shorter than 24 characters after trimming are rejected for both schemes.
		if (presharedKey.trim().length() < 24) {
			throw new IllegalArgumentException("encryption key was less than 24 characters");
		}
		try {
			final byte[] keyAsBytes = presharedKey.getBytes("UTF8");
			if (scheme.equals("DESede")) {
				this.keySpec = new DESedeKeySpec(keyAsBytes);
			} else {
				if (!scheme.equals("DES")) {
					throw new IllegalArgumentException("Encryption scheme not supported: " + scheme);
				}
				this.keySpec = new DESKeySpec(keyAsBytes);
			}
			// The scheme name selects both the factory and the cipher, so it must match the key
			// spec chosen above.
			this.keyFactory = SecretKeyFactory.getInstance(scheme);
			this.cipher = Cipher.getInstance(scheme);
		} catch (Exception localException) {
		}
	}

	public final synchronized String encrypt(final String text) {
		if ((text == null) || (text.trim().length() == 0)) {
			throw new IllegalArgumentException("unencrypted string was null or empty");
		}
		try {
			final SecretKey key = this.keyFactory.generateSecret(this.keySpec);
			this.cipher.init(Cipher.ENCRYPT_MODE, key);
			final byte[] cleartext = text.getBytes("UTF8");
			final byte[] ciphertext = this.cipher.doFinal(cleartext);
			// Base64 turns the raw ciphertext bytes into printable text.
			return Base64.getEncoder().encodeToString(ciphertext);
		} catch (Exception localException) {
		}
		// Any failure during encryption yields an empty string rather than an exception.
		return "";
	}
}
