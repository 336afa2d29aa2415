// Stand-in for Tink's chunked MAC primitive type.
package com.google.crypto.tink.mac;

public interface ChunkedMac {
}
