// Stand-in for Play services' listener holder: keeps the wrapper of one registered listener.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public class ListenerHolderSupplier {
    public final ListenerHolder listenerHolder;

    public ListenerHolderSupplier(ListenerHolder wrapper) {
        this.listenerHolder = wrapper;
    }

    public ListenerHolder getListenerHolder() {
        return listenerHolder;
    }
}
