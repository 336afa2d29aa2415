// Stand-in for Play services' remote call: runs against a client and completes a task.
package X1;

public interface m_2 {
    void s(Object client, Object completionSource);
}
