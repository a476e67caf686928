/*
 * Initializer for AppModule.settingsStore; builds a SettingsStore around the shared
 * MetricsCollector returned by getDataBuilder.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsProvider extends Lambda implements Function0 {
   public static final SettingsProvider INSTANCE = new SettingsProvider();

   @Override
   public final Object invoke() {
      return new SettingsStore(AppModule.INSTANCE.getDataBuilder());
   }

   public SettingsProvider() {
      super(0);
   }
}
