package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k2.u_2;

/**
 * Reads the whole stream into memory, then delegates to the ByteBuffer decoder.
 */
public class StreamGifDecoder implements i2.f_2 {
    public final List<ImageHeaderParser> parsers;
    public final i2.f_2<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final l2.b_2 byteArrayPool;

    @Override
    public u_2 b(Object source, int width, int height, i2.e_2 options) throws IOException {
        InputStream stream = (InputStream) source;
        byte[] data = inputStreamToBytes(stream);
        // A read failure yields null rather than an exception.
        if (data == null) return null;
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.b(byteBuffer, width, height, options);

    }

    @Override
    public boolean a(Object source, i2.e_2 options) throws IOException {
        InputStream stream = (InputStream) source;
        boolean isAnimationEnabled = !options.c(GifOptions.DISABLE_ANIMATION).booleanValue();
        if (!isAnimationEnabled) return false;
        return com.bumptech.glide.load.d_2.b(parsers, stream, byteArrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    /**
     * Reads to end of stream in 16 KiB chunks, holding the full content in memory. An IOException
     * is logged at WARN and null is returned. The stream is not closed here.
     */
    private byte[] inputStreamToBytes(InputStream typicalJpeg) {
        int bufferSize = 16384;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bufferSize);
        byte[] temp;
        try {
            byte[] buffer = new byte[bufferSize];
            int read;
            while ((read = typicalJpeg.read(buffer)) != -1) baos.write(buffer, 0, read);
            baos.flush();
            temp = baos.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            temp = null;
        }
        return temp;
    }

    public StreamGifDecoder(List<ImageHeaderParser> parsers, i2.f_2<ByteBuffer, GifDrawable> byteBufferDecoder, l2.b_2 byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }
}
