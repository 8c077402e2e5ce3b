package barcode;

import functions.OneArgFunction;

import jvmsupport.NullChecks;

import tasks.impl.SuccessListener;

/**
 * Adapts a one-argument function to a success listener and passes the result through unchanged.
 */
public final class LambdaConsumer implements SuccessListener {
    public final OneArgFunction callback;

    public LambdaConsumer(OneArgFunction lambda) {
        this.callback = lambda;
    }

    @Override // tasks.impl.SuccessListener
    public final void onSuccess(Object result) {
        OneArgFunction tmp0 = this.callback;
        NullChecks.checkParameter(tmp0, "$tmp0");
        tmp0.invoke(result);
    }
}
