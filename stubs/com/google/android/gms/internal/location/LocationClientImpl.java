// Stand-in for Play services' location client: its features, service and listeners by key.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.Feature;
import java.util.HashMap;

public class LocationClientImpl {
    public final HashMap<Object, Object> listeners = new HashMap<>();
    public final Feature[] features;
    public final GoogleLocationManagerServiceProxy service;

    public LocationClientImpl(Feature[] features, GoogleLocationManagerServiceProxy service) {
        this.features = features;
        this.service = service;
    }

    public Feature[] getAvailableFeatures() {
        return features;
    }

    public GoogleLocationManagerServiceProxy getService() {
        return service;
    }
}
