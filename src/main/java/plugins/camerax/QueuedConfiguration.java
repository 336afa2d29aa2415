package plugins.camerax;

/** A settings configuration waiting in the settings channel's queue, with its generation. */
public class QueuedConfiguration {
    /**
     * Fixed at creation; tells this queued configuration apart from the others.
     */
    public final int generation;

    public QueuedConfiguration(int generation) {
        this.generation = generation;
    }
}
