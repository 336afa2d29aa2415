/*
 * Packs each key event into a list, encodes it with the standard message codec and sends it on the
 * flutter/keydata channel without expecting a reply.
 */
package keyevents;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.ArrayList;
import java.util.Arrays;
import messaging.MessageCodecImpl;

/** Sends key events to the engine on the key data channel. */
public class KeyEventDispatcher {
  public final BinaryMessenger messenger;

  public KeyEventDispatcher(BinaryMessenger messenger) {
    this.messenger = messenger;
  }

  public void dispatchKey(boolean down, long physicalKey, long logicalKey, long eventTime) {
    // The list order fixes each field's place in the message. A key press is [eventTime, true,
    // physicalKey, logicalKey].
    ArrayList<Object> keyData = new ArrayList<>(Arrays.asList(eventTime, down, physicalKey, logicalKey));
    // The callback is null, so any answer from the engine is ignored.
    messenger.send("flutter/keydata", new MessageCodecImpl().encodeMessage(keyData), null);
  }
}
