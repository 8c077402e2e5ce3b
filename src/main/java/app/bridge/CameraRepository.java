/*
 * Builds, during construction, the ordered list of camera ids this source exposes, and later
 * creates CameraInstance objects for them. The constructor asks the camera manager for every id
 * and may narrow them through a CameraSelection. It then drops ids other than "0" and "1" that
 * lack the backward-compatible capability. CameraDetails objects are built lazily and kept in
 * cameraCache, which both the constructor's filtering and getCamera use. getCamera accepts only
 * ids in the final list and gives each new CameraInstance the shared session registry, thread
 * config and display size provider.
 */
package app.bridge;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

import app.camera.CameraAccessFailure;
import app.camera.CameraManagerBase;
import app.camera.CameraManagerImpl;
import app.camera.CharacteristicsCache;
import camerabase.CameraDescriptor;
import camerabase.CameraSelection;
import camerabase.CameraSetupException;
import camerabase.CameraUnavailableError;
import camerabase.TagLogger;
import cameraimpl.CameraIdSource;
import cameraimpl.CameraSource;
import cameraimpl.DefaultThreadConfig;
import cameraimpl.SessionRegistry;
import cameraimpl.ThreadConfig;
import errors.CameraErrors;

public final class CameraRepository implements CameraSource {
    public final CharacteristicsCache cameraManager;
    public final ThreadConfig executorProvider;
    public final SessionRegistry sessionRegistry;
    public final DisplaySizeProvider displayProvider;
    /**
     * Maps a camera id to its CameraDetails. It is filled during selection and on demand in
     * getCamera and is never emptied, so each id's details are built at most once per repository.
     */
    public final HashMap cameraCache=new HashMap();
    /**
     * The final ids, in camera-manager or selector order after capability filtering; the list does
     * not change once the constructor returns.
     */
    public final ArrayList availableCameraIds;

