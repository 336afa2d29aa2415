// Stand-in for the Flutter engine's injector.
package io.flutter;

public class FlutterInjector {
}
