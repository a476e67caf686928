/*
 * Kotlin zero-argument initializer for AppModule.historyStore; invoke builds a new
 * SensitivityHandler, and the lazy keeps the first one.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionProvider extends Lambda implements Function0 {
   public static final ActionProvider INSTANCE = new ActionProvider();

   @Override
   public final Object invoke() {
      return new SensitivityHandler();
   }

   public ActionProvider() {
      super(0);
   }
}
