package cn.calterio.driver.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PhotoUtil {

    private static final String AUTHORITY = "cn.calterio.driver.fileprovider";

    /**
     * 通过 FileProvider 取得文件的 content Uri，并让 intent 的接收方可以读写它
     */
    public static Uri fromFile(Context context, Intent intent, File file) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * file Uri 直接取路径，content Uri 查询媒体库的 DATA 列；查不到时返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
