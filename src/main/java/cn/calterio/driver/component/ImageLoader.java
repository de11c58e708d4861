/*
 * Loads the image at a URL into an ImageView through Glide, with the request bound to the given
 * context.
 */
package cn.calterio.driver.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }
}
