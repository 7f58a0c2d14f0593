/*
 * Produces hex-encoded SHA-256 digests and XOR-decodes byte arrays with a key derived from one.
 * valueFrom256XORString stretches or cuts the key's digest to byteCount hex characters, then XORs
 * each input byte with the matching character, giving one char per byte. Encoding or algorithm
 * failures print a stack trace and return null.
 */
package com.evtetec.starwarshub_goo.feeds;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ServerUtilities {
    public static String sha256StringFromString(String input) {
            MessageDigest sha256;
            try {
                sha256 = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }

            sha256.reset();

            byte[] result = new byte[0];
            try {
                result = sha256.digest(input.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }

            return bin2hex(result);

    }

    public static String sha256StringFromString(String input, int maxSize) {
        if (input == null)
            return null;
        String digest = sha256StringFromString(input);

        if (digest == null)
            return null;

        // Example: a 64-character digest with maxSize 10 keeps its first 10 characters. With
        // maxSize 100, it is doubled to 128 and then cut to 100.
        if (digest.length() > maxSize) {
            digest = digest.substring(0, maxSize);
        } else if (!digest.isEmpty()) {
            while (digest.length() < maxSize) {
                digest = digest + digest;
            }
            digest = digest.substring(0, maxSize);
        }

        return digest;
    }

    public static String valueFrom256XORString(byte[] loweredBytes, int byteCount, Class className) {
        String fullName = className.getName();
        // Uses the simple class name: "a.b.Foo" gives "Foo". A name without a dot gives
        // lastIndexOf -1 plus 1, which is 0, so the whole name is kept.
        String key = fullName.substring(fullName.lastIndexOf('.') + 1);
        return valueFrom256XORString(loweredBytes, byteCount, key);
    }

    public static String valueFrom256XORString(byte[] targetBytes, int byteCount, String key) {

        String keyDigest = sha256StringFromString(key, byteCount);

        try {
            // Hex digits are ASCII, so keyBytes has exactly byteCount bytes, and targetBytes must
            // have at least that many.
            byte[] keyBytes = keyDigest.getBytes("UTF-8");

            StringBuilder value = new StringBuilder();
            for (int i = 0; i < byteCount; i++) {
                // Both bytes are widened to int with sign extension first, so a negative target
                // byte produces a char above 0xFF00 rather than a value in 0–255.
                value.append((char) (targetBytes[i] ^ keyBytes[i]));
            }
            return value.toString();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

    }

    static String bin2hex(byte[] data) {
        // BigInteger with signum 1 treats the bytes as unsigned, and the width of twice the length
        // keeps leading zeros: {0x00, 0x0a} gives "000a".
        return String.format("%0" + (data.length*2) + "x", new BigInteger(1, data));
    }
}
