package securestorage;

import java.util.Map;

import plugins.camerax.CameraXHandler;

/** Answers secure-storage method calls from its storage. */
public class SecureStorageHandler {
    public final SecureStorage storage;

    public SecureStorageHandler(SecureStorage storage) {
        this.storage = storage;
    }

    /** The storage key for the call's "key" argument: the key prefix, '_', then the key. */
    public static String getKeyFromCall(SecureStorageHandler handler, CameraXHandler call) {
        // call.secondary must be a Map; the prefix is the storage's current one, e.g.
        // "SecureStorage_token".
        return handler.storage.keyPrefix + '_' + ((Map<?, ?>) call.secondary).get("key");
    }
}
