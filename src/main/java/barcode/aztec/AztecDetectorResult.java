/*
 * Carries one detection pass's output in final fields set only by the constructor; AztecReader
 * hands it to the decoder, reports its points and adds errorCount to the decoder's corrected-error
 * count.
 */
package barcode.aztec;

import eb.k_2;

public final class AztecDetectorResult {

  public final kb.b_2 bitMatrix;
  public final k_2[] points;
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;
  public final int errorCount;

  public AztecDetectorResult(kb.b_2 bitMatrix,
      k_2[] points,
      boolean compact,
      int nbDatablocks,
      int nbLayers,
      int errorCount) {
    this.bitMatrix = bitMatrix;
    this.points = points;
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
    this.errorCount = errorCount;
  }
}
