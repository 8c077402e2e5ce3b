/*
 * A handle whose only operation is abandoning a cache write.
 */
package cache;

public interface CacheEditor {
    void abort();
}
