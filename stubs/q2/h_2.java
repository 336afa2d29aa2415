// Stand-in for Play services' location client: its features, service and listeners by key.
package q2;

import V1.c_2;
import java.util.HashMap;

public class h_2 {
    public final HashMap<Object, Object> z = new HashMap<>();
    public final c_2[] features;
    public final x_2 service;

    public h_2(c_2[] features, x_2 service) {
        this.features = features;
        this.service = service;
    }

    public c_2[] b() {
        return features;
    }

    public x_2 q() {
        return service;
    }
}
