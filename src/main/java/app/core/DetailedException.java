/*
 * Checked exception; the message constructor rejects an empty detail message by throwing from the
 * constructor.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
    @Deprecated
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(message);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
