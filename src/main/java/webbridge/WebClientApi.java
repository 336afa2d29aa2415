/*
 * Sends each forwarded web request to Dart on one fixed channel as a three-element list of
 * registry identifiers, passing the caller's reply through.
 */
package webbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import channels.MessageChannel;
import io.flutter.plugin.common.Reply;
import io.flutter.plugin.common.BinaryMessenger;
import hostapi.InstanceRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import messaging.MessageCodecImpl;

/** Tells Dart of web view requests, naming the proxy, the view and the new request by identifier. */
public class WebClientApi extends MessageChannel {
  public WebClientApi(BinaryMessenger messenger, InstanceRegistry registry) {
    super(messenger, "webbridge.WebViewClient.requestLoading", new MessageCodecImpl(), null);
    this.registry = registry;
  }

  public void forwardRequest(
      WebClientProxy proxy, WebView view, WebResourceRequest request, Reply reply) {
    // The proxy and view are only looked up, so they need to be registered beforehand, while the
    // request is registered here.
    send(
        new ArrayList<>(
            Arrays.asList(
                registry.identifierOf(proxy), registry.identifierOf(view), registry.register(request))),
        reply);
  }
}
