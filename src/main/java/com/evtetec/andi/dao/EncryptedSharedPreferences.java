/*
 * Wraps an Android SharedPreferences file so that string values, and optionally keys, are stored
 * as Base64 text of AES/CBC ciphertext. The constructor hashes the given secret with SHA-256 into
 * an AES key and sets up one encrypting and one decrypting Cipher with a fixed IV. It then opens
 * the underlying file. Every key lookup goes through toKey, which relies on encrypt giving the
 * same text for the same input, so a stored key can be found again. Only strings pass through
 * encrypt and decrypt; the other getters read raw stored values under the transformed key.
 */
package com.evtetec.andi.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evtetec.andi.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedSharedPreferences implements SharedPreferences {
    private static final String KEY_TRANSFORMATION = "AES";
    private static final Charset CHARSET = Charset.forName("UTF-8");
    private SharedPreferences preferences;
    private static final String OUTRO = "no9uri3nountbirunbi4uhg5";
    /**
     * When true, keys are encrypted as well as values; the three-argument constructor sets it to
     * true.
     */
    private final boolean encryptKey;
    /**
     * Both ciphers are created once and reused; doFinal returns a Cipher to its initialised state,
     * so each convert call starts again with the same key and IV.
     */
    private final Cipher writer;
    private final Cipher reader;

    private static final String HASH_TRANSFORMATION = "SHA-256";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public EncryptedSharedPreferences(Context context, String preferenceName,
                                      String secureKey) throws Exception {
        this(context, preferenceName, secureKey, true);
    }

    public EncryptedSharedPreferences(Context context,
                                      String preferenceName, String secureKey,
                                      boolean encryptKey) throws Exception {

        // Cipher setup runs before the preferences are opened, so a failure throws before the file
        // is touched; the rethrown Exception keeps only the original message.
        try {
            writer = Cipher.getInstance(TRANSFORMATION);
            reader = Cipher.getInstance(TRANSFORMATION);

            this.encryptKey = encryptKey;
            Key secretKey = getKeySpec(secureKey);
            // parameterSpec reads the block size from writer, so it can only run after writer is
            // assigned.
            writer.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec());
            reader.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec());
        }catch(Exception e){
            Logger.loge("Exception when creating EncryptedSharedPreferences:"+e);
            throw new Exception(e.getMessage());
        }

        preferences = context.getSharedPreferences(preferenceName,
                Context.MODE_MULTI_PROCESS);
    }

    protected SecretKeySpec getKeySpec(String key)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = createKeyBytes(key);
        return new SecretKeySpec(keyBytes, KEY_TRANSFORMATION);
    }

    /**
     * SHA-256 always gives 32 bytes whatever the input length, so a 3-character secret and a
     * 100-character one both yield a valid AES-256 key.
     */
    protected byte[] createKeyBytes(String key)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(HASH_TRANSFORMATION);
        md.reset();
        byte[] keyBytes = md.digest(key.getBytes(CHARSET));
        return keyBytes;
    }

    /**
     * commit writes synchronously; its boolean result is ignored.
     */
    public void clear(){
        preferences.edit().clear().commit();
    }

    public String getString(String key, String defaultValue) {

        // contains transforms the key the same way as the read below, so both look up the same
        // entry; a missing key returns defaultValue unchanged, null included.
        if (contains(key)) {
            String encryptedValue = preferences.getString(toKey(key), "");
            // A stored value that is not Base64 ciphertext made with this key makes decrypt throw
            // rather than fall back to the default.
            defaultValue = decrypt(encryptedValue);
        }
        return defaultValue;
    }

    public void putString(String key, String value) {

        // A null value removes the entry, since encrypt cannot take null.
        if (value == null) {
            Editor editor = preferences.edit();
            editor.remove(toKey(key)).commit();
            return;
        } else {

            putValue(key, value);
        }
    }

    public void remove(String key) {
        Editor editor = preferences.edit();
        editor.remove(toKey(key)).commit();
    }

    private void putValue(String key, String value) {
        String encryptedValue = encrypt(value);
        Editor editor = preferences.edit();

        editor.putString(toKey(key), encryptedValue).commit();
    }

    private String toKey(String key) {

        // Encrypted keys are single-line Base64; for example, any key of up to 15 UTF-8 bytes pads
        // to one 16-byte block and becomes a 24-character string.
        return encryptKey ? encrypt(key) : key;
    }

    /**
     * Any cipher failure, such as bad padding when decrypting text made with another key, is
     * logged and turned into an unchecked IllegalStateException.
     */
    private static byte[] convert(Cipher cipher, byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            Logger.loge(e.getMessage());
            throw new IllegalStateException("Invalid state for the convert");
        }
    }

    private IvParameterSpec parameterSpec(){
        // AES has a 16-byte block, so the IV is the first 16 bytes of the string below, and the
        // same IV serves every encrypt and decrypt call.
        byte[] iv = new byte[writer.getBlockSize()];
        System.arraycopy("aslkdnvoeiuno9uri3nountbirunbi4uhg5".getBytes(),0, iv, 0, writer.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected String encrypt(String value) {
        String encryptedValueEncoded = Base64.encodeToString(convert(writer,
                        value.getBytes(CHARSET)), Base64.NO_WRAP);
        return encryptedValueEncoded;
    }

    protected String decrypt(String value) {
        byte[] encryptedValue = Base64.decode(value, Base64.NO_WRAP);
        byte[] decryptedValue = convert(reader, encryptedValue);

        return new String(decryptedValue, CHARSET);
    }

    /**
     * Returns the raw map: keys as transformed by toKey and string values still encrypted.
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(toKey(key), defValues);
    }

    /**
     * Non-string values are never encrypted by this class, so they are read as stored, only under
     * the transformed key.
     */
    public int getInt(String key, int defValue) {
        return preferences.getInt(toKey(key), defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(toKey(key), defValue);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(toKey(key), defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(toKey(key), defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(toKey(key));
    }

    @Deprecated
    public Editor edit() {
        return null;
    }

    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
}
