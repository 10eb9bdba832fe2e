/*
 * Gives each thread its own value from Utf8Old.a(), created on that thread's first get; getClass
 * fails with NullPointerException if no parent factory was given.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8ThreadLocal extends ThreadLocal {
  public final Utf8Supplier parentFactory;

  public Utf8ThreadLocal(Utf8Supplier parentFactory) {
    this.parentFactory = parentFactory;
  }

  @Override
  public final Object initialValue() {
    this.parentFactory.getClass();
    return Utf8Old.a();
  }
}
