/*
 * Pairs an OkHttp response with either its converted body or its raw error body. The success check
 * and the string form both come straight from the wrapped OkHttp response.
 */
package network.retrofit;

import com.newrelic.agent.android.instrumentation.Instrumented;


import okhttp3.ResponseBody;

@Instrumented
public final class Response<T> {
    public final T body;
    public final ResponseBody errorBody;
    public final okhttp3.Response rawResponse;

    public Response(okhttp3.Response rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * Delegates to the raw response, so a null rawResponse throws here.
     */
    public final boolean isSuccessful() {
        return this.rawResponse.isSuccessful();
    }

    @Override
    public final String toString() {
        return this.rawResponse.toString();
    }
}
