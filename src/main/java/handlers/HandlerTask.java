package handlers;

import app.sqlite.ResultWrapper;
import callbacks.CallbackTask;

/** Tells the wrapper's result that the called method is not implemented. */
public class HandlerTask extends CallbackTask {
    public HandlerTask(int kind, ResultWrapper wrapper) {
        // Only the wrapper's result is kept; kind goes on to CallbackTask.
        super(kind, wrapper.result);
    }
}
