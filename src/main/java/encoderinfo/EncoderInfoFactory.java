package encoderinfo;

import android.media.MediaCodecInfo;

/** The encoder info of a codec for a mime type; a null type means the codec's first one. */
public final class EncoderInfoFactory {
  public static MediaCodecInfo.CodecCapabilities from(MediaCodecInfo codec, String mimeType) {
    return codec.getCapabilitiesForType(mimeType != null ? mimeType : codec.getSupportedTypes()[0]);
  }
}
