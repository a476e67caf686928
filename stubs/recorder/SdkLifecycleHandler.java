// Stand-in for the session recorder SDK's lifecycle handler: the registry of its listeners.
package recorder;

import app.core.CallbackRegistry;

public class SdkLifecycleHandler {
  public CallbackRegistry listeners;
}
