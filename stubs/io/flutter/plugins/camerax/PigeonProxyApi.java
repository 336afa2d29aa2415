// Stand-in for a camera plug-in proxy API that keeps its registrar.
package io.flutter.plugins.camerax;

public class PigeonProxyApi {
    public Object pigeonRegistrar;
}
