/*
 * Initializer for AppModule.filterRegistry; builds a ViewHierarchyCollector2 with no dependencies,
 * which the lazy caches after first use.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterProvider extends Lambda implements Function0 {
   public static final FilterProvider INSTANCE = new FilterProvider();

   @Override
   public final Object invoke() {
      return new ViewHierarchyCollector2();
   }

   public FilterProvider() {
      super(0);
   }
}
