// Stand-in for a camera plug-in callback that is handed one result.
package io.flutter.plugins.camerax;

public interface ResultCallback {
    void onResult(Object value);
}
