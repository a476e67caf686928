package app.core;

import app.functions.Function0;
import app.reflect.Lambda;

public final class OptionsFactoryProvider extends Lambda implements Function0 {
   public static final OptionsFactoryProvider INSTANCE = new OptionsFactoryProvider();

   @Override
   public final Object invoke() {
      // The searchSettings entry holds this SearchSettingsStub, which takes no inputs;
      // SearchProvider reads it.
      return new SearchSettingsStub();
   }

   public OptionsFactoryProvider() {
      super(0);
   }
}
