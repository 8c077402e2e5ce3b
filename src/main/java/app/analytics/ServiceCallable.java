/*
 * A Callable that runs one database query with three strings captured at construction. The call
 * makes sure the engine is running before it reads the engine's database and checks it, and only
 * then issues the query. It runs on whichever thread executes it.
 */
package app.analytics;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final String firstArg;
    public final MeasurementServiceStub owner;
    public final String secondArg;
    public final String thirdArg;

    public ServiceCallable(MeasurementServiceStub stub, String str, String str2, String str3) {
        this.owner = stub;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
    }

    @Override
    public final Object call() throws Exception {
        MeasurementServiceStub stub = this.owner;
        String str = this.firstArg;
        String str2 = this.secondArg;
        String str3 = this.thirdArg;
        // Called first so that the engine is running before its database field is read.
        stub.engine.ensureRunning();
        MeasurementDatabase database = stub.engine.database;
        // The database is checked as a component before query is called on it.
        MeasurementEngine.checkComponent(database);
        return database.query(str, str2, str3);
    }
}
