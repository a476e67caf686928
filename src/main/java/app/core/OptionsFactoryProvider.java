/*
 * Initializer for AppModule.searchSettings; builds the SearchSettingsStub, with no dependencies,
 * that SearchProvider passes to EventTracker.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionsFactoryProvider extends Lambda implements Function0 {
   public static final OptionsFactoryProvider INSTANCE = new OptionsFactoryProvider();

   @Override
   public final Object invoke() {
      return new SearchSettingsStub();
   }

   public OptionsFactoryProvider() {
      super(0);
   }
}
