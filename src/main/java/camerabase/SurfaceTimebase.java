package camerabase;

/** The clock that a surface's frame timestamps follow. */
public enum SurfaceTimebase {
  UPTIME,
  REALTIME
}
