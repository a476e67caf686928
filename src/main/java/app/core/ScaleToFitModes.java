/*
 * Keeps a static array that maps indices 0 to 3 onto the Matrix FILL, START, CENTER and END
 * fitting modes.
 */
package app.core;

import android.graphics.Matrix;

public final class ScaleToFitModes {
   public static final Matrix.ScaleToFit[] scaleToFitValues;
   public static final ScaleToFitModes instance = null;

   static {
      scaleToFitValues = new Matrix.ScaleToFit[]{Matrix.ScaleToFit.FILL, Matrix.ScaleToFit.START, Matrix.ScaleToFit.CENTER, Matrix.ScaleToFit.END};
   }
}
