/*
 * A runnable that replays one error reply onto a ResultWrapper's result, so the reply can be
 * queued and run later.
 */
package dispatch;

import app.sqlite.ResultWrapper;

/** Replies error(details, code, message) on the wrapper's result when it runs. */
public class ErrorTask implements Runnable {
    public final ResultWrapper wrapper;
    public final String code;
    public final String message;
    public final Object details;

    public ErrorTask(ResultWrapper wrapper, String code, String message, Object details, int kind) {
        this.wrapper = wrapper;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public void run() {
        // The handler's error takes details first, then code and message. The kind given to the
        // constructor is not stored.
        wrapper.result.error(details, code, message);
    }
}
