package app.calmerio;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;

/**
 * Adapts a LocationReceivedHandler to the OnSuccessListener callback. Each value goes straight to the handler,
 * with no type check.
 */
public final class FunctionObserver implements OnSuccessListener<Object> {
    public final Function1 function;

    public FunctionObserver(final LocationReceivedHandler function) {
        super();
        this.function = function;
    }

    @Override
    public void onSuccess(final Object value) {
        YLShopFragment.Companion companion = YLShopFragment.Companion;
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
