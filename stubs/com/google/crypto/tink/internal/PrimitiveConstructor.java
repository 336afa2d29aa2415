// Stand-in for Tink's primitive constructor: builds primitives from keys of one class.
package com.google.crypto.tink.internal;

public class PrimitiveConstructor {
    public final Class<?> keyClass;

    public PrimitiveConstructor(Class<?> keyClass) {
        this.keyClass = keyClass;
    }
}
