package hostapi;

/** Where a host API call's result goes. */
public interface ResultSink {
  /**
   * A call's result goes through success, its failure through error.
   */
  void success(Object result);

  void error(Exception error);
}
