// Stand-in for AndroidX Lifecycle's LiveData: holds the observers that the values are published to.
package androidx.lifecycle;

import camerabase.StateObserver;
import java.util.ArrayList;
import java.util.List;

public class LiveData {
    public final List<StateObserver> observers = new ArrayList<>();

    public void observeForever(StateObserver observer) {
        // Adds duplicates; LiveData ignores an observer it already holds.
        observers.add(observer);
    }

    public void removeObserver(StateObserver observer) {
        observers.remove(observer);
    }
}
