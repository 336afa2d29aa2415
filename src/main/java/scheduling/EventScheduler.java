package scheduling;

import backends.Backend;

import java.util.Map;
import java.util.logging.Logger;

import persistence.EventStore;

/** Schedules events for the backends registered by name, storing them under its guard. */
public class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    /**
     * Backends are found by name in this map.
     */
    public final Map<String, Backend> backendRegistry;
    /**
     * The store that scheduled events go to; its monitor also runs critical sections.
     */
    public final EventStore guard;

    public EventScheduler(Map<String, Backend> backendRegistry, EventStore guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
