package camerabase;

/** The registry that the camera uses. */
public class SurfaceUpdateRegistryImpl extends SurfaceUpdateRegistry {}
