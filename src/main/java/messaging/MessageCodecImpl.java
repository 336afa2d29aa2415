package messaging;

/** The codec of the plug-in's messages. */
public class MessageCodecImpl extends g4.s_2 {}
