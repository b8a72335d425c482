/*
 * Declares two entry points that accept a Runnable: schedule and scheduleOnce.
 */
package callbacks;

public interface TaskScheduler {
  void schedule(Runnable runnable);

  void scheduleOnce(Runnable runnable);
}
