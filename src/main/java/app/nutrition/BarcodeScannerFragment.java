/*
 * Camera fragment that scans barcodes. onCreateView gets the camera permission, either through a
 * rationale dialog or through the launcher. startCamera then chains a camera initialization future
 * to a provider listener that runs on the main thread. ImageAnalyzer turns a frame into a
 * ScanImage: JPEG frames are decoded and rotated into a bitmap, and YUV frames are passed on with
 * their angle. It logs throttled image-info telemetry and submits the image to a barcode detector
 * whose success and completion listeners run on the main thread. onPause shuts down the analysis
 * executor and resets scanner state, and onResume rebuilds the executor and restarts the camera.
 */
package app.nutrition;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.camera.view.PreviewView;

import com.selrerio.app.android.R;
import com.selrerio.app.android.common.barcode.ScannerOverlay;
import com.google.android.material.button.MaterialButton;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.core.NoOpFailureListener;
import app.datepicker.DatePickerFragment;
import app.ui.ActionClickListener;
import callbacks.CameraInitializer;
import callbacks.CameraProviderListener;
import callbacks.BarcodeScannerCallback;
import camera.CameraSession;
import camera.CameraSetup;
import compat.ColorResolver;
import completer.FutureCompleter;
import detection.ProcessCallable;
import app.alert.AlertDialogBuilder;
import errors.DetectorException;
import executors.ExecutorSource;
import future.ListenableResult;
import imageinfo.ImageInfoBuilder;
import logging.LogTask;
import modules.ModuleInfo;
import modules.ModuleRegistry;
import permissions.PermissionHelper;
import runtime.BackgroundExecutor;
import runtime.ComponentRegistry;
import runtime.ExecutorSelector;
import runtime.TaskQueue;
import scanning.ModuleCheck;
import scanning.ScannerBackend;
import scanning.ScannerFactory;
import scanoptions.ScannerOptions;
import tasks.CancelToken;
import tasks.CompleteEntry;
import tasks.SuccessEntry;
import tasks.TaskFactory;
import tasks.TaskResult;
import tasks.TaskThreads;
import telemetry.EventKind;
import telemetry.EventLogger;
import telemetry.EventWrapper;
import telemetry.ImageFormatKind;
import telemetry.ImageInfoEvent;
import telemetry.ImageSource;
import telemetry.LoggerCache;
import app.model2.LoggingOptions;
import telemetry.LoggerRegistry;
import transform.ChainedFuture;
import transform.FunctionWrapper;
import ui.contracts.RequestPermission;
import versions.VersionLookup;
import vision.ScanImage;

public final class BarcodeScannerFragment extends DatePickerFragment {

    public final static int DEFAULT_INDEX = 0;

    /**
     * Starts false and is set to true by resetScanner, which onPause calls.
     */
    public final AtomicBoolean scanDone = new AtomicBoolean(false);
    /**
     * Single analysis thread. A shut-down executor rejects new tasks, so onResume replaces this
     * one only when isShutdown reports that onPause shut it down.
     */
    public ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    public PreviewView previewView;
    public ScannerOverlay scannerOverlay;
    public View greenOverlay;
    /**
     * onPause calls b on it only when it is non-null.
     */
    public androidx.camera.lifecycle.d_2 cameraProvider;
    public CameraSession camera;
    public MaterialButton flashButton;

    /**
     * Both flags are set by the first setupFlashButton call, and resetFlash acts only when both
     * are true.
     */
    public boolean flashInitialized = false;
    public boolean flashAvailable = false;
    /**
     * Set back to 0 by resetFlash together with the button's turn-on label.
     */
    public final AtomicLong flashClicks = new AtomicLong(0);

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created. The result of the CAMERA request goes to a BarcodeScannerCallback
     * built for this fragment.
     */
    public final androidx.activity.result.c_2<String> permissionLauncher = registerForActivityResult(new RequestPermission(), new BarcodeScannerCallback(this));

