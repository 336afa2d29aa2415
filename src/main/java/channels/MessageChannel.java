package channels;

import g4.d_2;
import g4.f_2;
import g4.l_2;
import hostapi.InstanceRegistry;

/** A named message channel; its registry holds the instances that its messages name. */
public class MessageChannel extends J0.m_2 {
  public final f_2 messenger;
  public InstanceRegistry registry;

  public MessageChannel(f_2 messenger, String name, l_2 codec, Object taskQueue) {
    super(messenger, name, codec, taskQueue);
    this.messenger = messenger;
  }

  public void send(Object message, d_2 reply) {
    U(message, reply);
  }
}
