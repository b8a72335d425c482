package app.core;

import androidx.annotation.NonNull;
import androidx.camera.core.r_2;

import java.util.Collections;
import java.util.List;

import app.model2.Encoding;
import async.ObservableFuture;
import camera.ImageDetails;
import futures.CompletedFuture;
import futures.FutureUtils;
import result.Status;
import settings.Mode;

/**
 * An {@link ImageProvider} holding a single id and the data associated with it.
 */
public class ImageBundle implements ImageProvider {
    public int id;
    public Object data;

    /**
     * Creates a bundle which wraps the specified image.
     *
     * <p>The id of the image is retrieved from the given tag of the image info. If the image has
     * no image info or no value for the tag, an {@link IllegalArgumentException} is thrown.
     */
    public ImageBundle(@NonNull r_2 image,String tag) {
        ImageDetails imageInfo = image.m();

        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        }

        // A missing key gives null, rejected below; a value that is not an Integer throws
        // ClassCastException.
        Integer tagValue = (Integer) imageInfo.getTags().values.get(tag);
        if (tagValue == null) {
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        this.id=tagValue;
        this.data=image;
    }

    /**
     * Creates a bundle with the given id and tag.
     */
    public ImageBundle(int id, @NonNull String tag) {
        this.id=id;
        this.data=tag;
    }
    /**
     * Creates a bundle holding a flag array of the given length.
     */
    public ImageBundle(int length) {
        // Each flag takes one byte, 1 for true and 0 for false. setFlag casts data to byte[], so
        // it works only on bundles built by this constructor.
        this.data=new byte[length];
        this.id=0;
    }
    public void setFlag(int index, boolean value) {
        ((byte[])data)[index] = (byte) (value ? 1 : 0);
    }

    @NonNull
    @Override
    public List<Integer> getCaptureIds() {
        return Collections.singletonList(id);
    }

    @Override
    @NonNull
    public ObservableFuture<r_2> fetchImage(int id) {
        // Only the bundle's single id resolves; any other id gives a failed future instead of
        // throwing.
        if (id != this.id) {
            return new CompletedFuture.Failed<>(new IllegalArgumentException(
                    "Capture id does not exist in the bundle"));
        }
        // The cast succeeds only when data holds an image, which is so only for bundles built from
        // one.
        return FutureUtils.immediateFuture((r_2)this.data);
    }

     public ImageBundle(int kind, android.support.v4.media.a_2 marker) {
        // kind picks the stored default: 2 and 3 select their own defaults and every other value
        // stores Status.SUCCESS. id stays 0.
        switch (kind) {
            case 2:
                this.data= Encoding.DEFAULT;
                break;
            case 3:
                this.data= Mode.DEFAULT;
                break;
            default:
                this.data= Status.SUCCESS;
                break;
        }
    }
}
