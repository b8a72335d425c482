/*
 * One callback class serves four steps of the barcode scanner. The step is chosen by the
 * constructor and stored in kind, and each method casts owner back to the matching type. The
 * permission result starts the camera, and each analysed frame's barcodes may stop scanning and
 * open a confirm dialog. Each frame's completion closes its image, and the camera set-up result
 * fills the shared provider. Calling a method for a different kind than the one constructed throws
 * ClassCastException on the owner cast.
 */
package callbacks;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertController;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.selrerio.app.android.R;

import java.util.List;
import java.util.function.Function;

import app.alert.AlertDialogBuilder;
import app.fragment.ActionClickListener;
import app.nutrition.BarcodeScannerFragment;
import app.nutrition.BarcodeSearchClickListener;
import camera.CameraSetup;
import tasks.CompleteEntry;
import tasks.SuccessEntry;
import tasks.TaskResult;

/**
 * The barcode scanner's callbacks. Each constructor fixes the kind: 0 the camera permission's
 * result, 1 the barcodes found in a frame, 2 the camera provider's set-up, 3 the end of a frame's
 * detection.
 */
public final class BarcodeScannerCallback implements ActivityResultCallback<Boolean>,
        SuccessEntry.Listener<Object>, CompleteEntry.Listener<Object>, Function<Object, Object> {

    /**
     * 0 to 3, fixed by the constructor; only the method for that kind may be called.
     */
    public final int kind;
    public final Object owner;

    public BarcodeScannerCallback(BarcodeScannerFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public BarcodeScannerCallback(BarcodeScannerFragment.ImageAnalyzer analyzer) {
        this.kind = 1;
        this.owner = analyzer;
    }

    public BarcodeScannerCallback(Context context) {
        this.kind = 2;
        this.owner = context;
    }

    public BarcodeScannerCallback(androidx.camera.core.r_2 image) {
        this.kind = 3;
        this.owner = image;
    }

    /** Kind 0: starts the camera once the permission is granted; otherwise tells why it can't. */
    @Override
    public void a(Boolean granted) {
        BarcodeScannerFragment fragment = (BarcodeScannerFragment) owner;
        // A null rootView means the screen's view is gone, so the permission result is ignored.
        if (fragment.rootView == null) {
            return;
        }
        if (Boolean.TRUE.equals(granted)) {
            fragment.startCamera();
        } else {
            Toast.makeText(fragment.rootView.getContext(), R.string.barcode_scanner_permission_requests_title, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kind 1, on the main thread: on the first barcode found, stops the camera and asks whether to
     * look the barcode up. Yes searches it (BarcodeSearchClickListener, with a progress dialog);
     * no restarts the camera.
     */
    @Override
    public void onSuccess(Object result) {
        BarcodeScannerFragment.ImageAnalyzer analyzer = (BarcodeScannerFragment.ImageAnalyzer) owner;
        BarcodeScannerFragment fragment = analyzer.scanner;
        List<?> barcodes = (List<?>) result;
        // Returns for frames without barcodes, while scanDone is set, or after the view is gone;
        // only the first barcode in the list is used below.
        if (barcodes == null || barcodes.isEmpty() || fragment.scanDone.get() || fragment.rootView == null) {
            return;
        }
        String barcode = ((Barcode) barcodes.get(0)).rawValue;
        if (fragment.cameraProvider != null) {
            fragment.cameraProvider.b();
        }
        fragment.resetScanner();

        Context context = fragment.rootView.getContext();
        // The progress dialog is only built here; BarcodeSearchClickListener holds it through
        // search.dialog for the lookup.
        androidx.appcompat.app.b_2 progress = new androidx.appcompat.app.b_2(context, 0) {
        };
        progress.setView(new ProgressBar(context));
        progress.setCancelable(false);
        BarcodeSearchClickListener search = new BarcodeSearchClickListener(analyzer, barcode);
        search.dialog = progress;

        // The dialog_text_ok button is paired with the search listener for this barcode, and
        // dialog_text_cancel with an ActionClickListener for the analyser.
        AlertDialogBuilder prompt = new AlertDialogBuilder(context, 0);
        AlertController.b_2 params = prompt.a;
        params.e = barcode;
        params.c = R.drawable.ic_dialog_ok;
        params.n = false;
        prompt.l(R.string.dialog_text_ok, search);
        prompt.k(R.string.dialog_text_cancel, new ActionClickListener(analyzer));
        prompt.i();
    }

    /** Kind 3: the frame's detection has ended, so the frame is closed and the next can come. */
    @Override
    public void onComplete(TaskResult task) {
        ((androidx.camera.core.r_2) owner).close();
    }

    /** Kind 2: gives the started camera system to the process's camera provider and returns it. */
    @Override
    public Object apply(Object cameraX) {
        // Writes into the instance held in the static field d_2.g, so every reader of that field
        // sees this camera system and context.
        androidx.camera.lifecycle.d_2 provider = androidx.camera.lifecycle.d_2.g;
        provider.cameraX = (CameraSetup) cameraX;
        // owner is the Context given to the kind-2 constructor.
        provider.context = (Context) owner;
        return provider;
    }
}
