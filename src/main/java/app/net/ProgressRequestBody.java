/*
 * Wraps a request body so that upload progress is reported while OkHttp writes it. writeTo places
 * a counting ProgressSink between the delegate body and the real sink, and the callback gets the
 * running byte total after each chunk.
 */
package app.net;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final Function1<Long, Unit> onProgress;

    public ProgressRequestBody(RequestBody delegate, Function1<Long, Unit> onProgress) {
        this.delegate = delegate;
        this.onProgress = onProgress;
    }

    public final class ProgressSink extends ForwardingSink {
        public long bytesWritten;
        public final Function1<Long, Unit> onProgressUpdate;

        public ProgressSink(Sink delegate, Function1<Long, Unit> onProgressUpdate) {
            super(delegate);
            this.onProgressUpdate = onProgressUpdate;
        }

        @Override
        public final void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The count is cumulative, so the callback sees totals such as 8192 then 16384, not
            // sizes per chunk. Each writeTo call creates a fresh sink, so the count restarts
            // whenever the body is written again.
            bytesWritten += byteCount;
            onProgressUpdate.invoke(bytesWritten);
        }
    }

    @Override
    public final long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink progressSink = Okio.buffer(new ProgressSink(sink, onProgress));
        delegate.writeTo(progressSink);
        // Flushing pushes bytes still held in the Okio buffer through ProgressSink, so the final
        // total is reported before writeTo returns.
        progressSink.flush();
    }
}
