package encoder;

import java.util.ArrayList;
import java.util.List;

/** The media codec device behind an encoder: records the commands it is given, in order. */
public class Codec {
  /**
   * Every call is recorded in order; none is rejected for what came before, not even after
   * release.
   */
  public final List<String> commands = new ArrayList<>();

  public void start() {
    commands.add("start");
  }

  public void pause() {
    commands.add("pause");
  }

  public void flush() {
    commands.add("flush");
  }

  public void stop() {
    commands.add("stop");
  }

  public void reset() {
    commands.add("reset");
  }

  public void release() {
    commands.add("release");
  }
}
