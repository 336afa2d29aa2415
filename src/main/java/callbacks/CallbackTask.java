package callbacks;

import plugins.camerax.CallResult;

/** Tells the result that the called method is not implemented. */
public class CallbackTask implements Runnable {
    public final CallResult result;

    /**
     * kind is not used; every task replies notImplemented.
     */
    public CallbackTask(int kind, CallResult result) {
        this.result = result;
    }

    @Override
    public void run() {
        result.notImplemented();
    }
}
