/*
 * Pairs an int counter, starting at 0, with its own lock object.
 */
package app.bridge;

public final class LockedCounter {
    public final Object lock=new Object();
    public int counter=0;

    public LockedCounter() {

    }
}
