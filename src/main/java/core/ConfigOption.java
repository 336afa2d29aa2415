package core;

/** One option of a use case configuration. */
public class ConfigOption {}
