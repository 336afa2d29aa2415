package webbridge;

/** The web view client whose events go to Dart through its api. */
public class WebClientProxy {
  public final WebClientApi api;

  public WebClientProxy(WebClientApi api) {
    // Every event this proxy forwards goes through this api.
    this.api = api;
  }
}
