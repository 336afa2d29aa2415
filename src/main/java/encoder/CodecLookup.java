/*
 * Returns the first encoder, in the regular codec list's order, whose supported types include the
 * spec's mime type, and throws when none does.
 */
package encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import java.util.Arrays;

/** Finds the device's encoder for a spec. */
public final class CodecLookup {
  public static MediaCodecInfo find(EncoderConfigSpec spec) throws EncoderConfigException {
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
      // The match is exact string equality on the mime type.
      if (info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains(spec.mimeType)) {
        return info;
      }
    }
    throw new EncoderConfigException("No encoder found for " + spec.mimeType);
  }
}
