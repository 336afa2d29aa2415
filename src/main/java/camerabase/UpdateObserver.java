package camerabase;

/** Observes the state snapshots of an encoder. */
public interface UpdateObserver extends StateObserver {}
