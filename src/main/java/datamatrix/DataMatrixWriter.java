package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.util.Map;

import rb.e_2;
import rb.i_2;
import rb.j_2;
import rb.k_2;
import rb.l_2;

/**
 * This object renders a Data Matrix code as a BitMatrix 2D array of greyscale values.
 */
public final class DataMatrixWriter implements Writer {

  @Override
  public lb.b_2 encode(String contents,
                              BarcodeFormat format,
                              int width,
                              int height,
                              Map<EncodeHintType,?> hints) {

    // Contents must be non-empty, the format must be DATA_MATRIX, and the sizes must be
    // non-negative. A width or height of 0 yields the bare symbol size.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' +
          height);
    }

    // Try to get force shape & min / max size
    l_2 shape = l_2.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    // Hints are optional, and absent keys keep FORCE_NONE and no size bounds. Values are cast
    // directly, so a hint of another type throws ClassCastException.
    if (hints != null) {
      l_2 requestedShape = (l_2) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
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
    String encoded = j_2.b(contents, shape, minSize, maxSize);
    // The encoded length, shape and size bounds choose the symbol info that drives placement and
    // framing below.
    k_2 symbolInfo = k_2.l(encoded.length(), shape, minSize, maxSize, true);
    String codewords = i_2.c(encoded, symbolInfo);

    //3. Step two of DataMatrix Encoding
    e_2 placement =
        new e_2(codewords, symbolInfo.h(), symbolInfo.g());
    placement.h();

    //4. step three of DataMatrix Encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }

  /**
   * Frames every block of symbolInfo.d placed columns by symbolInfo.e placed rows. The left and
   * bottom edges are solid and the top and right edges alternate. matrixX and matrixY run ahead of
   * x and y by the frame cells already written.
   */
  private static lb.b_2 buildMatrix(e_2 placement,
                                           k_2 symbolInfo,
                                           int width,
                                           int height) {
    int symbolWidth = symbolInfo.h();
    int symbolHeight = symbolInfo.g();
    hc.b_2 matrix = new hc.b_2(symbolInfo.j(), symbolInfo.i());

    int matrixY = 0;

    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // The top frame row precedes the first data row of each block, so matrixY gains an extra
      // row.
      if ((y % symbolInfo.e) == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.j(); x++) {
          // Even columns are set, giving the alternating top edge across the full width.
          matrix.g(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.d) == 0) {
          matrix.g(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.g(matrixX, matrixY, placement.e(x, y));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.d) == (symbolInfo.d - 1)) {
          // The right edge is set on even data rows only.
          matrix.g(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.e) == (symbolInfo.e - 1)) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.j(); x++) {
          matrix.g(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    return scaleMatrix(matrix, width, height);
  }

  private static lb.b_2 scaleMatrix(hc.b_2 matrix, int width, int height) {
    int matrixWidth = matrix.e();
    int matrixHeight = matrix.d();
    // Final result dimension will make best use of intermediate matrix for precision
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);
    // Scale matrix for output dimension
    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int left = (outputWidth - (matrixWidth * scale)) / 2;
    int top = (outputHeight - (matrixHeight * scale)) / 2;
    lb.b_2 output;
    // remove padding if requested width and height are too small
    if (height < matrixHeight || width < matrixWidth) {
      left = 0;
      top = 0;
      output = new lb.b_2(matrixWidth, matrixHeight);
    } else {
      output = new lb.b_2(width, height);
    }

    output.b();
    for (int y = 0, row = top; y < matrixHeight; y++, row += scale) {
      for (int x = 0, col = left; x < matrixWidth; x++, col += scale) {
        if (matrix.b(x, y) == 1) {
          output.o(col, row, scale, scale);
        }
      }
    }
    return output;
  }

}
