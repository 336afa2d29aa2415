// Stand-in for AndroidX Lifecycle's LiveData: holds the observers that the values are published to.
package androidx.lifecycle;

import camerabase.StateObserver;
import java.util.ArrayList;
import java.util.List;

public class A_2 {
    public final List<StateObserver> observers = new ArrayList<>();

    public void e(StateObserver observer) {
        observers.add(observer);
    }

    public void i(StateObserver observer) {
        observers.remove(observer);
    }
}
