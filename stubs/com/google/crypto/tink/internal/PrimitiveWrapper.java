// Stand-in for Tink's primitive wrapper: wraps primitives of one input class.
package com.google.crypto.tink.internal;

public class PrimitiveWrapper {
    public final Class<?> primitiveClass;

    public PrimitiveWrapper(Class<?> input) {
        this.primitiveClass = input;
    }

    public Class<?> getPrimitiveClass() {
        return primitiveClass;
    }
}
