package li.yapp.sdk.core.data.datastore;

import app.analytics.u0_2;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

public final class WebFormAutoCompleteDataStoreProvider extends Lambda implements sl.Function0 {

    public final Context context;

    public WebFormAutoCompleteDataStoreProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Every invoke passes the same context and the fixed name "webFormAutoComplete" to the
        // helper.
        return u0_2.c(context, "webFormAutoComplete");
    }
}
