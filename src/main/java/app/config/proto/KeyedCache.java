/*
 * Pairs an int capacity set at construction with an initially empty HashMap from Long keys to
 * values of type T.
 */
package app.config.proto;

import java.util.HashMap;
import java.util.Map;

public final class KeyedCache<T> {

public final int capacity;
public final Map<Long, T> entries;
public KeyedCache(int capacity)
{
  this.capacity = capacity;
  entries = new HashMap<>();
}
}
