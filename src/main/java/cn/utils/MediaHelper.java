/*
 * Resolves a picked image's Uri to a filesystem path by checking three cases in order. A file Uri
 * is read directly, and a media-documents Uri is mapped to its row in the media store's external
 * images. Any other content Uri is asked for its data column. queryDataColumn runs the query and
 * always closes the cursor.
 */
package cn.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri an image picker answers with into the file path of the picked image.
 */
public class MediaHelper {

    /**
     * @return the image's file path: the path of a file Uri, or the stored file of a media image
     *         (a media-documents Uri or a content Uri with a data column); null when the Uri names
     *         no file
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id is "image:<row id>" of the media store's images.
            String rowId = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{rowId});
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Other document providers land here too; a provider without the data column makes
            // getColumnIndexOrThrow throw.
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, the same as a null cursor.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
