/*
 * Serializable holder for one agreement's display name and full text; the static codes are
 * separate lookup keys for the registration and transport agreements, and no field of the bean
 * stores which code it belongs to.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

public class AgreementInfoBean implements Serializable {
    /** 注册协议代码 */
    public static final String CODE_REGISTER = "A001";
    /** 运输服务协议 */
    public static final String CODE_TRANSPORT_SERVICE = "A002";
    /** 运输服务协议(驾驶员) */
    public static final String CODE_DRIVER_TRANSPORT_SERVICE = "A006";

    /**
     * Both fields stay null until their setters run.
     */
    private String agreementName;
    private String content;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
