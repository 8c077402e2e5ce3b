/*
 * Acts as a no-argument Kotlin function that returns the file backing the DataStore named
 * webFormAutoComplete. The file is resolved against the stored Context through
 * DataStoreFile.dataStoreFile.
 */
package li.yapp.sdk.core.data.datastore;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebFormAutoCompleteDataStoreProvider extends Lambda<File> implements Function0<File> {

    public final Context context;

    public WebFormAutoCompleteDataStoreProvider(Context context) {
        // Passes arity 0 to Lambda, which matches Function0's lack of parameters.
        super(0);
        this.context = context;
    }

    @Override
    public final File invoke() {
        return DataStoreFile.dataStoreFile(context, "webFormAutoComplete");
    }
}
