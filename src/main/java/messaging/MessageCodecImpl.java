package messaging;

import io.flutter.plugin.common.StandardMessageCodec;

/** The codec of the plug-in's messages. */
public class MessageCodecImpl extends StandardMessageCodec {}
