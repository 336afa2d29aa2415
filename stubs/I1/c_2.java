// Stand-in for a camera plug-in proxy API that keeps its registrar.
package I1;

public class c_2 {
    public Object a;
}
