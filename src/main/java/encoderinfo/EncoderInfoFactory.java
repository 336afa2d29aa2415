package encoderinfo;

import android.media.MediaCodecInfo;

/** The encoder info of a codec for a mime type. */
public final class EncoderInfoFactory {
  public static MediaCodecInfo.CodecCapabilities from(MediaCodecInfo codec, String mimeType) {
    // Throws IllegalArgumentException when the codec does not support the mime type.
    return codec.getCapabilitiesForType(mimeType);
  }
}
