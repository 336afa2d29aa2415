// Stand-in for Play services' feature: a name and a version.
package V1;

public class c_2 {
    public final String s;
    public final long version;

    public c_2(String name, long version) {
        s = name;
        this.version = version;
    }

    public long b() {
        return version;
    }
}
