package dispatch;

import app.sqlite.ResultWrapper;
import posting.PostTask;

/** Replies success(value) on the wrapper's result when it runs. */
public class ValueTask extends PostTask {
    public ValueTask(ResultWrapper wrapper, int kind, Object value) {
        // PostTask takes the value before kind, unlike this constructor.
        super(wrapper, value, kind, false);
    }
}
