/*
 * One global monitor object that code can synchronize on to share a single lock.
 */
package app.serialization.descriptors;

public final class SyncLock {
  public static final Object lock = new Object();
}
