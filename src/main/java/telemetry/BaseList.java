package telemetry;

import java.util.AbstractList;
import java.util.Collections;

/** An immutable list of language tags, iterated with a ListCursor. */
public abstract class BaseList extends AbstractList<String> {
    /**
     * A cursor over an empty list, so hasNext on a fresh one is false.
     */
    public static final ListCursor EMPTY_CURSOR = new ListCursor(Collections.emptyList());

    @Override
    public ListCursor iterator() {
        // Each call gives a new cursor that starts at index 0.
        return new ListCursor(this);
    }
}
