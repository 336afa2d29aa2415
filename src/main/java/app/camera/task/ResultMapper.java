/*
 * Maps one input to a result chosen by kind, for use as a functional mapper. Kind 2 turns an
 * encoder spec into encoder info and kind 5 tests a list for true. Every other kind returns a
 * constant, null or a Boolean, whatever the input.
 */
package app.camera.task;

import core.ConfigDefaults;
import core.ConfigOption;

import android.hardware.camera2.TotalCaptureResult;

import encoder.CodecLookup;
import encoder.EncoderConfigException;

import java.util.List;

import logging.Logger;

public final class ResultMapper implements functions.Mapper {
  /**
   * Fixed at construction; selects the mapping in apply.
   */
  public final int kind;

  public ResultMapper(int kind) {
      this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
      encoder.EncoderConfigSpec spec;
      // Cases 0, 1, 2, 5, 6 and the default cast obj first, so a mismatched input throws
      // ClassCastException even where the result ignores it.
      switch (this.kind) {

          case 0:
              List list = (List) obj;
              return null;


          case 1:
              List listRes = (List) obj;
              ConfigOption defaultOption;
              defaultOption = ConfigDefaults.defaultOption;

              return null;

          case 2:{
            // Looks up a codec for the spec and builds encoder info with the spec's MIME type; a
            // lookup that throws EncoderConfigException is logged and mapped to null.
            try {
               spec = (encoder.EncoderConfigSpec) obj;

                return encoderinfo.EncoderInfoFactory.from(CodecLookup.find(spec), spec.mimeType);
            } catch (EncoderConfigException e) {
                Logger.warnWithError("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                return null;
            }
          }

          case 3:
              return Boolean.TRUE;

           case 4:{
            return null;
          }
          case 5:{
            // Returns true if any element is Boolean.TRUE; an empty list gives false.
            List<Boolean> values = (List<Boolean>) obj;
            return values.contains(Boolean.TRUE);
          }
          case 6:
          {
            TotalCaptureResult result = (TotalCaptureResult) obj;
            return Boolean.FALSE;
          }

          default:
            TotalCaptureResult result = (TotalCaptureResult) obj;
            return Boolean.FALSE;
      }
  }
}
