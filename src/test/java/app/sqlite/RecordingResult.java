/*
 * Test double for CallResult that appends one text line per reply, so tests can compare the order
 * and content of replies as strings.
 */
package app.sqlite;

import java.util.ArrayList;
import java.util.List;

import plugins.camerax.CallResult;

/** Records each reply as a line of text. */
final class RecordingResult implements CallResult {
    final List<String> replies = new ArrayList<>();

    @Override
    public void success(Object result) {
        replies.add("success " + result);
    }

    @Override
    public void error(Object details, String code, String message) {
        // The line puts code and message before details, the reverse of the parameter order.
        replies.add("error " + code + " " + message + " " + details);
    }

    @Override
    public void notImplemented() {
        replies.add("notImplemented");
    }
}
