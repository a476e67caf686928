/*
 * Initializer for AppModule.dialogHelper; builds a SessionRecordIdStorage2, which RequestProvider
 * passes into the WireframeRenderer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogProvider extends Lambda implements Function0 {
   public static final DialogProvider INSTANCE = new DialogProvider();

   @Override
   public final Object invoke() {
      return new SessionRecordIdStorage2();
   }

   public DialogProvider() {
      super(0);
   }
}
