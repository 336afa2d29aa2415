package hostapi;

import io.flutter.plugin.common.Reply;

/** Hands a channel's decoded reply on; the int is not used. */
public class ReplyAdapter implements Reply {
  public final Reply next;

  /**
   * Only a NoOpReply can be passed, so replies end there unchanged.
   */
  public ReplyAdapter(int unused, NoOpReply next) {
    this.next = next;
  }

  @Override
  public void onSuccess(Object reply) {
    next.onSuccess(reply);
  }
}
