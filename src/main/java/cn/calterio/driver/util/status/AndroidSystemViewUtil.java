package cn.calterio.driver.util.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 内容延伸到状态栏下面（页面自己用 v_fill 留出状态栏高度）
 */
public class AndroidSystemViewUtil {

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        View decorView = activity.getWindow().getDecorView();
        if (!fullScreen) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            return;
        }
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
