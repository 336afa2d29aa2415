package fontloading;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import support.LoadCallback;

/** Reads the font from a provider's authority on the executor that it is given. */
public class FontRequestLoader implements MetadataRepoLoader {
  public final Object lock = new Object();
  public final Context context;
  public final Uri fontUri;
  public Executor executor;

  public FontRequestLoader(Context context, String authority) {
    this.context = context;
    fontUri = new Uri.Builder().scheme("content").authority(authority).build();
  }

  @Override
  public void load(LoadCallback callback) {
    Executor loadExecutor;
    // The executor is read under the same lock that guards its assignment, so a value set from
    // another thread is seen.
    synchronized (lock) {
      loadExecutor = executor;
    }
    loadExecutor.execute(
        () -> {
          ByteBuffer font;
          try (InputStream in = context.getContentResolver().openInputStream(fontUri)) {
            font = ByteBuffer.wrap(in.readAllBytes());
          } catch (Throwable error) {
            callback.onFailed(error);
            return;
          }
          // This call is outside the try, so an exception thrown by onLoaded is not reported as a
          // load failure.
          callback.onLoaded(font);
        });
  }
}
