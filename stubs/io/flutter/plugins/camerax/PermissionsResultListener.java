// Stand-in for the camera plug-in's permissions result listener.
package io.flutter.plugins.camerax;

public class PermissionsResultListener {
}
