package cn.calterio.driver.util;

import android.content.Intent;

import cn.calterio.driver.app.App;
import cn.calterio.driver.ui.login.activity.LoginActivity;

public class UserInfoUtil {

    /**
     * 退出登录：清除保存的用户信息和 token（保留手机号供登录页回填），然后打开登录页
     */
    public static void doLogIn() {
        PreferenceUtils.remove("file_user_info", "user_info_access_token", "user_info_nickname",
                "user_info_audit_status", "user_info_user_level");
        // 从 Application 启动 Activity 需要 NEW_TASK
        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
