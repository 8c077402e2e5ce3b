package cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;


import okhttp3.internal.cache.CacheRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Source that tees a response body into a cache as the body is read. Each read copies the new
 * bytes into the cache sink. Reaching the end closes that sink, while a read failure or an early
 * close aborts the cache request instead. The closed flag makes sure the close or the abort
 * happens at most once.
 */
public final class CacheWritingSource implements Source {
    public final CacheRequest cacheEditor;
    public boolean closed;
    public final BufferedSource source;
    public final BufferedSink sink;

    public CacheWritingSource(final BufferedSource bufferedSource, final CacheRequest cacheRequest, final BufferedSink cacheBody) {
        this.source = bufferedSource;
        this.cacheEditor = cacheRequest;
        this.sink = cacheBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long bytesRead;
        try {
            // On an IOException the partial cache entry is aborted before the exception is
            // rethrown, so a broken body is not kept.
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            if (!this.closed) {
                this.closed = true;
                this.cacheEditor.abort();
            }
            throw e;
        }
        BufferedSink cacheBody = this.sink;
        if (bytesRead != -1) {
            // Copy the bytes just read into the cache body as well.
            sink.copyTo(cacheBody.getBuffer(), sink.size() - bytesRead, bytesRead);
            // Only full segments are emitted here, and the rest stays buffered until later reads
            // or the close.
            cacheBody.emitCompleteSegments();
            return bytesRead;
        }
        if (!this.closed) {
            this.closed = true;
            cacheBody.close();
        }
        return -1L;
    }

    @Override
    public final void close() throws IOException {
        // Util.discard reads the rest of the body through this source for up to 100 ms. If it
        // reaches the end, read has already closed the cache body. If it does not, the cache
        // request is aborted.
        if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.cacheEditor.abort();
        }
        // The upstream source is closed in every case, including after an abort.
        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
