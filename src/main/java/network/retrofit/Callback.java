/*
 * Receives the outcome of a Call: either a Response or a Throwable.
 */
package network.retrofit;

public interface Callback<T> {
    void onFailure(Call<T> call, Throwable throwable);

    void onResponse(Call<T> call, Response<T> response);
}