    /**
     * Analyzer whose h method handles one camera frame. Its scanner field gives holders of an
     * analyzer, such as BarcodeSearchClickListener, access to the outer fragment.
     */
    public final class ImageAnalyzer implements androidx.camera.core.i_2.a_2 {

        public final BarcodeScannerFragment scanner = BarcodeScannerFragment.this;

        public ImageAnalyzer(AnalyzerAccess access) {
        }

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public void h(androidx.camera.core.r_2 image) {
            ScanImage inputImage;
            Image mediaImage = image.z();

            // Frames without a media image are closed and skipped, so the next frame can come.
            if (mediaImage == null) {
                image.close();
                return;
            }

            int rotationDegrees = image.m().d();
            // startMs here and durationMs later bracket the input image construction and the
            // logger lookup, and the difference is reported as INPUT_IMAGE_CONSTRUCTION time.
            long startMs = SystemClock.elapsedRealtime();
            int rotationCompensation = rotationDegrees;
            boolean isValidRotation = false;
            // Only the four right angles set isValidRotation; for example 45 leaves it false, and
            // the flag goes to the check below. rotationCompensation equals rotationDegrees on
            // every path.
            switch (rotationDegrees) {
                case 0:
                case 90:
                case 180:
                case 270:
                    rotationCompensation = rotationDegrees;
                    isValidRotation = true;
                    break;
                default:
                    break;
            }

            com.google.android.gms.common.internal.d_2.b(isValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            com.google.android.gms.common.internal.d_2.b(mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888, "Only JPEG and YUV_420_888 are supported now");

            // currentSize becomes the byte size reported in telemetry: the JPEG data length, or
            // the YUV estimate further down.
            int currentFormat = mediaImage.getFormat();
            int currentSize = 0;
            Image.Plane[] planes = mediaImage.getPlanes();
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                currentSize = mediaImage.getPlanes()[0].getBuffer().limit();
                com.google.android.gms.common.internal.d_2.b(mediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] plane = mediaImage.getPlanes();
                if (plane != null && plane.length == 1) {
                    ByteBuffer buffer = plane[0].getBuffer();
                    // rewind moves the position to 0, so remaining() covers the whole JPEG from
                    // its first byte even if the buffer was read before.
                    buffer.rewind();
                    byte[] byteArray = new byte[buffer.remaining()];
                    buffer.get(byteArray);
                    Bitmap inputBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                    int w = mediaImage.getWidth();
                    int h = mediaImage.getHeight();
                    Bitmap outputBitmap;
                    // The bitmap is cropped to the image size and, for a nonzero angle, rotated,
                    // so the ScanImage is built with rotation 0. For example, 90 degrees turns a
                    // 640x480 frame into a 480x640 bitmap.
                    if (rotationCompensation == 0) {
                        outputBitmap = Bitmap.createBitmap(inputBitmap, 0, 0, w, h);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationCompensation);
                        outputBitmap = Bitmap.createBitmap(inputBitmap, 0, 0, w, h, matrix, true);
                    }
                    inputImage = new ScanImage(outputBitmap, 0);
                } else {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
            } else {
                // Each non-null plane buffer is rewound so the detector reads the YUV data from
                // its start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        plane.getBuffer().rewind();
                    }
                }
                // YUV pixels are not rotated here; the angle travels with the ScanImage instead.
                inputImage = new ScanImage(mediaImage, mediaImage.getWidth(), mediaImage.getHeight(), rotationCompensation);
                // Estimates a 4:2:0 frame as one and a half times the first plane's buffer; for
                // example, a limit of 307200 bytes gives 460800.
                currentSize = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            int height = mediaImage.getHeight();
            int width = mediaImage.getWidth();

