/*
 * Delivers a user-property request through the client's service when run. If no service is
 * connected, the data is dropped and an error is logged. The flag controls whether the parcel or
 * null is sent with the metadata. After a successful send, the client's onServiceUsed is called.
 */
package app.analytics;

public final class UserPropertyRunnable implements Runnable {
    public final RequestMetadata event;
    public final boolean flag;
    public final RemoteServiceClient owner;
    public final PropertyParcel callback;

    public UserPropertyRunnable(RemoteServiceClient client, RequestMetadata metadata, boolean z10, PropertyParcel parcel) {
        this.owner = client;
        this.event = metadata;
        this.flag = z10;
        this.callback = parcel;
    }

    @Override
    public final void run() {
        RemoteServiceClient client = this.owner;
        RemoteService service = client.service;
        // With no service, the request is logged as discarded and not retried. onServiceUsed is
        // skipped in this case.
        if (service == null) {
            MeasurementLogger logger = ((MeasurementHost) client.host).logger;
            MeasurementHost.checkComponent(logger);
            logger.errorLog.log("Discarding data. Failed to set user property");
            return;
        }
        // A true flag sends null in place of the captured parcel.
        PropertyParcel parcel = this.flag ? null : this.callback;
        RequestMetadata metadata = this.event;
        sc.o_2.j(metadata);
        client.send(service, parcel, metadata);
        // Called only after send has returned.
        client.onServiceUsed();
    }
}
