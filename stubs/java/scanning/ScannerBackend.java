package scanning;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import scanoptions.ScannerOptions;
import vision.ScanImage;

/**
 * Stand-in for ML Kit's barcode detector: decodes with ZXing and reports only what ZXing really
 * decodes, in the formats the options ask for.
 */
public final class ScannerBackend {

    /** Barcode FORMAT_ bits and the ZXing format of each, in the same order. */
    static final int[] BITS = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    public final ScannerOptions options;
    public final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public ScannerBackend(ScannerOptions options) {
        this.options = options;
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < BITS.length; i++) {
            if ((options.formats & BITS[i]) != 0) {
                formats.add(FORMATS[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** The barcodes found in the image: at most one, none if ZXing finds none. */
    public List<Barcode> run(ScanImage image) {
        List<Barcode> found = new ArrayList<>();
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(luminance(image))), hints);
            int bit = 0;
            for (int i = 0; i < FORMATS.length; i++) {
                if (FORMATS[i] == result.getBarcodeFormat()) {
                    bit = BITS[i];
                }
            }
            // Only the decoded text and the format bit are passed on. ML Kit also reports a
            // barcode's bounding box, corner points and parsed value type, and it can return
            // several barcodes from one image.
            found.add(new Barcode(result.getText(), bit));
        } catch (NotFoundException e) {
            // No barcode in this frame.
        }
        return found;
    }

    /** The image's brightness: the bitmap's pixels, or a YUV image's Y plane. */
    static LuminanceSource luminance(ScanImage image) {
        if (image.bitmap != null) {
            Bitmap bitmap = image.bitmap;
            int[] pixels = new int[image.width * image.height];
            bitmap.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height);
            return new RGBLuminanceSource(image.width, image.height, pixels);
        }
        Image.Plane plane = image.image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        byte[] y = new byte[plane.getRowStride() * image.height];
        buffer.get(y, 0, Math.min(y.length, buffer.remaining()));
        return new PlanarYUVLuminanceSource(y, plane.getRowStride(), image.height, 0, 0, image.width, image.height, false);
    }
}
