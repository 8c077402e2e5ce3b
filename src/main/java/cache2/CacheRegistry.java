/*
 * Exposes defaultCode, fixed at zero in the static initializer.
 */
package cache2;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public final static int defaultCode;

    static {
        defaultCode = 0;
        // 生成するだけで保持はしない
        new ConcurrentHashMap<>();
    }
}
