package callbacks;

/** The process camera provider as the host API hands it out. */
public class CameraProviderHandle {}
