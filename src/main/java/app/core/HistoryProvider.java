/*
 * Initializer for AppModule.menuBuilder; builds the ScreenshotBuffer that RequestProvider passes
 * into the WireframeRenderer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryProvider extends Lambda implements Function0 {
   public static final HistoryProvider INSTANCE = new HistoryProvider();

   @Override
   public final Object invoke() {
      return new ScreenshotBuffer();
   }

   public HistoryProvider() {
      super(0);
   }
}
