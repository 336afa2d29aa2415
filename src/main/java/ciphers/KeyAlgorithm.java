package ciphers;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** How the storage key is made; its name is stored beside the values. */
public enum KeyAlgorithm {
    AES;

    public SecretKey generateKey() throws GeneralSecurityException {
        // name() is the JCA algorithm name, so renaming AES breaks both this lookup and the stored
        // name.
        KeyGenerator generator = KeyGenerator.getInstance(name());
        generator.init(256);
        return generator.generateKey();
    }
}
