package analytics;

import telemetry.FixedList;

/** An immutable list of language tags. */
public class TagList extends FixedList {
    /**
     * The size is passed beside the array, as ListBuilder gives both.
     */
    public TagList(int size, Object[] tags) {
        super(size, tags);
    }
}
