package hostapi;

import g4.d_2;

/** A reply that nobody waits for; the int is not used. */
public class NoOpReply implements d_2 {
  public NoOpReply(int unused) {}

  @Override
  public void e(Object reply) {}
}
