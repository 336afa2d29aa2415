package plugins.camerax;

/** A settings configuration waiting in the settings channel's queue; a is its generation. */
public class QueuedConfiguration {
    public final int a;

    public QueuedConfiguration(int generation) {
        a = generation;
    }
}
