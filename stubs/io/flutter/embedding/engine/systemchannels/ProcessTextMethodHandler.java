// Stand-in for the engine's process-text handler: hands a call to its delegate when one is set, else answers the text actions the PackageManager lists.
package io.flutter.embedding.engine.systemchannels;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import io.flutter.plugin.common.MethodCallHandler;
import java.util.HashMap;
import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

public class ProcessTextMethodHandler extends RecordingMethodCallHandler {
    public Object delegate;

    public ProcessTextMethodHandler(int kind, Object target) {
        super(kind, target);
    }

    @Override
    public void onMethodCall(CameraXHandler call, CallResult result) {
        if (delegate != null) {
            ((MethodCallHandler) delegate).onMethodCall(call, result);
            return;
        }
        PackageManager packages = (PackageManager) ((CameraXHandler) target).primary;
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        HashMap<String, String> actions = new HashMap<>();
        for (ResolveInfo info : packages.queryIntentActivities(intent, 0)) {
            actions.put(info.activityInfo.name, info.loadLabel(packages).toString());
        }
        result.success(actions);
    }
}
