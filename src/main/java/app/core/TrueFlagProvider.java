/*
 * Initializer for AppModule.preferences; builds a Flag constructed with true, while
 * OptionsProvider builds the false one.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrueFlagProvider extends Lambda implements Function0 {
   public static final TrueFlagProvider INSTANCE = new TrueFlagProvider();

   @Override
   public final Object invoke() {
      return new Flag(true);
   }

   public TrueFlagProvider() {
      super(0);
   }
}
