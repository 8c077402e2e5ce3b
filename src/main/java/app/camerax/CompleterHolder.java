package app.camerax;

/**
 * Mutable holder that lets a completer and its completed flag be shared and updated.
 */
public final class CompleterHolder {
    public s3.b_2.a_2<Void> completer;
    public boolean completed;
}
