/*
 * Resolves a container resource by walking an ordered list of source codes, one position at a
 * time. Code 0 schedules a load through a per-container scheduler unless the cached copy is too
 * recent, and codes 1 and 2 hand a URL task to the fetcher's executor. Each asynchronous task gets
 * a SourceCallback built with the request, the source list and the current position. When the
 * position runs past the list, the listener gets a failure result instead. loadContainer is the
 * entry point, and fetchResource recurses directly only for the skip in source 0.
 */
package app.device;

import android.content.Context;

import app.analytics.ErrorLogger;
import app.analytics.Logger2;
import app.util.Preconditions;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.VisibleForTesting;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ContainerLoader {
    public final Context context;
    public final ErrorLogger clock;
    public final ResourceFetcher fetcher;
    @VisibleForTesting
    public final HashMap resourceInfos;
    /**
     * One LoadScheduler per container id, created lazily, so loads for the same container share
     * one pending task.
     */
    public final HashMap schedulers;

    public ContainerLoader(Context context) {
        HashMap schedulers = new HashMap();
        ResourceFetcher fetcher = new ResourceFetcher(context);
        ErrorLogger clock = ErrorLogger.INSTANCE;
        resourceInfos = new HashMap();
        this.context = context.getApplicationContext();
        this.clock = clock;
        this.fetcher = fetcher;
        this.schedulers = schedulers;
    }

    @VisibleForTesting
    public final void fetchResource(
            FetchRequest request,
            List requestedSoures,
            int sourcePosition,
            LoadCallback listener,
            LoadTimer timer) {
        if (sourcePosition == 0) {
            Logger2.log(2);
            sourcePosition = 0;
        }
        // Running past the end reports status code 16 to the listener, together with the source
        // code at the previous position.
        if (sourcePosition >= requestedSoures.size()) {
            String valueOf = String.valueOf(request.resource.containerId);
            String message = valueOf.length() != 0 ? "There is no valid resource for the container: ".concat(valueOf) : new String("There is no valid resource for the container: ");
            Logger2.log(2);
            listener.onResult(new LoadResult(new Status(16, message, null, null), ((Integer) requestedSoures.get(sourcePosition - 1)).intValue(), null, null));
            return;
        }
        // The entry at the position is a source code, not an index; e.g. the list [0, 1] tries the
        // scheduled load first and the plain URL task next.
        int intValue = ((Integer) requestedSoures.get(sourcePosition)).intValue();
        LoadScheduler scheduler;
        String value;
        String str;
        switch (intValue) {
            case 0: {
                ResourceSpec resource = request.resource;
                ResourceInfo resourceInfo = (ResourceInfo) this.resourceInfos.get(resource.containerId);
                // Bypassing the cache skips the age check and goes straight to scheduling.
                if (request.resource.bypassCache) {
                    break;
                }
                long lastModified;
                // Age comes from the in-memory timestamp when present, else from the cache file's
                // modification time; a missing file counts as time 0, which is always old enough
                // to schedule.
                if (resourceInfo == null) {
                    File file = this.fetcher.getResourceFile(resource.containerId);
                    if (file.exists()) {
                        lastModified = file.lastModified();
                    } else {
                        lastModified = 0;
                    }
                } else {
                    lastModified = resourceInfo.timestamp;
                }
                this.clock.getClass();
                // A resource younger than 15 minutes is skipped in favour of the next source.
                if (lastModified + 900000 >= System.currentTimeMillis()) {
                    fetchResource(request, requestedSoures, sourcePosition + 1, listener, timer);
                    return;
                }
                break;
            }
            case 1: {
                ResourceSpec resource = request.resource;
                str = resource.containerId;
                Logger2.log(2);
                ResourceFetcher resourceFetcher = this.fetcher;
                String url = resource.getRequestUrl();
                SourceCallback callback = new SourceCallback(this, 1, request, requestedSoures, sourcePosition, listener, null);
                // Sources 1 and 2 return right after queuing their task; the timer is passed on
                // only on the scheduled path.
                resourceFetcher.executor.execute(new LocalLoadTask(resourceFetcher, url, callback));
                return;
            }
            case 2: {
                ResourceSpec resource = request.resource;
                str = resource.containerId;
                Logger2.log(2);
                ResourceFetcher resourceFetcher = this.fetcher;
                String url = resource.getRequestUrl();
                String parameters = resource.parameters;
                SourceCallback callback = new SourceCallback(this, 2, request, requestedSoures, sourcePosition, listener, null);
                resourceFetcher.executor.execute(new ParamLoadTask(resourceFetcher, url, parameters, callback));
                return;
            }
            default:
                throw new UnsupportedOperationException(androidx.databinding.f_2.e("Unknown fetching source: ", sourcePosition));
        }
        ResourceSpec requestResource = request.resource;
        HashMap hashMap = this.schedulers;
        // A null resource maps to the empty-string scheduler key.
        if (requestResource != null) {
            value = requestResource.containerId;
        } else {
            value = "";
        }
        LoadScheduler existingScheduler = (LoadScheduler) hashMap.get(value);
        if (existingScheduler == null) {
            existingScheduler = new LoadScheduler();
            HashMap hashMap2 = this.schedulers;
            if (requestResource != null) {
                str = requestResource.containerId;
            } else {
                str = "";
            }
            hashMap2.put(str, existingScheduler);
            scheduler = existingScheduler;
        } else {
            scheduler = existingScheduler;
        }
        Logger2.log(2);
        Context context = this.context;
        SourceCallback callback = new SourceCallback(this, 0, request, requestedSoures, sourcePosition, listener, timer);
        synchronized (scheduler) {
            Future future = scheduler.pendingTask;
            if (future != null) {
                // A previous pending task for the same container is cancelled without interrupting
                // it if it is already running, so only the newest request stays queued; the new
                // task is scheduled with zero delay.
                future.cancel(false);
            }
            scheduler.pendingTask = scheduler.executor.schedule(new ScheduledLoadTask(context, request, callback), 0, TimeUnit.MILLISECONDS);
        }
    }

    public final void loadContainer(
            String cid, String str, String str2, ArrayList resources, LoadCallback listener, LoadTimer timer) {
        // Requires at least one source, and wraps the list as unmodifiable so the recursive walk
        // sees a fixed order.
        Preconditions.checkArgument(!resources.isEmpty());
        FetchRequest request = new FetchRequest();
        ContainerConfig config = ContainerConfig.getInstance();
        // The first ResourceSpec flag is true only when the shared config's state is 2 and its
        // container id equals cid.
        request.resource = new ResourceSpec(((config.state != 2 ? 0 : 1) != 0) && cid.equals(config.containerId), cid, str, str2, ContainerConfig.getInstance().extraParameters);
        fetchResource(request, Collections.unmodifiableList(resources), 0, listener, timer);
    }
}
