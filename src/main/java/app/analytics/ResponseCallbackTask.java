/*
 * Packages a response's url, status code, error, body and headers. When run, it passes them
 * unchanged to the listener's onResponse, so the callback can execute later on whatever runs the
 * task.
 */
package app.analytics;

import common.Checks;

import java.io.IOException;
import java.util.Map;

public final class ResponseCallbackTask implements Runnable {
  public final ResponseListener listener;
  public final int statusCode;
  public final Throwable error;
  public final byte[] body;
  public final String url;
  public final Map headers;

  public ResponseCallbackTask(String url, ResponseListener listener, int statusCode, IOException error, byte[] body, Map headers) {
    // Checked here so that run never calls through a null listener.
    Checks.checkNotNull(listener);
    this.listener = listener;
    this.statusCode = statusCode;
    this.error = error;
    this.body = body;
    this.url = url;
    this.headers = headers;
  }

  @Override
  public final void run() {
    this.listener.onResponse(this.url, this.statusCode, this.error, this.body, this.headers);
  }
}
