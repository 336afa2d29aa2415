// Stand-in for Tink's primitive registry builder: constructors and wrappers collected so far.
package com.google.crypto.tink.internal;

import java.util.HashMap;

public class PrimitiveRegistryBuilder {
    public final HashMap<Object, Object> primitiveConstructorMap = new HashMap<>();
    public final HashMap<Object, Object> primitiveWrapperMap = new HashMap<>();
}
