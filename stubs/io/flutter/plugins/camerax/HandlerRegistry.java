// Stand-in for a registry that the camera plug-in's handlers share.
package io.flutter.plugins.camerax;

public class HandlerRegistry {
}
