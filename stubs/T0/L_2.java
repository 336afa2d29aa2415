// Stand-in for the engine's process-text handler: hands a call to the handler in N, else answers the text actions the PackageManager lists.
package T0;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.HashMap;
import plugins.camerax.CallResult;
import plugins.camerax.CameraXHandler;

public class L_2 extends b1.F_2 {
    public Object N;

    public L_2(int kind, Object target) {
        super(kind, target);
    }

    @Override
    public void h(CameraXHandler call, CallResult result) {
        if (N != null) {
            ((g4.m_2) N).h(call, result);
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
