/*
 * Encodes a string as a Data Matrix symbol and draws it into a BitMatrix of the requested size.
 * encode checks its arguments, reads optional shape and size hints, runs high-level encoding,
 * symbol lookup and ECC200 error correction, then places the codewords in a data grid. buildMatrix
 * wraps each data region in its border modules, and scaleMatrix enlarges the result by a
 * whole-number factor and centres it.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * This object renders a Data Matrix code as a BitMatrix 2D array of greyscale values.
 */
public final class DataMatrixWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                              BarcodeFormat format,
                              int width,
                              int height,
                              Map<EncodeHintType,?> hints) {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is accepted: scaleMatrix then returns the symbol at its natural size with scale 1.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' +
          height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    // Absent hint keys keep the defaults of no forced shape and no size bounds.
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    //2. Step one of DataMatrix Encoding
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
    // The symbol size is chosen from the encoded codeword count under the same shape and size
    // limits given to the high-level encoder.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    //3. Step two of DataMatrix Encoding
    DefaultPlacement placement =
        new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
    // place() fills the data grid, so it must run before buildMatrix reads getBit.
    placement.place();

    //4. step three of DataMatrix Encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }

  /**
   * Interleaves data bits with border modules: each data region gets an alternating top row, a
   * solid left column, an alternating right column and a solid bottom row. A single 10x10 data
   * region therefore becomes a 12x12 matrix.
   */
  private static BitMatrix buildMatrix(DefaultPlacement placement,
                                           SymbolInfo symbolInfo,
                                           int width,
                                           int height) {
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();
    ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    // matrixY advances separately from y because border rows are inserted between data rows.
    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // A top border row is emitted before the first data row of each region.
      if ((y % symbolInfo.matrixHeight) == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.matrixWidth) == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixY, placement.getBit(x, y));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.matrixWidth) == (symbolInfo.matrixWidth - 1)) {
          // The right border alternates with the parity of the data row and is filled on even
          // rows.
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.matrixHeight) == (symbolInfo.matrixHeight - 1)) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    return scaleMatrix(matrix, width, height);
  }

  /**
   * Uses the largest whole scale that fits both dimensions and centres the symbol; a 12x12 matrix
   * in a 100x60 request gets scale min(8, 5) = 5, drawn as 60x60 at left 20, top 0.
   */
  private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // Final result dimension will make best use of intermediate matrix for precision
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);
    // Scale matrix for output dimension
    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int left = (outputWidth - (matrixWidth * scale)) / 2;
    int top = (outputHeight - (matrixHeight * scale)) / 2;
    BitMatrix output;
    // remove padding if requested width and height are too small
    if (height < matrixHeight || width < matrixWidth) {
      // When either requested dimension is smaller than the symbol, the scale has already come out
      // as 1, so the output is the unpadded symbol rather than the requested size.
      left = 0;
      top = 0;
      output = new BitMatrix(matrixWidth, matrixHeight);
    } else {
      output = new BitMatrix(width, height);
    }

    output.clear();
    for (int y = 0, row = top; y < matrixHeight; y++, row += scale) {
      for (int x = 0, col = left; x < matrixWidth; x++, col += scale) {
        if (matrix.get(x, y) == 1) {
          output.setRegion(col, row, scale, scale);
        }
      }
    }
    return output;
  }

}
