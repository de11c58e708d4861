/*
 * Implements PreferencesHelper by handing every read and write to PreferenceUtils. The device id
 * goes in the "file_common" file; profile, token, audit status and level go in "file_user_info".
 * The instance keeps no state of its own, so separate instances read and write the same stored
 * values.
 */
package cn.calterio.driver.prefs;

import android.text.TextUtils;

import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.util.PreferenceUtils;

import javax.inject.Inject;

/**
 * Sharepreference只做移动端本地存储使用，调用嵌套PreferenceUtils工具类的方法实现存取
 */

public class ImplPreferencesHelper implements PreferencesHelper {

    private static final String SHAREDPREFERENCES_NAME = "hongpan_sharepreference";

    @Inject
    public ImplPreferencesHelper() {
    }

    @Override
    public String getImei() {
        // Passes an empty string as the default, so callers should test for emptiness rather than
        // null.
        return PreferenceUtils.getString("file_common", "uuid", "");
    }

    @Override
    public void setImei(String imei) {
        // Writes to the same file and "uuid" key that getImei reads, so the two calls round-trip.
        PreferenceUtils.put("file_common", "uuid", imei);
    }

    @Override
    public String getOpenId() {
        // Nothing in this class writes "open_id", so the value read here must be stored elsewhere.
        return PreferenceUtils.getString("file_user_info", "open_id", "");
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // The bean is dereferenced directly, so it must not be null. Name and phone are written
        // every time, while the token is skipped when empty, so a refresh without a token keeps
        // the earlier one.
        PreferenceUtils.put("file_user_info", "user_info_nickname", userInfoBean.getName());
        PreferenceUtils.put("file_user_info", "user_info_phone_number", userInfoBean.getPhone());
        //token需要做保护，如果刷新或获取token时为null或空，不保存
        if (!TextUtils.isEmpty(userInfoBean.getAccesstoken())) {
            PreferenceUtils.put("file_user_info", "user_info_access_token", userInfoBean.getAccesstoken());
        }
        //0未认证，1（零待提交）审核中，2（零）审核通过，-1（负一）已驳回
        PreferenceUtils.put("file_user_info", "user_info_audit_status", userInfoBean.getAuthenticationStatus());
        //用户等级：0-普通用户，1-VIP用户
        PreferenceUtils.put("file_user_info", "user_info_user_level", userInfoBean.getUserLevel());
    }
}
