/*
 * Abstract binder base for the update service; its constructor passes null and 0 to BinderBase.
 */
package app.util;

import stub.BinderBase;

public abstract class AppUpdateServiceBase extends BinderBase
    implements AppUpdateService {
  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  protected AppUpdateServiceBase() {
    super(null, 0);
  }
}
