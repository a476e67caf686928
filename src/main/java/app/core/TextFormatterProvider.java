/*
 * Initializer for AppModule.networkClient; builds a ConfigTracker from the page source and the
 * shared MetricsCollector, resolving the page source's own dependency chain first if needed.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextFormatterProvider extends Lambda implements Function0 {
   public static final TextFormatterProvider INSTANCE = new TextFormatterProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      ConfigTracker tracker = new ConfigTracker((module = AppModule.INSTANCE).getPageSource(), module.getDataBuilder());
      return tracker;
   }

   public TextFormatterProvider() {
      super(0);
   }
}
