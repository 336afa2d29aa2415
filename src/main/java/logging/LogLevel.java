package logging;

/** Log levels of the database plug-in: 0 none, 1 SQL, 2 verbose. */
public class LogLevel {
    public static final int VERBOSE = 2;

    public static boolean hasVerboseLevel(int level) {
        // Any level at or above 2 counts as verbose, so higher levels pass too.
        return level >= VERBOSE;
    }
}
