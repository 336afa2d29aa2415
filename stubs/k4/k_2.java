// Stand-in for the camera plug-in's pending result: keeps the value or the failure it is completed with.
package k4;

public class k_2 {
    public boolean done;
    public Object value;
    public Throwable error;

    public void c(Object result) {
        value = result;
        done = true;
    }

    public void b(Throwable failure) {
        error = failure;
        done = true;
    }
}
