// Stand-in for the Flutter engine's standard method codec, on the standard message codec.
package io.flutter.plugin.common;

public class StandardMethodCodec extends StandardMessageCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
