/*
 * A Flutter BasicMessageChannel that also keeps its messenger and an instance registry for the
 * code handling its messages. Its send forwards to sendMessage with a reply callback.
 */
package channels;

import hostapi.InstanceRegistry;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.Reply;

/** A named message channel; its registry holds the instances that its messages name. */
public class MessageChannel extends BasicMessageChannel {
  public final BinaryMessenger messenger;
  /**
   * The constructor does not set this, so it stays null until assigned.
   */
  public InstanceRegistry registry;

  public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
    super(messenger, name, codec, taskQueue);
    this.messenger = messenger;
  }

  public void send(Object message, Reply reply) {
    sendMessage(message, reply);
  }
}
