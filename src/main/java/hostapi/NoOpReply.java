package hostapi;

import io.flutter.plugin.common.Reply;

/** A reply that nobody waits for; the int is not used. */
public class NoOpReply implements Reply {
  public NoOpReply(int unused) {}

  /**
   * Drops the reply, for messages sent with no answer expected.
   */
  @Override
  public void onSuccess(Object reply) {}
}
