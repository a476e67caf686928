package app.core;

import app.functions.Function0;
import app.reflect.Lambda;

public final class FilterProvider extends Lambda implements Function0 {
   public static final FilterProvider INSTANCE = new FilterProvider();

   @Override
   public final Object invoke() {
      // The filterRegistry entry holds this ViewHierarchyCollector2, which takes no inputs.
      return new ViewHierarchyCollector2();
   }

   public FilterProvider() {
      super(0);
   }
}
