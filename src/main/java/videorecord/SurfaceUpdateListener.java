package videorecord;

/** Listens for updates of a surface. */
public interface SurfaceUpdateListener {}
