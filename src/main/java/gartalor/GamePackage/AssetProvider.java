/*
 * Gives other apps read-only access to files in the app's assets through content URIs.
 * openAssetFile opens the asset named by the URI's last path segment, and getType guesses the MIME
 * type from the file extension. The row operations do nothing.
 */
package gartalor.GamePackage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets the app a share goes to read an image from the assets: content://PACKAGE.assets/FILE.
 * Read only.
 */
public class AssetProvider extends ContentProvider {

	/**
	 * This is only a suffix: shareOnFacebook puts the package name in front of it to form the
	 * URI's authority.
	 */
	static final String AUTHORITY = ".assets";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			// The mode is ignored, and any folders in the path are dropped. An asset that can't be
			// opened, such as a compressed one, is reported as FileNotFoundException.
			return getContext().getAssets().openFd(uri.getLastPathSegment());
		} catch (IOException e) {
			throw new FileNotFoundException(uri.toString());
		}
	}

	@Override
	public String getType(Uri uri) {
		// For example, a URI ending in x.png gives "png" and so "image/png"; a URI with no known
		// extension gives null.
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
