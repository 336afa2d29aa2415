package messaging;

/** The messenger that carries the plug-in's messages. */
public class MessageTransport extends I3.j {}
