/*
 * Maps the billing-method codes 1 to 3 that WaybillInfoBean.calculationMethod holds to their
 * display names.
 */
package cn.calterio.driver.model.enums;

/**
 * 计费方式，名称同时用作单位
 */
public enum CalculationMethodEnum {
    STATUS_DUN(1, "吨"),
    STATUS_FANG(2, "方"),
    STATUS_TAIBAN(3, "台班");

    private final int code;
    private final String name;

    CalculationMethodEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 未知的 code 返回空串
     */
    public static String getNameByCode(int code) {
        // Linear scan over the constants; for example, code 2 matches STATUS_FANG and returns 方.
        for (CalculationMethodEnum item : values()) {
            if (item.code == code) {
                return item.name;
            }
        }
        return "";
    }
}
