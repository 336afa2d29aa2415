package config;

import ciphers.KeyAlgorithm;
import ciphers.StorageAlgorithm;

/** The algorithms a secure storage uses for its key and its values. */
public class AlgorithmConfig {
    public final KeyAlgorithm keyAlgorithm;
    public final StorageAlgorithm storageAlgorithm;

    /**
     * The names of both algorithms are stored beside the data, so both must stay stable.
     */
    public AlgorithmConfig(KeyAlgorithm keyAlgorithm, StorageAlgorithm storageAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
        this.storageAlgorithm = storageAlgorithm;
    }
}
