/*
 * Compresses a bitmap resource into JPEG bytes at quality 100 and returns them wrapped in a
 * ByteArrayResource; the options argument is not read.
 */
package app.transcode;

import android.graphics.Bitmap;

import bytes.ByteArrayResource;

import options.TranscodeOptions;

import java.io.ByteArrayOutputStream;

import resource.Resource;

public class BitmapJpegEncoder implements Transcoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapJpegEncoder() {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, TranscodeOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        bitmap.compress(compressFormat, quality, os);
        // Recycling comes only after compress has written all bytes, since the bitmap is read
        // during compression.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }

}
