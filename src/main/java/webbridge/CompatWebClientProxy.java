package webbridge;

/** The web view client for the compat web view. */
public class CompatWebClientProxy extends WebClientProxy {
  public CompatWebClientProxy(WebClientApi api) {
    // Forwards through the same api as the base proxy.
    super(api);
  }
}
