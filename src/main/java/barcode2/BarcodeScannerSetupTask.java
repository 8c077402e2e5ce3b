/*
 * Builds a CameraX ImageAnalysis use case that passes camera frames to an ML Kit barcode scanner,
 * then binds it with a preview use case to a lifecycle and reports the camera's control, torch
 * state and flash availability through the given delegates. run does all of this in one pass. It
 * first asks for scanner options for lensFacing and configures the analysis builder with
 * previewSize. It then installs a CodeAnalyzer on a single-thread executor and waits for the
 * camera provider. Finally it clears the existing bindings and binds the new use cases.
 */
package barcode2;

import camera.AnalyzerAdapter;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.internal.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import futures.CameraProviderFuture;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.IntToBooleanAction;
import li.yapp.sdk.features.barcode.presentation.view.composable.LiveDataObserverAdapter;
import li.yapp.sdk.features.barcode.presentation.view.composable.ListToStringAction;

import scanning.BarcodeScanner;
import scanning.BarcodeScannerFactory;

import util.Support;

/**
 * 作業内容
 *  1)ImageAnalysis.Builderを生成
 *   1)バーコードの設定
 * 　　・BarcodeScannerOptionsの設定
 *  　　・バーコードの読み取り範囲、画面のサイズの設定
 *     ・BarcodeScannerの生成
 *  　　・カメラから取得したimageの処理用リスナークラスの作成
 *  　　・analyzerExecutorの生成
 *   2)imageAnalysisの実装
 *   3)imageAnalysisのセットアップ
 *   4)カメラをバインドし、CameraControl、ライトの状態、フラッシュの有無を反映
 * */

public final class BarcodeScannerSetupTask implements Runnable{

    /**
     * Called with lensFacing to get the BarcodeScannerOptions for the scanner; a null result makes
     * run fail at the checkNotNull.
     */
    public final Function1 barcodeScannerOptions;
    public final int lensFacing;
    /**
     * Used twice: as the analysis target resolution and as the frame size given to CodeAnalyzer
     * together with detectArea.
     */
    public final Size previewSize;
    /**
     * run calls the blocking get() on this future and casts its result to ProcessCameraProvider,
     * so setup stalls until the provider is ready.
     */
    public final ListenableFuture cameraProviderFuture;
    /**
     * Owner for both the camera binding and the torch-state observation.
     */
    public final LifecycleOwner lifecycleOwner;
    public final Rect detectArea;

    /**
     * These two, with lensFacing, go to ListToStringAction, the success callback handed to the
     * analyzer.
     */
    public final Function2 getDetectRequiredBarcode;
    public final Function1 onFinishScreen;
    /**
     * The three MutableState delegates are passed to the BarcodeReaderScreenKt accessors around
     * the bind step.
     */
    public final MutableState previewUseCaseDelegate;
    public final MutableState cameraControlDelegate;
    /**
     * Wrapped in IntToBooleanAction and used as the action of the torch-state observer.
     */
    public final Function1 setOnLight;
    public final MutableState hasFlashUnitDelegate;

