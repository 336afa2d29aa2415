package persistence;

import events.EventContext;
import events.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the events waiting to be sent, per context; changes run in its critical section. */
public class EventStore {
    public final Map<EventContext, List<EventRecord>> events = new HashMap<>();

    /**
     * Same monitor as persist, so a section never interleaves with a store.
     */
    public synchronized void runCriticalSection(Runnable section) {
        section.run();
    }

    public synchronized void persist(EventContext context, EventRecord event) {
        // The first event for a context creates its list; contexts match by identity.
        events.computeIfAbsent(context, key -> new ArrayList<>()).add(event);
    }
}
