/*
 * Local key-value storage contract for device id, open id and user info, implemented by
 * ImplPreferencesHelper.
 */
package cn.calterio.driver.prefs;

import cn.calterio.driver.model.bean.UserInfoBean;

/**
 * Sharepreference的存取数据接口
 */

public interface PreferencesHelper {

    String getImei();

    void setImei(String imei);

    String getOpenId();

    void setUserInfo(UserInfoBean userInfoBean);
}