            // Obtain the shared logger for "vision-common"
            Class<LoggerRegistry> registryClass;
            Class lockClass = registryClass = LoggerRegistry.class;
            EventLogger logger;
            // Both blocks lock the LoggerRegistry class, and Java monitors are reentrant, so the
            // nested lock does not block. The cache is created on first use, and the logger is
            // fetched from it by these options.
            synchronized (registryClass) {
                Boolean enableFirelog = Boolean.TRUE;
                Integer eventType = 1;
                if (enableFirelog == null || eventType == null) {
                    StringBuilder builder = new StringBuilder();
                    if (enableFirelog == null) {
                        builder.append(" enableFirelog");
                    }
                    if (eventType == null) {
                        builder.append(" firelogEventType");
                    }
                    String missing = String.valueOf(builder);
                    int capacity = missing.length() + 28;
                    String message = new StringBuilder(capacity).append("Missing required properties:").append(missing).toString();
                    throw new IllegalStateException(message);
                }
                LoggingOptions loggerOptions = new LoggingOptions("vision-common", true, eventType);
                synchronized (lockClass) {
                    if (LoggerRegistry.cache == null) {
                        LoggerRegistry.cache = new LoggerCache();
                    }
                    logger = (EventLogger) LoggerRegistry.cache.get(loggerOptions);
                }
            }

            long durationMs = SystemClock.elapsedRealtime() - startMs;
            EventKind eventKind = EventKind.INPUT_IMAGE_CONSTRUCTION;
            Objects.requireNonNull(logger);
            long now = SystemClock.elapsedRealtime();
            // Log at most once every 30 seconds per event kind
            if (logger.lastLogTimes.get(eventKind) == null || now - logger.lastLogTimes.get(eventKind).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                // The time is recorded before the event is built. For example, a frame 31 s after
                // the last logged one is logged, while one 29 s after is skipped.
                logger.lastLogTimes.put(eventKind, now);
                ImageInfoBuilder infoBuilder = new ImageInfoBuilder();
                // Maps the Android image formats to their kinds and -1 to BITMAP. JPEG falls through
                // to UNKNOWN_FORMAT.
                infoBuilder.format = currentFormat != -1
                        ? currentFormat != ImageFormat.YUV_420_888
                        ? currentFormat != ImageFormat.YV12 ? currentFormat != ImageFormat.NV16 ? currentFormat != ImageFormat.NV21 ? ImageFormatKind.UNKNOWN_FORMAT : ImageFormatKind.NV21 : ImageFormatKind.NV16 : ImageFormatKind.YV12 : ImageFormatKind.YUV_420_888
                        : ImageFormatKind.BITMAP;
                infoBuilder.source = ImageSource.ANDROID_MEDIA_IMAGE;
                // Each value is masked to its non-negative range: non-negative numbers pass
                // unchanged, while -1 would become 2147483647.
                infoBuilder.byteSize = Integer.valueOf(currentSize).intValue() & 0x7fffffff;
                infoBuilder.height = Integer.valueOf(height).intValue() & 0x7fffffff;
                infoBuilder.width = Integer.valueOf(width).intValue() & 0x7fffffff;
                infoBuilder.durationMs = Long.valueOf(durationMs) & 0x7fffffffffffffffL;
                infoBuilder.rotation = Integer.valueOf(rotationCompensation).intValue() & 0x7fffffff;
                ImageInfoEvent imageInfo = new ImageInfoEvent(infoBuilder);
                EventWrapper event = new EventWrapper(2);
                event.imageInfo = imageInfo;
                androidx.appcompat.widget.x_2 eventSupplier = new androidx.appcompat.widget.x_2(event, 0);
                // The version is the logger's cached value when present, otherwise a VersionLookup
                // by the logger's library name.
                String version = logger.cachedVersion.isPresent() ? (String) logger.cachedVersion.get() : VersionLookup.INSTANCE.lookup(logger.libraryName);
                Object lock = TaskQueue.lock;
                // The event goes to BackgroundExecutor as a LogTask that carries the logger, the
                // supplier, the kind and the version.
                BackgroundExecutor.INSTANCE.execute(new LogTask(logger, eventSupplier, eventKind, version));
            }

