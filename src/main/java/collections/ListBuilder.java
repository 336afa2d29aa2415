/*
 * Accumulates tags in order, then copies them into a TagList sized to the count at build time.
 */
package collections;

import analytics.TagList;

import java.util.ArrayList;
import java.util.List;

/** Collects language tags into an immutable TagList. */
public class ListBuilder {
    private final List<String> tags = new ArrayList<>();

    /**
     * Returns this so that calls can be chained.
     */
    public ListBuilder add(String tag) {
        tags.add(tag);
        return this;
    }

    public TagList build() {
        return new TagList(tags.size(), tags.toArray());
    }
}
