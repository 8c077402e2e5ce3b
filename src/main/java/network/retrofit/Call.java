/*
 * A cancellable, clonable request that runs either synchronously with execute or through enqueue
 * with a Callback, and exposes its OkHttp Request.
 */
package network.retrofit;

import okhttp3.Request;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    void cancel();

    Call<T> clone();

    void enqueue(Callback<T> callback);

    Response<T> execute() throws IOException;

    boolean isCanceled();

    Request request();
}
