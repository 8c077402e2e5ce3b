package app.core;

import common.Preconditions;

public class DetailedException extends Exception {
    @Deprecated
    public DetailedException() {
    }

    public DetailedException(String message) {
        super(message);
        // A null or empty message is rejected once the superclass has already been constructed.
        Preconditions.checkNotEmpty("Detail message must not be empty", message);
    }
}
