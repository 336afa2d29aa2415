/*
 * Walks a list by position from 0, checking the list's current size on each hasNext and reading
 * each element through get.
 */
package telemetry;

import java.util.Iterator;
import java.util.List;

/** A read-only iterator over a list. */
public class ListCursor implements Iterator<String> {
    private final List<String> list;
    private int index;

    public ListCursor(List<String> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public String next() {
        return list.get(index++);
    }
}
