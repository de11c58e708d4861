/*
 * Describes one waybill for a driver: the plan it belongs to, its route, cargo, loaded and
 * unloaded quantity, truck, driver, and attachment IDs for the receipt and signature. Status and
 * billing method are kept as raw integer codes and turned into text through WaybillStatusEnum and
 * CalculationMethodEnum. Identifiers are boxed Long values, so they can be null, while status,
 * method and both quantities fall back to 0 when absent.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 运单信息
 */
public class WaybillInfoBean implements Serializable {

    /** 运单 ID */
    private Long id;
    /** 计划 ID */
    private Long planId;
    /** 运单号 */
    private String truckWaybillNo;
    /** 状态，见 WaybillStatusEnum */
    private int status;
    /** 计费方式，见 CalculationMethodEnum */
    private int calculationMethod;
    /** 下单日期（yyyy-MM-dd） */
    private String orderTime;
    /** 出发地 */
    private String departure;
    /** 目的地 */
    private String destination;
    /** 品类 */
    private String cargoName;
    /** 装货量 */
    private double loadingWeight;
    /** 卸货量 */
    private double dischargeWeight;
    /** 车辆 ID */
    private Long truckId;
    /** 车牌号 */
    private String truckLicense;
    /** 司机 ID */
    private Long driverId;
    /** 司机姓名 */
    private String driverName;
    /** 回单附件 ID，逗号分隔 */
    private String receipt;
    /** 签名附件 ID */
    private String signAttId;

    /**
     * Null when no ID was set, since the field is a boxed Long; unboxing it into a long at that
     * point throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getTruckWaybillNo() {
        return truckWaybillNo;
    }

    public void setTruckWaybillNo(String truckWaybillNo) {
        this.truckWaybillNo = truckWaybillNo;
    }

    /**
     * Raw code: WaybillStatusEnum.getNameByCode turns 1 into 待审核 and 2 into 已完成, and any other
     * value, including the default 0, into an empty string.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Raw code: CalculationMethodEnum.getNameByCode gives 1 → 吨, 2 → 方, 3 → 台班, whose name also
     * serves as the unit label; unknown codes give an empty string.
     */
    public int getCalculationMethod() {
        return calculationMethod;
    }

    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    /**
     * Kept as plain text and never parsed or checked here, so whoever reads it has to handle a
     * value in another shape.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    /**
     * A primitive double, so a waybill without loading data reads 0.0, which cannot be told apart
     * from a true zero load.
     */
    public double getLoadingWeight() {
        return loadingWeight;
    }

    public void setLoadingWeight(double loadingWeight) {
        this.loadingWeight = loadingWeight;
    }

    public double getDischargeWeight() {
        return dischargeWeight;
    }

    public void setDischargeWeight(double dischargeWeight) {
        this.dischargeWeight = dischargeWeight;
    }

    public Long getTruckId() {
        return truckId;
    }

    public void setTruckId(Long truckId) {
        this.truckId = truckId;
    }

    public String getTruckLicense() {
        return truckLicense;
    }

    public void setTruckLicense(String truckLicense) {
        this.truckLicense = truckLicense;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Several attachment IDs share one string; splitting a value like 12,15 on the comma gives the
     * two IDs 12 and 15.
     */
    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    /**
     * A single attachment ID held as a String, unlike the truck and driver IDs, which are numeric
     * Long values.
     */
    public String getSignAttId() {
        return signAttId;
    }

    public void setSignAttId(String signAttId) {
        this.signAttId = signAttId;
    }
}
