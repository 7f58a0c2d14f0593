/*
 * Derives a date-bound identifier as an HMAC-SHA256 of the given id joined with a date stamp, and
 * returns it in Base64. The key is the same date stamp reversed. The stamp is the two-digit month,
 * the year and a half-year interval, so the output for one id stays the same until one of these
 * changes. On a missing algorithm or a bad key it prints the stack trace and returns null.
 */
package com.evtetec.andi.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DisposableANDIGenerator {

    private static String TAG = "DisposableANDIGenerator";

    private static int dateRange = 180;

    public static String generateID(String andiUUID) {

        String response = null;

        String message = createDisposableID(andiUUID);
        String secret = createSalt();

        try {

            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key =  new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            String hash = Base64.encodeToString(sha256_HMAC.doFinal(message.getBytes()), 0);
            response = hash;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        return response;
    }

    private static String createDisposableID(String andiUUID) {
        return andiUUID + createDateStamp();
    }

    private static String createDateStamp() {
        Calendar rightNow = Calendar.getInstance();
        String month      = padValue(String.valueOf(rightNow.get(Calendar.MONTH) + 1)); // add +1 to make programmer months 1-12
        String year       = String.valueOf(rightNow.get(Calendar.YEAR));
        int    day_value  = rightNow.get(Calendar.DAY_OF_YEAR);
        // DAY_OF_YEAR starts at 1, so days 1 to 179 give interval 0 and day 180 onward gives 1.
        int    interval   = day_value/dateRange;
        String datestamp  = month+year+String.valueOf(interval);

        return datestamp;
    }

    /**
     * Keeps the month at two digits, so 3 becomes "03" while 11 is returned unchanged.
     */
    private static String padValue(String value) {
        if(value.length() == 1) {
            return "0" + value;
        }
        return value;
    }

    private static String createSalt() {

        String datestamp = createDateStamp();
        String secret = new StringBuilder(datestamp).reverse().toString();

        return secret;
    }
}
