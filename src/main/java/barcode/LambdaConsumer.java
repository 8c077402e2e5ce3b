/*
 * Adapts a Kotlin one-argument function into a Play services OnSuccessListener, passing each
 * success result straight to that function.
 */
package barcode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LambdaConsumer implements OnSuccessListener {
    public final Function1 callback;

    public LambdaConsumer(Function1 lambda) {
        this.callback = lambda;
    }

    @Override // tasks.impl.SuccessListener
    public final void onSuccess(Object result) {
        Function1 tmp0 = this.callback;
        // A null callback fails here with an exception, not at construction time.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(result);
    }
}
