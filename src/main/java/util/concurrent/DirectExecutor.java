package util.concurrent;

import java.util.concurrent.Executor;

/**
 * an {@link Executor} that implements {@link Executor#execute(Runnable)} by simply delegating to
 * {@link Runnable#run()}.
 */
public final class DirectExecutor implements Executor {

  @Override
  public void execute(Runnable command) {
    // Runs on the caller's thread before returning; exceptions reach the caller.
    command.run();
  }

  public static final DirectExecutor INSTANCE = new DirectExecutor();
}
