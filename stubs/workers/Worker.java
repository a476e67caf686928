// Stand-in for the session recorder SDK's background worker: an active flag behind a shared lock.
package workers;

public class Worker {
  public static final Object LOCK = new Object();

  private volatile boolean active;

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }
}