            // A detector is built for each frame. Its backend comes from the factory's cache for
            // these options and its executor from the factory's selector.
            ScannerOptions options = new ScannerOptions(1632, null);
            ScannerFactory factory = ComponentRegistry.getInstance().get(ScannerFactory.class);
            Objects.requireNonNull(factory);
            ScannerBackend scanner = (ScannerBackend) factory.cache.get(options);
            ExecutorSelector selector = factory.executorSelector;
            Objects.requireNonNull(selector);
            Executor executor = selector.executorProvider.get();
            // When ModuleCheck.isBundled() is true the module name is barcode-scanning, otherwise
            // play-services-mlkit-barcode-scanning.
            ModuleInfo moduleInfo = ModuleRegistry.forName(!ModuleCheck.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
            MobileVisionBase detector = new BarcodeScannerImpl(options, scanner, executor, moduleInfo);

            TaskResult task;
            // Under the detector's lock, task ends up as one of three. It fails with code 14 for a
            // closed detector, or with code 3 when either side is under 32 pixels, e.g. 31x640.
            // Otherwise it is the processing task for the image.
            synchronized (detector) {
                DetectorException error;
                if (detector.c.get()) {
                    error = new DetectorException("This detector is already closed!", 14);
                    task = TaskFactory.forException(error);
                } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                    task = detector.d.a(detector.f, new ProcessCallable(detector, inputImage), (CancelToken) detector.e.c);
                } else {
                    error = new DetectorException("InputImage width and height should be at least 32!", 3);
                    task = TaskFactory.forException(error);
                }
            }

