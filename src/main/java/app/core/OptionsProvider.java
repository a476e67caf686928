/*
 * Initializer for AppModule.defaultOptions; builds a Flag constructed with false, the counterpart
 * of TrueFlagProvider.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionsProvider extends Lambda implements Function0 {
   public static final OptionsProvider INSTANCE = new OptionsProvider();

   @Override
   public final Object invoke() {
      return new Flag(false);
   }

   public OptionsProvider() {
      super(0);
   }
}
