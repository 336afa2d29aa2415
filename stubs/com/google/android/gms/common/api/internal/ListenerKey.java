// Stand-in for Play services' listener key: the listener and its type name.
package com.google.android.gms.common.api.internal;

public class ListenerKey {
    public final Object listener;
    public final String listenerType;

    public ListenerKey(Object listener, String name) {
        this.listener = listener;
        listenerType = name;
    }
}
