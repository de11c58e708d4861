/*
 * Serializable value holder for a dispatch plan preview, carrying route, cargo, quantity, truck
 * requirement, price and pricing mode, quote link and date. Each value sits in a plain field
 * behind a getter and setter that store and return it unchanged, with no checks or derived values,
 * so any validation must happen before a bean is filled.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 提交的派车发预览
 */

public class PlanInfoBean implements Serializable {

    /**
     * Boxed Long, so an unset id stays null, while the primitive fields below default to 0 or 0.0.
     */
    private Long id;
    /**
     * 出发地
     */
    private String departure;
    /**
     * 目的地
     */
    private String destination;
    /**
     * 品类
     */
    private String cargoName;
    /**
     * 发货数量
     */
    private double planVolume;
    /**
     * 车辆要求/车型(车厢类型)
     */
    private int truckModel;
    /**
     * 运费单价(运费模式-1车配,2包车)
     */
    private String transportPrice;
    /**
     * 1:车配
     * 2:包车
     */
    private int calculationMethod;
    /**
     * 车型名称做传值给下个页面
     */
    private String truckModelLabel;
    /**
     * 报价Id
     */
    private Long quoteId;
    /**
     * 运单日期
     */
    private String planDate;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public double getPlanVolume() {
        return planVolume;
    }

    /**
     * Accepts any double as given, including zero or negative values; no range is enforced here.
     */
    public void setPlanVolume(double planVolume) {
        this.planVolume = planVolume;
    }

    public int getTruckModel() {
        return truckModel;
    }

    public void setTruckModel(int truckModel) {
        this.truckModel = truckModel;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    /**
     * The price is kept as text rather than a number, so readers must parse it, and its meaning
     * depends on calculationMethod.
     */
    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    public int getCalculationMethod() {
        return calculationMethod;
    }

    /**
     * Nothing restricts the value to 1 or 2, so a bean that was never set reports 0, which matches
     * neither documented mode.
     */
    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public String getTruckModelLabel() {
        return truckModelLabel;
    }

    public void setTruckModelLabel(String truckModelLabel) {
        this.truckModelLabel = truckModelLabel;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }

    public String getPlanDate() {
        return planDate;
    }

    /**
     * Stored as a free-form string; no date format is checked or enforced.
     */
    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }
}
