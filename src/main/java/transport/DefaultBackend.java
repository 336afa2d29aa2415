package transport;

import android.os.Build;

import backends.Backend;

import events.EventRecord;

import java.util.HashMap;
import java.util.Map;

/** The backend that adds device details to each event before it is stored. */
public class DefaultBackend implements Backend {
    public EventRecord decorate(EventRecord event) {
        // Copies the metadata, so the incoming event's map is left unchanged.
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        // Existing entries under these three keys are overwritten by the device values.
        return new EventRecord(event.payload, metadata);
    }
}
