package barcode.aztec;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import eb.c_2;
import eb.h;
import eb.i_2;
import eb.j_2;
import eb.k_2;
import eb.l_2;

import java.util.List;
import java.util.Map;

import kb.d_2;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements h {

  /**
   * Detects and decodes an Aztec code in the image. The detector is run with {@code false}
   * first and, if that attempt fails, with {@code true}.
   *
   * @param image image of barcode to decode
   * @param hints optional hints; only a result point callback is used
   * @return the decoded result
   * @throws FormatException if a potential barcode is found but format is invalid
   */
  @Override
  public final i_2 a(eb.b_2 image, Map hints)
      throws NotFoundException, FormatException {

    NotFoundException notFoundException = null;
    FormatException formatException = null;
    d_2 decoderResult = null;
    k_2[] points = null;
    int errorCount = 0;

    // One detector serves both attempts.
    hb.a_2 detector = new hb.a_2(image.a());

    try {
      // The first attempt passes false; its failure is recorded instead of thrown so the second
      // attempt can run.
      AztecDetectorResult detectorResult = detector.a(false);
      decoderResult = new gb.a_2().a(detectorResult);
      points = detectorResult.points;
      errorCount = detectorResult.errorCount;
    } catch (NotFoundException | FormatException err1) {
      notFoundException = err1 instanceof NotFoundException ? (NotFoundException) err1 : null;
      formatException = err1 instanceof FormatException ? (FormatException) err1 : null;
    }

    // The true attempt runs only when the first attempt failed to produce a result.
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.a(true);
        decoderResult =  new gb.a_2().a(detectorResult);
        points = detectorResult.points;
        errorCount = detectorResult.errorCount;
      } catch (NotFoundException | FormatException err2) {
        // When both attempts fail, the first attempt's exception is thrown, not the second's.
        if (notFoundException != null) {
          throw notFoundException;
        }

        if (formatException != null) {
          throw formatException;
        }
        throw err2;
      }
    }

    if (hints != null) {
      l_2 rpcb =
          (l_2) hints.get(c_2.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points is set here because a decoder result exists only after a detector pass succeeded.
        for (k_2 point : points) {
          rpcb.a(point);
        }
      }
    }

    long timestamp = System.currentTimeMillis();
    i_2 result =
        new i_2(decoderResult.b, decoderResult.a, points,
                               eb.a_2.AZTEC, timestamp);

    List byteSegments = decoderResult.c;

    if (byteSegments != null) {
      result.b(j_2.BYTE_SEGMENTS, byteSegments);
    }

    String ecLevel = decoderResult.d;

    if (ecLevel != null) {
      result.b(j_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    // Detector and decoder corrections are summed, e.g. 2 from the detector plus 3 from the
    // decoder reports 5.
    result.b(j_2.ERRORS_CORRECTED, decoderResult.e + errorCount);
    // The identifier is "]z" followed by decoderResult.j, e.g. "]z0" when j is 0.
    result.b(j_2.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.j);
    return result;
  }

  @Override
  public final void reset() {
    // do nothing
  }

}