    public BarcodeScannerSetupTask(
            Function1 getBarcodeScannerOptions,
            int lensFacing,
            Size previewSize,
            CameraProviderFuture cameraProviderFuture,
            LifecycleOwner lifecycleOwner,
            Rect detectArea,
            Function2 getDetectRequiredBarcode,
            Function1 onFinishScreen,
            MutableState previewUseCase,
            MutableState cameraControl,
            Function1 setOnLight,
            MutableState hasFlashUnit
    ) {
        this.barcodeScannerOptions = getBarcodeScannerOptions;
        this.lensFacing = lensFacing;
        this.previewSize = previewSize;
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.detectArea = detectArea;
        this.getDetectRequiredBarcode = getDetectRequiredBarcode;
        this.onFinishScreen = onFinishScreen;
        this.previewUseCaseDelegate = previewUseCase;
        this.cameraControlDelegate = cameraControl;
        this.setOnLight = setOnLight;
        this.hasFlashUnitDelegate = hasFlashUnit;
    }
    @Override
    public final void run(){
        try {
            // The cast fails with ClassCastException if the options function returns some other
            // type.
            BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions) this.barcodeScannerOptions.invoke(this.lensFacing);
            ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
            Config.Option targetResolution = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
            // previewSize becomes the target resolution and the backpressure strategy is set to 0
            // next; both go straight into the builder's mutable bundle.
            builder.mMutableConfig.insertOption(targetResolution, this.previewSize);
            Config.Option backpressureStrategy = ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY;
            Integer strategy = 0;
            builder.mMutableConfig.insertOption(backpressureStrategy, strategy);
            // 解像度とアスペクト比の同時指定は不可
            Config.Option targetAspectRatio = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
            MutableOptionsBundle mutableConfig = builder.mMutableConfig;
            // getClass() serves only to throw NullPointerException at once if the bundle is null.
            mutableConfig.getClass();
            Object resolution = null;
            Object aspectRatio = null;
            // The empty catches treat an IllegalArgumentException from retrieveOption as the
            // option being unset, leaving the value null.
            try {
                aspectRatio = mutableConfig.retrieveOption(targetAspectRatio);
            } catch (IllegalArgumentException e) {}
            if (aspectRatio != null) {
                Config.Option resolutionOption = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
                try {
                    resolution = mutableConfig.retrieveOption(resolutionOption);
                } catch (IllegalArgumentException e) {}
                // Reached only when an aspect ratio was found; with a resolution also present,
                // setup stops here before any camera work.
                if (resolution != null) {
                    throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                }
            }
            Object defaultConfig = ImageAnalysis.DEFAULT_CONFIG;
            MutableOptionsBundle options = MutableOptionsBundle.from(builder.mMutableConfig);
            ImageAnalysisConfig config = new ImageAnalysisConfig(options);
            ImageAnalysis imageAnalysis = new ImageAnalysis(config);
            // Frames reach the analyzer on this one thread, so analysis calls never overlap.
            ExecutorService analyzerExecutor = Executors.newSingleThreadExecutor();
            Preconditions.checkNotNull(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.");
            // The scanner comes from the BarcodeScannerFactory registered in the ML Kit context,
            // created with the checked options.
            BarcodeScanner barcodeScanner = MlKitContext.getInstance().get(BarcodeScannerFactory.class).create(barcodeScannerOptions);
            ListToStringAction readBarcodeSuccess = new ListToStringAction(this.getDetectRequiredBarcode, this.lensFacing, this.onFinishScreen);
            CodeAnalyzer analyzer = new CodeAnalyzer(barcodeScanner, null, this.previewSize, this.detectArea, readBarcodeSuccess, 2, null);
            // Locks nest in a fixed order, analysis lock then analyzer lock. The adapter and the
            // executor are both set within one hold of mAnalyzerLock.
            synchronized (imageAnalysis.mAnalysisLock) {
                ImageAnalysisAbstractAnalyzer abstractAnalyzer = imageAnalysis.mImageAnalysisAbstractAnalyzer;
                AnalyzerAdapter analyzerAdapter = new AnalyzerAdapter(analyzer);
                synchronized (abstractAnalyzer.mAnalyzerLock) {
                    abstractAnalyzer.mSubscribedAnalyzer = analyzerAdapter;
                    abstractAnalyzer.mUserProvidedExecutor = analyzerExecutor;
                }
                // The state change and notifyState run only when no analyzer was set before.
                // mSubscribedAnalyzer is assigned afterwards, so this test sees the old value.
                if (imageAnalysis.mSubscribedAnalyzer == null) {
                    imageAnalysis.mState = 1;
                    imageAnalysis.notifyState();
                }
                imageAnalysis.mSubscribedAnalyzer = analyzer;
            }
            // Blocks until the provider is available; checked exceptions from get() go to the
            // outer catch.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) this.cameraProviderFuture.get();
            cameraProvider.getClass();
            // If this check throws, no existing binding has been touched yet.
            Support.checkMainThread();
            // すべてのユースケースをアンバインドする
            LifecycleCameraRepository repository = cameraProvider.mLifecycleCameraRepository;
            // The repository lock is held throughout, and every camera is cleared whatever its
            // owner. For each camera, its use cases are removed under its own lock, its owner is
            // then read under that lock, and that owner's use cases are suspended.
            synchronized (repository.mLock) {
                for (LifecycleCameraRepository.Key key : (Set<LifecycleCameraRepository.Key>) repository.mCameraMap.keySet()) {
                    LifecycleCamera lifecycleCamera = (LifecycleCamera) repository.mCameraMap.get(key);
                    synchronized (lifecycleCamera.mLock) {
                        CameraUseCaseAdapter useCaseAdapter = lifecycleCamera.mCameraUseCaseAdapter;
                        useCaseAdapter.removeUseCases((ArrayList) useCaseAdapter.getUseCases());
                    }
                    LifecycleOwner owner;
                    synchronized (lifecycleCamera.mLock) {
                        owner = lifecycleCamera.mLifecycleOwner;
                    }
                    repository.suspendUseCases(owner);
                }
            }
            // The camera is chosen by lensFacing, which also shapes the scanner options and the
            // success action.
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(this.lensFacing).build();
            // The value returned by the accessor for previewUseCaseDelegate is bound as a use case
            // beside imageAnalysis on the selected camera.
            LifecycleCamera camera = cameraProvider.bindToLifecycle(this.lifecycleOwner, cameraSelector, BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$5(this.previewUseCaseDelegate), imageAnalysis);
            // The accessor receives cameraControlDelegate and the bound camera's internal camera
            // control.
            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$3(this.cameraControlDelegate, camera.mCameraUseCaseAdapter.mCameraInternal.getCameraControlInternal());
            LiveData flashEnabledState = camera.mCameraUseCaseAdapter.mCameraInternal.getCameraInfoInternal().getTorchState();
            IntToBooleanAction onTorchStateChanged = new IntToBooleanAction(this.setOnLight);
            // LiveData.observe ties the observer to lifecycleOwner, so it stops receiving torch
            // changes once that lifecycle is destroyed.
            flashEnabledState.observe(this.lifecycleOwner, new LiveDataObserverAdapter(onTorchStateChanged));
            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$9(this.hasFlashUnitDelegate, camera.mCameraUseCaseAdapter.mCameraInternal.getCameraInfoInternal().hasFlashUnit());
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves run unwrapped even though Runnable.run
            // declares none.
            throw rethrow(throwable);
        }
    }

    // 検査例外をそのまま投げ直す
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
