// Stand-in for a camera plug-in registrar: its messenger, its instance manager and an extra part whose type depends on the role.
package io.flutter.plugins.camerax;

public class ProxyApiRegistrar {
    public Object binaryMessenger;
    public Object instanceManager;
    public Object extra;
}
