/*
 * A Runnable that carries one of two jobs, chosen by mode according to which constructor was used.
 * In mode 0 it sets the event's payload kind and builds a new EventMetadata, then hands the event
 * to the logger's transport. In mode 1 it runs the service client's worker and initialization
 * checks, builds a request record and queues a ReferenceRequestTask to run once connected. The
 * four object fields are shared by both modes, so what each one holds depends on mode.
 */
package app.data;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.AnalyticsHost;
import app.analytics.ParcelableRecord;
import app.analytics.ReferenceRequestTask;
import app.analytics.ServiceClient;
import app.analytics.ServiceComponent;
import common.LogTag;
import common.StringChecks;
import compat.ConfigLocales;
import compat.LocaleListWrapper;
import compat.PlatformLocaleList;
import logging.LocaleLogging;

public final class LocaleTask implements Runnable {

    /**
     * Set by the constructor: 0 for the logging job and 1 for the service request job.
     */
    public final int mode;
    // mode 0: source is the EventLogger
    // mode 1: source is the AtomicReference
    public final Object source;
    /**
     * Holds the LogEvent in mode 0 and the second string parameter in mode 1.
     */
    public final Object value;
    /**
     * Holds the EventKind in mode 0 and the ServiceComponent in mode 1.
     */
    public final Object owner;
    /**
     * Holds the event tag in mode 0 and the request name in mode 1.
     */
    public final String tag;

    public LocaleTask(EventLogger logger, LogEvent event, EventKind kind, String str) {
        mode = 0;
        source = logger;
        value = event;
        owner = kind;
        tag = str;
    }

    public LocaleTask(ServiceComponent component, AtomicReference atomicReference, String str, String str2) {
        mode = 1;
        owner = component;
        source = atomicReference;
        tag = str;
        value = str2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EventLogger logger = (EventLogger) source;
                LogEventImpl event = (LogEventImpl) ((LogEvent) value);
                EventKind kind = (EventKind) owner;
                String eventTag = tag;
                // Calling getClass() throws NullPointerException right away if logger is null,
                // before any work is done.
                logger.getClass();

                EventPayload payload = event.payload;
                payload.kind = kind;
                ModelInfo model = payload.modelInfo;
                String modelName = null;
                if (model != null) {
                    modelName = model.name;
                    int marker = TextUtil.MARKER;
                    // The model name falls back to "NA" when the model is absent or its name is
                    // null or empty; a non-empty name is passed to checkNotEmpty and kept.
                    if (modelName == null || modelName.isEmpty()) {
                        modelName = "NA";
                    } else {
                        StringChecks.checkNotEmpty(modelName);
                    }
                } else {
                    modelName = "NA";
                }

                EventMetadata metadata = new EventMetadata();
                metadata.appName = logger.appName;
                metadata.appVersion = logger.appVersion;
                FrozenList localesList;
                // The lock on EventLogger.class makes sure the shared language list is computed
                // only once; later runs reuse EventLogger.languages.
                synchronized (EventLogger.class) {
                    localesList = EventLogger.languages;
                    if (localesList == null) {
                        // Locales come from the system Resources configuration, not the app's. For
                        // example, a device set to English (US) and then French gives the tags
                        // en-US and fr-FR, in that order.
                        LocaleList localeList = ConfigLocales.getLocales(Resources.getSystem().getConfiguration());
                        LocaleListWrapper locales = new LocaleListWrapper(new PlatformLocaleList(localeList));
                        GrowableArray builder = new GrowableArray();
                        int i = 0;
                        while (true) {
                            int count = locales.size();
                            if (i >= count) {
                                break;
                            }
                            Locale locale = locales.impl.get(i);
                            LogTag log = LocaleLogging.LOG;
                            builder.add(locale.toLanguageTag());
                            i = i + 1;
                        }
                        localesList = builder.build();
                        EventLogger.languages = localesList;
                    }
                }
                metadata.languages = localesList;
                metadata.flagged = Boolean.TRUE;
                metadata.modelName = modelName;
                metadata.tag = eventTag;
                // Uses the cached id when present; otherwise fetchId is called on every run, and
                // its result is not stored here.
                metadata.instanceId = logger.cachedId.isPresent() ? (String) logger.cachedId.get() : logger.idSource.fetchId();
                metadata.schemaVersion = (Integer) 10;
                metadata.sdkVersion = logger.sdkVersion;
                event.metadata = metadata;

                // Sends value, the same event object whose payload kind and metadata were just
                // set.
                logger.transport.send((LogEvent) value);
                break;
            }
            case 1: {
                ServiceClient client = ((AnalyticsHost) ((ServiceComponent) owner).host).serviceClient();
                AtomicReference atomicReference = (AtomicReference) source;
                String name = tag;
                String param = (String) value;
                // Both client checks run before the request record is built and queued.
                client.checkOnWorker();
                client.checkInitialized();
                ParcelableRecord parcelableRecord = client.buildRequest(false);
                // The queued task carries the shared AtomicReference together with the name, the
                // parameter and the record just built.
                client.runWhenConnected(new ReferenceRequestTask(client, atomicReference, name, param, parcelableRecord));
                break;
            }
        }
    }
}
