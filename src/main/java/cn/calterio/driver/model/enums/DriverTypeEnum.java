/*
 * Maps the driver-type codes 1 to 3 to their display names.
 */
package cn.calterio.driver.model.enums;

/**
 * 司机类型，code 与 R.array.driver_type 的顺序一致（下标 + 1）
 */
public enum DriverTypeEnum {
    OWN(1, "自有司机"),
    AFFILIATED(2, "挂靠司机"),
    OUTSOURCED(3, "外协司机");

    private final int code;
    private final String name;

    DriverTypeEnum(int code, String name) {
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
        // Linear scan; for example, the item at index 1 of R.array.driver_type corresponds to code
        // 2, so the scan returns 挂靠司机, while 0 or 4 match nothing.
        for (DriverTypeEnum item : values()) {
            if (item.code == code) {
                return item.name;
            }
        }
        return "";
    }
}