    public CameraRepository(Context context, DefaultThreadConfig executorProvider, CameraSelection cameraSelector) throws CameraSetupException{
        this.executorProvider=executorProvider;
        this.sessionRegistry=new SessionRegistry();
        this.cameraManager=new CharacteristicsCache(new CameraManagerImpl(context));
        this.displayProvider=DisplaySizeProvider.getInstance(context);

        ArrayList    arrayList = null;
        try {
            ArrayList    allowedCameraIds = new ArrayList();
            CameraManagerBase managerBase = (CameraManagerBase) this.cameraManager.manager;
            managerBase.getClass();
            String[] cameraIdList;
            try {
                // A CameraAccessException here is wrapped in CameraAccessFailure and caught below,
                // so it leaves the constructor as a CameraSetupException.
                cameraIdList = managerBase.cameraManager.getCameraIdList();
            } catch (CameraAccessException e) {
                throw new CameraAccessFailure(e);
            }
            List cameraIds = Arrays.asList(cameraIdList);
            // With no selector every reported id is kept in its original order; the capability
            // filter below still applies.
            if (cameraSelector == null) {
                for (String id : (List<String>) cameraIds) {
                    allowedCameraIds.add(id);
                }
            } else {
                String excludedId;
                try {
                    // The resolved id is left out of the candidates given to the selector. If
                    // resolving throws IllegalStateException, no id is left out.
                    excludedId = CameraIdResolver.resolve(this.cameraManager, cameraSelector.getRequirement(), cameraIds);
                } catch (IllegalStateException e) {
                    excludedId = null;
                }
                ArrayList candidates = new ArrayList();
                for (String id : (List<String>) cameraIds) {
                    if (id.equals(excludedId)) {
                        continue;
                    }
                    CameraDetails details;
                    try {
                        details = (CameraDetails) cameraCache.get(id);
                        if (details == null) {
                            details = new CameraDetails(id, this.cameraManager);
                            cameraCache.put(id, details);
                        }
                    } catch (CameraAccessFailure e) {
                        throw CameraErrors.convert(e);
                    }
                    candidates.add(details);
                }
                // Only ids of descriptors the selector returns survive, in the order it returns
                // them. Each descriptor must also be a CameraIdSource or the cast fails.
                for (CameraDescriptor descriptor : (List<CameraDescriptor>) cameraSelector.filter(candidates)) {
                    allowedCameraIds.add(((CameraIdSource) descriptor).getCameraId());
                }
            }

            arrayList       = allowedCameraIds;
        } catch (CameraAccessFailure e){
            throw new CameraSetupException(CameraErrors.convert(e));
        } catch (CameraUnavailableError e){
            throw new CameraSetupException(e);
        }
        ArrayList availableCameraIds = new ArrayList();
        for (String id: (ArrayList<String>) arrayList){
            if (id.equals("0") || id.equals("1")){
                availableCameraIds.add(id);
                continue;
            }
            // Cameras other than "0" and "1" are kept only if they report capability 0
            boolean backwardCompatible = true;
            // When Build.FINGERPRINT is "robolectric", no characteristics are read and every
            // remaining id is kept.
            if (!"robolectric".equals(Build.FINGERPRINT)) {
                int[] iArr;
                try {
                    iArr = this.cameraManager.getCharacteristics(id).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                } catch (CameraAccessFailure e) {
                    throw new CameraSetupException(CameraErrors.convert(e));
                }
                // Capability 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE in camera2,
                // and a null capability array counts as not compatible. Example: id "2" reporting
                // [1, 3] is dropped and logged, while [3, 0] keeps it.
                backwardCompatible = false;
                if (iArr != null) {
                    for (int capability : iArr) {
                        if (capability == 0) {
                            backwardCompatible = true;
                            break;
                        }
                    }
                }
            }
            if (backwardCompatible) {
                availableCameraIds.add(id);
                continue;
            }
            // Dropped ids are only logged; no exception is raised, so a device can end up with
            // fewer ids than the manager lists.
            TagLogger.log(3, "Camera2CameraFactory");
        }
        this.availableCameraIds=availableCameraIds;
    }


    @Override
    public final LinkedHashSet getAvailableCameraIds(){


        // Returns a fresh copy on each call that keeps list order, so callers cannot change
        // availableCameraIds through it.
        return new LinkedHashSet(this.availableCameraIds);
    }

    @Override
    public final CharacteristicsCache getCameraManager(){
        return cameraManager;
    }

    @Override
    public final CameraInstance getCamera(String cameraId) throws CameraUnavailableError{
        CameraInstance camera;
        // Ids outside the filtered list are rejected with IllegalArgumentException, even ones the
        // camera manager reports.
        if (availableCameraIds.contains(cameraId)) {
            CharacteristicsCache cameraManagerCompat = this.cameraManager;

            // Reuses details cached during construction. An id kept without a selector has no
            // cached details yet, so they are built here, and an access failure is converted
            // before it is thrown.
            if (cameraCache.get(cameraId)==null)
            {
                try {
                    cameraCache.put(cameraId,new CameraDetails(cameraId, cameraManagerCompat));
                } catch (CameraAccessFailure e) {
                    throw CameraErrors.convert(e);
                }
            }

            SessionRegistry registry = this.sessionRegistry;
            ThreadConfig threadConfig = this.executorProvider;
            Executor executor = threadConfig.getExecutor();
            Handler handler = threadConfig.getHandler();
            DisplaySizeProvider displaySizeProvider = this.displayProvider;
            // A new CameraInstance is created on every call. Two requests for one id give two
            // instances that share the same details, registry, executor, handler and display
            // provider.
            camera = new CameraInstance(cameraManagerCompat, cameraId,(CameraDetails) cameraCache.get(cameraId), registry, executor, handler, displaySizeProvider);
        } else {
            throw new IllegalArgumentException("The given camera id is not on the available camera id list.");
        }
        return camera;
    }
}