            // The success listener receives this fragment and failures go to a no-op listener. The
            // completion listener receives the camera frame itself and is queued last, and the
            // success and completion listeners both use the main thread executor.
            BarcodeScannerCallback successListener = new BarcodeScannerCallback(this);
            Objects.requireNonNull(task);
            Executor mainThread = TaskThreads.MAIN_THREAD;
            task.listenerQueue.add(new SuccessEntry<>(mainThread, successListener));
            task.flushListeners();
            task.addOnFailureListener(NoOpFailureListener.INSTANCE);
            BarcodeScannerCallback completeListener = new BarcodeScannerCallback(image);
            task.listenerQueue.add(new CompleteEntry<>(mainThread, completeListener));
            task.flushListeners();
        }
    }

    /**
     * Builds one camera initialization per shared instance and forwards its result to
     * CameraProviderListener on the main thread.
     */
    public final void startCamera() {
        Context context = rootView.getContext();

        Objects.requireNonNull(context);

        ListenableResult initFuture;
        androidx.camera.lifecycle.d_2 cameraX = androidx.camera.lifecycle.d_2.g;

        // Under the shared instance's lock its stored future is reused, or created once from a
        // CameraSetup for this context and stored, so later calls share one initialization.
        synchronized (cameraX.a) {
            initFuture = cameraX.b;
            if (initFuture == null) {
                CameraSetup cameraXConfig = new CameraSetup(context, null);
                initFuture = FutureCompleter.create(new CameraInitializer(cameraX, cameraXConfig));
                cameraX.b = initFuture;
            }
        }

        BarcodeScannerCallback providerCallback = new BarcodeScannerCallback(context);
        Executor directExecutor = ExecutorSource.direct();
        FunctionWrapper transformFunction = new FunctionWrapper(providerCallback);
        // The ChainedFuture applies FunctionWrapper to the init result. It is registered on the
        // init future with a direct executor, and its output is delivered to the provider listener
        // through the main executor.
        ChainedFuture transformFuture = new ChainedFuture<>(transformFunction, initFuture);

        initFuture.addListener(transformFuture, directExecutor);
        CameraProviderListener providerListener = new CameraProviderListener(this, transformFuture);

        Executor mainExecutor = ColorResolver.mainExecutor(rootView.getContext());

        transformFuture.output.addListener(providerListener, mainExecutor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scanner, container, false);
        previewView = rootView.findViewById(R.id.scannerPreview);
        flashButton = rootView.findViewById(R.id.switchFlashTorch);
        scannerOverlay = rootView.findViewById(R.id.scannerOverlay);
        // Starts with the scanner overlay hidden and the green overlay shown, the same state
        // resetScanner restores.
        scannerOverlay.setVisibility(View.GONE);
        greenOverlay = rootView.findViewById(R.id.scannerOverlayGreen);
        greenOverlay.setVisibility(View.VISIBLE);

        // Runtime permission checks exist only from Android 6 (M). Below it, or with CAMERA
        // granted, the camera starts at once; the other two paths do not start it here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ColorResolver.checkPermission(mainActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (PermissionHelper.shouldShowRationale(mainActivity, Manifest.permission.CAMERA)) {
            // Rationale dialog: PermissionDialogListener mode 0 is on the grant button and mode 1
            // on the deny button.
            AlertDialogBuilder permissionDialog = new AlertDialogBuilder(mainActivity, 0);
            permissionDialog.m(R.string.barcode_scanner_permission_requests_title);
            permissionDialog.j(R.string.barcode_scanner_permission_requests_message);
            androidx.appcompat.app.b_2.a_2 builder = permissionDialog.l(R.string.dialog_text_grand, new PermissionDialogListener(this, 0))
                .k(R.string.dialog_text_deny, new PermissionDialogListener(this, 1));
            AlertController.b_2 params = builder.a;
            params.c = R.drawable.ic_permissions_camera;
            params.n = false;
            builder.i();
        } else {
            // The answer arrives in the callback registered with permissionLauncher.
            permissionLauncher.a(Manifest.permission.CAMERA, null);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // After shutdown the executor takes no new tasks, and onResume relies on isShutdown to
        // rebuild it and restart the camera.
        analysisExecutor.shutdown();
        if (cameraProvider != null) {
            cameraProvider.b();
        }
        // Also resets the flash label and sets scanDone.
        resetScanner();
    }

    /** Back from a pause: a new analysis thread, and the camera again where it may run. */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh executor is not shut down, so the first resume after onCreateView skips this
        // block and the camera starts only from onCreateView.
        if (analysisExecutor.isShutdown()) {
            analysisExecutor = Executors.newSingleThreadExecutor();
            // Only the permission is checked here, without the SDK check that onCreateView makes.
            if (ColorResolver.checkPermission(mainActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        }
    }

    /**
     * Flash support is checked once per fragment instance, so the no-flash toast appears only
     * once. A null camera counts as no flash. Later calls only re-apply the enabled state.
     */
    public final void setupFlashButton() {
        if (!flashInitialized) {
            flashInitialized = true;
            if (camera != null && camera.getInfo().hasFlash()) {
                flashAvailable = true;
                // The click listener is attached only on this path; a device without flash keeps a
                // disabled button.
                flashButton.setOnClickListener(new ActionClickListener(this));
            } else {
                flashAvailable = false;
                Toast.makeText(mainActivity, getString(R.string.barcode_scanner_device_has_no_flash), Toast.LENGTH_LONG).show();
            }
        }
        flashButton.setEnabled(flashAvailable);
    }

    public final void resetFlash() {
        if (flashInitialized && flashAvailable) {
            // Click count goes back to 0 and the label back to turn-on, only when flash was set up
            // and is available.
            flashClicks.set(0);
            flashButton.setText(R.string.barcode_scanner_turn_on_flash);
        }
    }

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }

    public final void resetScanner() {
        resetFlash();
        // Sets the done flag and returns both overlays to the state onCreateView gives them.
        scanDone.set(true);
        scannerOverlay.setVisibility(View.GONE);
        greenOverlay.setVisibility(View.VISIBLE);
    }
}
