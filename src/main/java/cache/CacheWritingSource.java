package cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.thread.ThreadUtil;
import bytestream.BufferedByteSink;
import bytestream.BufferedSource;
import bytestream.ByteSink;
import bytestream.ByteSource;
import bytestream.Deadline;
import bytestream.SegmentBuffer;

import http.ResponseCache;

import jvmsupport.NullChecks;

/**
 * Passes response bytes to the reader while copying each chunk into the cache body. The body is
 * closed at end of stream, and the cache entry is aborted on a read error or an early close.
 */
public final class CacheWritingSource implements ByteSource {
    public final CacheEditor cacheEditor;
    public boolean closed;
    public final BufferedSource source;
    public final ByteSink sink;

    public CacheWritingSource(final BufferedSource bufferedSource, final ResponseCache.EntryRequest cacheRequest, final BufferedByteSink cacheBody) {
        this.source = bufferedSource;
        this.cacheEditor = cacheRequest;
        this.sink = cacheBody;
    }

    @Override // bytestream.ByteSource
    public final long read(SegmentBuffer sink, long byteCount) throws IOException {
        NullChecks.checkParameter(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            // closed ensures abort or close happens at most once.
            if (!this.closed) {
                this.closed = true;
                this.cacheEditor.abort();
            }
            throw e;
        }
        ByteSink cacheBody = this.sink;
        if (bytesRead != -1) {
            // Copy the bytes just read into the cache body as well.
            sink.copyTo(sink.size - bytesRead, bytesRead, cacheBody.getBuffer());
            cacheBody.emitCompleteSegments();
            return bytesRead;
        }
        if (!this.closed) {
            this.closed = true;
            cacheBody.close();
        }
        return -1L;
    }

    @Override // bytestream.ByteSource
    public final void close() throws IOException {
        // A source not yet at end aborts the entry unless discard returns true. The upstream
        // source is closed either way.
        if (!this.closed && !ThreadUtil.discard(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.cacheEditor.abort();
        }
        this.source.close();
    }

    @Override // bytestream.ByteSource
    public final Deadline timeout() {
        return this.source.timeout();
    }
}
