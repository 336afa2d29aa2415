package app.camera.task;

/** Listens to one capture request. */
public interface RequestListener {}
