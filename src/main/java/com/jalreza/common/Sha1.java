/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and returns 40 lowercase hex characters.
 */
package com.jalreza.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1ハッシュ
 */
public final class Sha1 {
	private Sha1() {
	}

	/**
	 * @return 文字列のSHA-1（小文字16進数）
	 */
	public static String generate(String text) throws NoSuchAlgorithmException {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
			// Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
			// "ff".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
