package recording;

/** One event of a recording, handed to the recording's listeners. */
public class RecordingEntry {}
