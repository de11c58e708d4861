/*
 * Holds the logged-in user's profile: name, phone, access token, authentication status and level.
 * The class is Serializable, so a whole profile can travel in a Bundle or Intent extra.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfoBean implements Serializable {

    /** 姓名 */
    private String name;
    /** 手机号 */
    private String phone;
    /** 访问令牌 */
    private String accesstoken;
    /** 认证状态（1-需要认证） */
    private int authenticationStatus;
    /** 用户等级 */
    private String userLevel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The getter and setter name the bean property accesstoken, all lowercase, so any mapping by
     * property name must use that exact spelling.
     */
    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    /**
     * A primitive int, so a profile built without this value reads 0 rather than the value 1 that
     * asks the user to authenticate.
     */
    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(int authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}
