/*
 * Serializable record of one bank card, with a plain getter and setter for each field.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankInfoBean implements Serializable {

    /** 银行卡 ID */
    private Long id;
    /** 持卡人姓名 */
    private String accountName;
    /** 银行卡号 */
    private String accountNo;
    /** 开户银行 */
    private String bankName;
    /** 开户支行 */
    private String subBranch;
    /** 备注 */
    private String remark;
    /** 是否默认（0-默认） */
    private int isDefault;

    /**
     * Boxed Long, so a card without an ID returns null; unboxing it into a long would throw.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Because 0 marks the default card and int fields start at 0, a newly built bean, or one
     * decoded without isDefault, reports itself as default until setIsDefault is called.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
