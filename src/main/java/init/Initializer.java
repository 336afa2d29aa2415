package init;

import support.InitToken;

/** Loads once per process; INSTANCE tells that it has. */
public final class Initializer {
    /**
     * Static, so created once, when the class is first loaded in the process.
     */
    public static final InitToken INSTANCE = new InitToken();
}
