// Stand-in for the camera plug-in's pending result: keeps the value or the failure it is completed with.
package io.flutter.plugins.camerax;

public class Result {
    public boolean done;
    public Object value;
    public Throwable error;

    public void success(Object result) {
        value = result;
        done = true;
    }

    public void error(Throwable failure) {
        error = failure;
        done = true;
    }
}
