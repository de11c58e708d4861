// Stand-in for AdvancedLuban (not served by any registry here): scales an image down to fit
// maxWidth x maxHeight and re-encodes it as JPEG into a new file in the cache dir, lowering the
// quality until it is at most maxSize KB. Works on an io thread, reports on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Luban {

    private final Context context;
    private final File file;
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** Only the custom gear (4) is used here: the limits come from the setters below. */
    public Luban putGear(int gear) {
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** In KB. */
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        Observable.fromCallable(this::compressFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, listener::onError);
    }

    private File compressFile() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("not an image: " + file);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        // Decode at the largest power-of-two step that stays above the target, then scale exactly.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (scale * options.inSampleSize * 2 <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File out = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }
}
