/*
 * Interceptor that checks a call's state under its lock before going on. It throws if M is unset
 * or if L or K is already set. It then gets a codec from G, wraps it in a new c_2, stores that on
 * J and O, and sets K and L. Finally it proceeds down a copy of the chain, unless N is set.
 */
package js;

import fs.d0_2;
import fs.u_2;
import fs.x_2;

import java.io.IOException;

public final class a_2 implements u_2 {
    public static final a_2 a = new a_2();

    @Override
    public final d0_2 intercept(u_2.a_2 chain) throws IOException {
        ks.f_2 realChain = (ks.f_2) chain;
        e_2 call = realChain.a;
        synchronized (call) {
            if (!call.M) {
                throw new IllegalStateException("released".toString());
            }
            if (!(!call.L)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            if (!(!call.K)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        d_2 exchangeFinder = call.G;
        x_2 client = call.y;
        ks.d_2 codec;
        try {
            // The last argument is true for any request method other than GET.
            codec = exchangeFinder.a(realChain.f, realChain.g, realChain.h, client.Z, client.D, !tl.k_2.a(realChain.e.b, "GET")).j(client, realChain);
        } catch (k_2 e) {
            exchangeFinder.c(e.z);
            throw e;
        } catch (IOException e2) {
            exchangeFinder.c(e2);
            throw new k_2(e2);
        }
        c_2 exchange = new c_2(call, call.C, exchangeFinder, codec);
        call.J = exchange;
        call.O = exchange;
        // Once K and L are set, a second pass through this interceptor on the same call fails the
        // checks above.
        synchronized (call) {
            call.K = true;
            call.L = true;
        }
        // N is checked only after the exchange is stored on the call, so a canceled call still
        // keeps J and O.
        if (!call.N) {
            return ks.f_2.b(realChain, 0, exchange, null, 61).a(realChain.e);
        }
        throw new IOException("Canceled");
    }
}
