package securestorage;

import android.content.Context;
import android.content.SharedPreferences;

import ciphers.KeyAlgorithm;
import ciphers.StorageAlgorithm;

import config.AlgorithmConfig;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

/** Keeps string values in shared preferences, each encoded with the storage algorithm. */
public class SecureStorage {
    private static final String DEFAULT_NAME = "SecureStorage";
    /** The options of the current call. */
    public Map<String, Object> options = new HashMap<>();
    public final AlgorithmConfig cipherConfig = new AlgorithmConfig(KeyAlgorithm.AES, StorageAlgorithm.AES_GCM);
    public SharedPreferences preferences;
    public String preferencesName = DEFAULT_NAME;
    public String keyPrefix = DEFAULT_NAME;
    private final Context context;
    /** The key that the device key store keeps for these preferences. */
    private SecretKey key;

    public SecureStorage(Context context) {
        this.context = context;
    }

    /** Takes the key prefix, and the preferences name used when the storage first opens, from the options. */
    public void applyOptions() {
        // Read only when ensureInitialized first opens the preferences; later changes do not
        // reopen them.
        preferencesName = (String) options.getOrDefault("sharedPreferencesName", DEFAULT_NAME);
        // Unlike the name, the prefix applies to every later call.
        keyPrefix = (String) options.getOrDefault("preferencesKeyPrefix", DEFAULT_NAME);
    }

    public void ensureInitialized() throws GeneralSecurityException {
        // Opens once; the preferences and the key then stay for the life of this object.
        if (preferences == null) {
            preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            // The key belongs to the preferences name, so each name has its own key.
            key = DeviceKeyStore.keyFor(context, preferencesName, cipherConfig.keyAlgorithm);
        }
    }

    /** Encrypted shared preferences need a library this build lacks, so values are always encoded here. */
    public boolean usesEncryptedPreferences() {
        return false;
    }

    public void write(String storageKey, String value) throws Exception {
        ensureInitialized();
        // apply stores in the background, but a read right after already sees the new value.
        preferences.edit().putString(storageKey, cipherConfig.storageAlgorithm.encode(key, value)).apply();
    }

    public String decodeRawValue(String rawValue) throws GeneralSecurityException {
        // key is null until ensureInitialized has run, so call that first.
        return cipherConfig.storageAlgorithm.decode(key, rawValue);
    }

    /** The decoded values by the keys the calls gave; entries without the key prefix, such as the algorithm names, are left out. */
    public Map<String, String> readAll() throws Exception {
        ensureInitialized();
        // E.g. prefix "SecureStorage" keeps "SecureStorage_token" and returns it as "token".
        String prefix = keyPrefix + '_';
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                // Every prefixed value must be a string the algorithm can decode; one bad entry
                // fails the whole read.
                values.put(entry.getKey().substring(prefix.length()), decodeRawValue((String) entry.getValue()));
            }
        }
        return values;
    }
}
