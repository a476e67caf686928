/*
 * Initializer for AppModule.clockProvider; builds the Clock that RendererProvider passes to
 * ViewHierarchyCollector.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClockProvider extends Lambda implements Function0 {
   public static final ClockProvider INSTANCE = new ClockProvider();

   @Override
   public final Object invoke() {
      return new Clock();
   }

   public ClockProvider() {
      super(0);
   }
}
