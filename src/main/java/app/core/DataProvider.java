package app.core;

import app.functions.Function0;
import app.reflect.Lambda;

public final class DataProvider extends Lambda implements Function0 {
   public static final DataProvider INSTANCE = new DataProvider();

   @Override
   public final Object invoke() {
      // The Downloader behind getDownloader takes no inputs.
      return new Downloader();
   }

   public DataProvider() {
      super(0);
   }
}
