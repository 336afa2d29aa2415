// Stand-in for the camera plug-in's generated size message.
package io.flutter.plugins.camerax;

public class ResolutionInfo {
    public final Long width;
    public final Long height;

    public ResolutionInfo(Long width, Long height) {
        this.width = width;
        this.height = height;
    }
}
