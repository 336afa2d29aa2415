package events;

/** Where events go: the name of the backend that sends them. */
public class EventContext {
    /**
     * Contexts compare by identity, so two with one name are distinct keys.
     */
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
