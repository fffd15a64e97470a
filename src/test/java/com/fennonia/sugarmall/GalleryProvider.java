package com.fennonia.sugarmall;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's media provider (MediaStore, authority "media"), which Robolectric
 * does not have: an inserted image gets a row and a real file under the external storage's
 * Pictures directory (or the RELATIVE_PATH it names), which the row's output stream writes and its
 * DATA column names. Register it with Robolectric.setupContentProvider(GalleryProvider.class, "media").
 */
public class GalleryProvider extends ContentProvider {
    /** the files of the rows, by id - 1 */
    public final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values != null && values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) != null
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
        String name = values != null && values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null
                ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "image" + (files.size() + 1);
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, name.contains(".") ? name : name + ".jpg");
        files.add(file);
        Uri row = ContentUris.withAppendedId(uri, files.size());
        // Robolectric's ParcelFileDescriptor needs java.io opened to reflection: the row's stream
        // is handed to the resolver directly instead
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private File file(Uri uri) {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > files.size()) throw new IllegalArgumentException("no such image: " + uri);
        return files.get((int) id - 1);
    }
}
