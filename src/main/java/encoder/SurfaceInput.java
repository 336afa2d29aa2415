package encoder;

/** Encoder input that the codec reads from a surface. */
public class SurfaceInput {}
