/*
 * install must run before the app inserts anything. Each insert creates the file's folders,
 * reports the file to saved and numbers the new item from rows. An item's uri becomes writable
 * only once insert has registered its stream supplier. Queries, type lookups, updates and deletes
 * do nothing.
 */
package com.selrerio.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.Robolectric;

/**
 * Plays the device's media store (authority "media") for the host: an inserted item is a file
 * relative_path/_display_name in the public folders of the external storage, which openOutputStream of its uri writes.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Count of inserts, used as each new item's id, so ids run 1, 2, 3 for the life of this
     * provider.
     */
    public int rows;
    /** Told of each file saved (RunApp prints it). */
    public static java.util.function.Consumer<File> saved = file -> { };

    /** Registers the media store with the app's content resolvers. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Splits at the first slash only. "Download/sub/dir" gives the public Download folder plus
        // "sub/dir", and a path with no slash gives just the public folder.
        String[] path = values.getAsString("relative_path").split("/", 2);
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(path[0]), path.length > 1 ? path[1] : ""),
                values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        saved.accept(file);
        Uri item = ContentUris.withAppendedId(uri, ++rows);
        // The supplier opens the file only when a stream is asked for. An IOException there is
        // rethrown unchecked because the supplier cannot throw checked exceptions.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return item;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
