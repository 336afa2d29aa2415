// Stand-in for Play services' location result callback binder, tied to its listener.
package com.google.android.gms.internal.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderCallback extends TaskStatusCallback {
    public FusedLocationProviderCallback(TaskCompletionSource completionSource, LocationListenerTransport listener) {
        super(listener, completionSource);
    }
}
