// Stand-in for Play services' listener wrapper: keeps the listener's key.
package com.google.android.gms.common.api.internal;


public class ListenerHolder {
    public final ListenerKey listenerKey;

    public ListenerHolder(ListenerKey key) {
        listenerKey = key;
    }
}
