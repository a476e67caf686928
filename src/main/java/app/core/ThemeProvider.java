/*
 * Initializer for AppModule.themeProvider; builds the SimplificationHandler, with no dependencies,
 * that RequestProvider passes into the WireframeRenderer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeProvider extends Lambda implements Function0 {
   public static final ThemeProvider INSTANCE = new ThemeProvider();

   @Override
   public final Object invoke() {
      return new SimplificationHandler();
   }

   public ThemeProvider() {
      super(0);
   }
}
