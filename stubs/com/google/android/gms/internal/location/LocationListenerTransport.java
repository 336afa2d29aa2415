// Stand-in for Play services' location listener binder: the holder and its current wrapper.
package com.google.android.gms.internal.location;

import android.os.Binder;
import com.google.android.gms.common.api.internal.ListenerHolder;

public class LocationListenerTransport extends Binder {
    public final ListenerHolderSupplier holderSupplier;
    public ListenerHolder listenerHolder;

    public LocationListenerTransport(ListenerHolderSupplier holder) {
        this.holderSupplier = holder;
        listenerHolder = holder.getListenerHolder();
    }

    public void setListenerHolder(ListenerHolder wrapper) {
        this.listenerHolder = wrapper;
    }
}
