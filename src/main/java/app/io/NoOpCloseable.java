package app.io;

import java.io.Closeable;

/**
 * A {@link Closeable} that does nothing.
 */
public final class NoOpCloseable implements Closeable {
  /**
   * Shared instance.
   */
  public static final NoOpCloseable NO_OP = new NoOpCloseable();

  /**
   * Does nothing and never throws, so it can be closed any number of times.
   */
  @Override
  public void close() {

  }
}
