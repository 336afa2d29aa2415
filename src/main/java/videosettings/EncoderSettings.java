package videosettings;

/** The settings that a recording's encoder is created with. */
public class EncoderSettings {}
