/*
 * Runs the owner's refresh callback after first clearing the owner's pending flag.
 */
package app.device;

public final class DelayedRefreshTask implements Runnable {
    public final RefreshScheduler owner;

    public DelayedRefreshTask(RefreshScheduler refresher) {
        this.owner = refresher;
    }

    @Override
    public final void run() {
        owner.pending = false;
        owner.callback.refresh();
    }
}
