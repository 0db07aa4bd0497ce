/*
 * All callers share one queue through INSTANCE, so a task runs only after every task queued before
 * it.
 */
package common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs each task on one background thread, in order. */
public enum BackgroundExecutor implements Executor {
  INSTANCE;

  private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
    Thread daemon = new Thread(task);
    // Daemon: never holds the JVM open.
    daemon.setDaemon(true);
    return daemon;
  });

  @Override
  public void execute(Runnable task) {
    thread.execute(task);
  }
}
