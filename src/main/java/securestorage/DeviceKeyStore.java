// Stand-in for the device key store: keeps one storage key for each preferences name, in its own private preferences.
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import ciphers.KeyAlgorithm;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys live in a preferences file separate from the values they protect.
 */
final class DeviceKeyStore {
    private static final String NAME = "SecureStorageKeyStore";

    /**
     * Returns the key stored under the preferences name. If there is none, it generates a key,
     * stores it and returns it, so later calls for the same name get the same key bytes.
     */
    static SecretKey keyFor(Context context, String preferencesName, KeyAlgorithm algorithm) throws GeneralSecurityException {
        SharedPreferences keys = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String stored = keys.getString(preferencesName, null);
        if (stored != null) {
            // NO_WRAP is used for both encoding and decoding, so the stored string has no line
            // breaks and decodes back to exactly the bytes that were written.
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), algorithm.name());
        }
        SecretKey key = algorithm.generateKey();
        // apply writes to disk asynchronously, but the in-memory preferences already hold the key.
        // A later call in the same process therefore reads it back instead of generating a new
        // one.
        keys.edit().putString(preferencesName, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }
}
