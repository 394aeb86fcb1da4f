/*
 * Computes the lowercase hex SHA-1 of several strings fed in order with no separator between them,
 * so ("ab", "c") and ("a", "bc") give the same hash.
 */
package com.melvodor.lobi.internal.api.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /** Hex SHA-1 of the values' UTF-8 bytes, in order. */
    public static String createHash(final String... values) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (final String value : values) {
                digest.update(value.getBytes(StandardCharsets.UTF_8));
            }
            final StringBuilder hex = new StringBuilder();
            for (final byte b : digest.digest()) {
                // %02x prints a byte as unsigned, so -1 gives "ff", and the 20 digest bytes give
                // 40 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }
}
