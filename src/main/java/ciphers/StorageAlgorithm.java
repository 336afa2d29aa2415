/*
 * Encrypts and decrypts stored strings with AES in GCM mode and keeps the IV inside the stored
 * value. encode writes Base64 of the IV followed by the ciphertext, and decode splits the two
 * apart again.
 */
package ciphers;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** How stored values are encrypted; its name is stored beside them. */
public enum StorageAlgorithm {
    AES_GCM;

    /**
     * decode takes the first 12 bytes as the IV, so both methods must use this same length.
     */
    private static final int IV_LENGTH = 12;
    /**
     * doFinal appends a 16-byte tag, so a 5-byte UTF-8 value becomes 21 encrypted bytes and 33
     * stored bytes.
     */
    private static final int TAG_BITS = 128;

    /** Gives Base64 of a random IV followed by the encrypted value. */
    public String encode(SecretKey key, String value) throws GeneralSecurityException {
        byte[] stored = new byte[IV_LENGTH];
        // Each value gets a fresh random IV, because GCM must never reuse an IV with the same key.
        new SecureRandom().nextBytes(stored);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, stored));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Grows the IV array, then copies the ciphertext in after its first 12 bytes.
        stored = Arrays.copyOf(stored, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, stored, IV_LENGTH, encrypted.length);
        return Base64.getEncoder().encodeToString(stored);
    }

    public String decode(SecretKey key, String encoded) throws GeneralSecurityException {
        byte[] stored = Base64.getDecoder().decode(encoded);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, stored, 0, IV_LENGTH));
        // doFinal verifies the tag and throws if the key is wrong or the data was altered or
        // truncated.
        return new String(cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
