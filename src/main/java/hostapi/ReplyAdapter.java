package hostapi;

import g4.d_2;

/** Hands a channel's decoded reply on; the int is not used. */
public class ReplyAdapter implements d_2 {
  public final d_2 next;

  public ReplyAdapter(int unused, NoOpReply next) {
    this.next = next;
  }

  @Override
  public void e(Object reply) {
    next.e(reply);
  }
}
