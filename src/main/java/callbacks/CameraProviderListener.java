/*
 * Runs when the provider future resolves. It reads the provider and checks that the fragment still
 * has its activity and view. Then it builds the Preview and the analysis use case, binds both to
 * the fragment's lifecycle, and stores the provider and camera on the fragment for focus, flash
 * and the barcode callback.
 */
package callbacks;

import android.util.Log;
import android.view.View;

import androidx.camera.core.Preview;

import app.nutrition.BarcodeScannerFragment;
import app.nutrition.CameraFocusTouchListener;
import transform.ChainedFuture;

/**
 * Runs on the main thread once the camera provider is ready: binds the preview and the barcode
 * analysis to the back camera, sets up tap-to-focus and the flash button, and shows the scanning
 * overlay.
 */
public final class CameraProviderListener implements Runnable {

    public final BarcodeScannerFragment fragment;
    public final ChainedFuture providerFuture;

    public CameraProviderListener(BarcodeScannerFragment fragment, ChainedFuture providerFuture) {
        this.fragment = fragment;
        this.providerFuture = providerFuture;
    }

    @Override
    public void run() {
        androidx.camera.lifecycle.d_2 provider;
        try {
            // A failed start ends here with a log line, leaving the scanner without a camera.
            provider = (androidx.camera.lifecycle.d_2) providerFuture.output.get();
        } catch (Exception e) {
            Log.e("BarcodeScanner", "Camera provider failed", e);
            return;
        }
        // The screen may have gone while the provider was starting.
        if (fragment.getActivity() == null || fragment.rootView == null) {
            return;
        }
        Preview preview = new Preview();
        preview.setSurfaceProvider(fragment.previewView.getSurfaceProvider());
        androidx.camera.core.i_2 analysis = new androidx.camera.core.i_2();
        analysis.setAnalyzer(fragment.analysisExecutor, fragment.new ImageAnalyzer(null));

        // Stored so that BarcodeScannerCallback can reach the provider when a barcode is found.
        fragment.cameraProvider = provider;
        // Binding to the fragment ties the camera to its lifecycle; the returned camera is kept on
        // the fragment.
        fragment.camera = provider.bindToLifecycle(fragment, preview, analysis);
        fragment.previewView.setOnTouchListener(new CameraFocusTouchListener(fragment));
        fragment.setupFlashButton();

        // Clearing scanDone re-arms barcode handling, so the next barcode found opens the prompt.
        fragment.scanDone.set(false);
        fragment.scannerOverlay.setVisibility(View.VISIBLE);
        fragment.greenOverlay.setVisibility(View.GONE);
    }
}
