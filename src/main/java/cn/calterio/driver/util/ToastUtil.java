package cn.calterio.driver.util;

import android.widget.Toast;

import cn.calterio.driver.app.App;

public class ToastUtil {

    public static void showMsg(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
