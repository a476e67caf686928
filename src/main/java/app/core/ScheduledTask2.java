package app.core;

public abstract class ScheduledTask2 implements Runnable {
   public long delayMillis;
   public Countable executor;

   public ScheduledTask2(long delayMillis, Countable executor) {
      this.delayMillis = delayMillis;
      this.executor = executor;
   }

   /**
    * Defaults to no delay and the no-op session state, so executor is never null here.
    */
   public ScheduledTask2() {
      this(0L, NoOpSessionState.INSTANCE);
   }
}
