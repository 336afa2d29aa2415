package posting;

import app.sqlite.ResultWrapper;

/** Replies success(value) on the wrapper's result when it runs. */
public class PostTask implements Runnable {
    public final ResultWrapper wrapper;
    public final Object value;

    /** The selector and flag tell which poster built the task; every one replies the same way. */
    public PostTask(ResultWrapper wrapper, Object value, int selector, boolean unused) {
        this.wrapper = wrapper;
        this.value = value;
    }

    @Override
    public void run() {
        // Replies on whatever thread runs this task; selector and flag never change the reply.
        wrapper.result.success(value);
    }
}
