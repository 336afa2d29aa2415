package telemetry;

import java.util.Objects;

/** An immutable list of the first size tags of an array. */
public class FixedList extends BaseList {
    /**
     * A shared list with size 0, so every get throws.
     */
    public static final FixedList EMPTY = new FixedList(0, new Object[0]);
    private final int size;
    private final Object[] tags;

    public FixedList(int size, Object[] tags) {
        this.size = size;
        this.tags = tags;
    }

    @Override
    public String get(int index) {
        // Any index at or past size throws, even when the array is longer; with size 2, index 2
        // fails.
        return (String) tags[Objects.checkIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }
}
