/*
 * Base for size-tracked array builders; increment reads the size, adds one and writes it back.
 */
package app.serialization.descriptors;

public abstract class GrowableArray<Array> {
  public static void increment(GrowableArray array) {
    array.setSize(array.size() + 1);
  }
  public abstract Array getData();
  public abstract void setSize(int size);
  public abstract int size();
}
