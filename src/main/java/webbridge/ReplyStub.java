package webbridge;

import hostapi.NoOpReply;

/** The reply to a forwarded request, which nobody waits for. */
public class ReplyStub extends NoOpReply {
  public ReplyStub(int unused) {
    // The int goes to NoOpReply unchanged; no caller waits on this reply.
    super(unused);
  }
}
