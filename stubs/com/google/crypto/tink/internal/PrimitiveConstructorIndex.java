// Stand-in for Tink's primitive registry index: a key class paired with a primitive class.
package com.google.crypto.tink.internal;

public record PrimitiveConstructorIndex(Class<?> keyClass, Class<?> primitiveClass) {
}
