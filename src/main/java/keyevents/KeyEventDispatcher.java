package keyevents;

import g4.f_2;
import java.util.ArrayList;
import java.util.Arrays;
import messaging.MessageCodecImpl;

/** Sends key events to the engine on the key data channel. */
public class KeyEventDispatcher {
  public final f_2 messenger;

  public KeyEventDispatcher(f_2 messenger) {
    this.messenger = messenger;
  }

  public void dispatchKey(boolean down, long physicalKey, long logicalKey, long eventTime) {
    ArrayList<Object> keyData = new ArrayList<>(Arrays.asList(eventTime, down, physicalKey, logicalKey));
    messenger.send("flutter/keydata", new MessageCodecImpl().b(keyData), null);
  }
}
