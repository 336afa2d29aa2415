/*
 * Wraps a codec with a tracked numeric state. Each lifecycle method calls the codec first and then
 * records the new state through setState, which logs the old and new values under the tag.
 */
package encoder;

import logging.Logger;

/** Encodes through a codec. States: 1 configured, 5 started, 6 paused, 7 pending release, 8 released. */
public class CodecEncoder {
  public final String tag;
  public final Codec codec;
  public final Object input;
  public int state = 1;
  public boolean codecFlushed;
  public boolean stopRequested;

  public CodecEncoder(String tag, Codec codec, Object input) {
    this.tag = tag;
    this.codec = codec;
    this.input = input;
  }

  public void setState(int state) {
    Logger.debug(tag, "Transitioning encoder internal state: " + this.state + " --> " + state);
    this.state = state;
  }

  public void startCodec() {
    codec.start();
    // Each start clears the flushed flag, so a flush from an earlier run does not carry over.
    codecFlushed = false;
    setState(5);
  }

  public void pauseCodec() {
    codec.pause();
    setState(6);
  }

  public void resetCodec() {
    codec.reset();
  }

  public void releaseCodec() {
    codec.release();
    setState(8);
  }
}
