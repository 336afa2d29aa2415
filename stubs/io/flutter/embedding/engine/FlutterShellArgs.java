// Stand-in for the Flutter engine's shell arguments.
package io.flutter.embedding.engine;

public class FlutterShellArgs {
}
