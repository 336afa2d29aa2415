// Stand-in for Play services' status callback binder: completes a task when the service answers.
package com.google.android.gms.internal.location;

import android.os.Binder;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskStatusCallback extends Binder {
    public final Object listener;
    public final TaskCompletionSource completionSource;

    public TaskStatusCallback(Object listener, TaskCompletionSource completionSource) {
        this.listener = listener;
        this.completionSource = completionSource;
    }
}
