package cn.calterio.driver.util;

import java.io.File;

import cn.calterio.driver.app.App;

public class StorageUtil {

    /**
     * 拍照等图片存放的目录（应用私有 files/images，FileProvider 的 files-path 可以共享它）
     */
    public static File getImageDir() {
        File dir = new File(App.getInstance().getFilesDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
