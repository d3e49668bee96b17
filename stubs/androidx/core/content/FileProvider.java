// Stand-in for androidx.core.content.FileProvider: content Uris for files under the roots named in its FILE_PROVIDER_PATHS meta-data.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileProvider extends ContentProvider {

    /** Root name to canonical root directory, from the provider's meta-data XML. */
    private static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        try (XmlResourceParser in = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            int type;
            while ((type = in.next()) != XmlResourceParser.END_DOCUMENT) {
                if (type != XmlResourceParser.START_TAG) {
                    continue;
                }
                File base = null;
                // Roots are read again from the XML on every call, whereas FileProvider caches
                // them per authority. Only external-files-path and external-path tags are mapped
                // here, so files-path, cache-path, external-cache-path and the other tags are
                // skipped.
                if ("external-files-path".equals(in.getName())) {
                    base = context.getExternalFilesDir(null);
                } else if ("external-path".equals(in.getName())) {
                    // The external storage root, taken as the parent of the public Downloads
                    // directory so that it holds what getExternalStoragePublicDirectory gives
                    // (Robolectric keeps those apart from getExternalStorageDirectory).
                    base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile();
                }
                if (base != null) {
                    roots.put(in.getAttributeValue(null, "name"),
                            new File(base, in.getAttributeValue(null, "path")).getCanonicalFile());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable provider paths", e);
        }
        return roots;
    }

    /** content://authority/root-name/path/under/root; IllegalArgumentException outside every root. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad file " + file, e);
        }
        // The first matching root in XML order wins, whereas FileProvider picks the most specific,
        // longest root that holds the file.
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String prefix = root.getValue().getPath() + "/";
            if (path.startsWith(prefix)) {
                Uri.Builder uri = new Uri.Builder().scheme("content").authority(authority).appendPath(root.getKey());
                for (String part : path.substring(prefix.length()).split("/")) {
                    uri.appendPath(part);
                }
                return uri.build();
            }
        }
        throw new IllegalArgumentException(path + " is under no shared root");
    }

    /** The file a Uri of getUriForFile names; it must stay inside its root. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        List<String> parts = uri.getPathSegments();
        File root = parts.size() < 2 ? null : roots(getContext(), uri.getAuthority()).get(parts.get(0));
        if (root != null) {
            try {
                File file = new File(root, String.join("/", parts.subList(1, parts.size()))).getCanonicalFile();
                if (file.getPath().startsWith(root.getPath() + "/")) {
                    return file;
                }
            } catch (IOException e) {
                // reported as not found below
            }
        }
        throw new FileNotFoundException("No shared file at " + uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return mime != null ? mime : "application/octet-stream";
    }

    /** Display name and size of the file, for the columns asked (both when projection is null). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        if (projection == null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : projection) {
            // A requested column other than name or size gets a null cell here, whereas
            // FileProvider leaves such columns out of the cursor.
            row.add(OpenableColumns.DISPLAY_NAME.equals(column) ? file.getName()
                    : OpenableColumns.SIZE.equals(column) ? (Object) file.length() : null);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }
}
