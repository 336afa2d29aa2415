// Stand-in for a camera plug-in API callback that is told only which call it belongs to.
package A0;

public class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
