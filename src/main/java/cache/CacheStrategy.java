/*
 * Pairs a request with a response and decides whether that response may be stored in an HTTP
 * cache. The decision depends on the status code, on explicit freshness headers for temporary
 * redirects, and on no-store in either message.
 */
package cache;

import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class CacheStrategy {
    public final Request request;
    public final Response response;

    public CacheStrategy(final Request request, final Response response) {
        this.request = request;
        this.response = response;
    }

    public static final class CacheabilityChecks {
        /**
         * Example: 200 skips straight to the final no-store test. A 302 with no Expires header,
         * max-age of -1, and neither public nor private returns false. A 500 hits the default case
         * and returns false.
         */
        public static boolean isCacheable(Request request, Response response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(request, "request");
            int code = response.code();
            // Codes 200, 203, 204, 410, 414 and 501 skip all further checks except the final
            // no-store test.
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                if (code != 307) {
                    if (code == 308 || code == 404 || code == 405) {
                        return (response.cacheControl().noStore() || request.cacheControl().noStore()) ? false : true;
                    }
                    switch (code) {
                        case 300:
                        case 301:
                            return (response.cacheControl().noStore() || request.cacheControl().noStore()) ? false : true;
                        case 302:
                            // 302 breaks out of the switch and joins 307 at the freshness check
                            // below.
                            break;
                        default:
                            return false;
                    }
                }
                // 302 and 307 responses need explicit freshness information.
                if (response.header("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
                    return false;
                }
            }
            return (response.cacheControl().noStore() || request.cacheControl().noStore()) ? false : true;
        }
    }
}
