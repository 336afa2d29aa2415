// Stand-in for Play services' remote call: runs against a client and completes a task.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
