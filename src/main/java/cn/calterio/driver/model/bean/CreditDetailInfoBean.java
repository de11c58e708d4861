/*
 * Serializable row of the credit-score history: a time, waybill number, route and score, each with
 * a getter and setter.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 信用分明细
 */
public class CreditDetailInfoBean implements Serializable {

    /** 时间 */
    private String createTime;
    /** 运单号 */
    private String waybillNo;
    /** 出发地 */
    private String departurePort;
    /** 目的地 */
    private String destinationPort;
    /** 分值 */
    private double totalScore;

    /**
     * Kept as the received string; no date parsing happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(String departurePort) {
        this.departurePort = departurePort;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    /**
     * A double that defaults to 0.0 when never set. Sums of many entries can pick up binary
     * rounding, e.g. 0.1 + 0.2 is 0.30000000000000004.
     */
    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
