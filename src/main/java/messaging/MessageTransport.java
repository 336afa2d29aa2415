package messaging;

import io.flutter.embedding.engine.dart.DartExecutor;

/** The messenger that carries the plug-in's messages. */
public class MessageTransport extends DartExecutor {}
