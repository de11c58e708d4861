/*
 * Maps the review-status codes 0 to 3 shared by trucks and drivers to their display names.
 */
package cn.calterio.driver.model.enums;

/**
 * 车辆/司机审核状态
 */
public enum TruckStatusEnum {
    /** 新增后未审核 */
    STATUS_DSH(0, "待审核"),
    STATUS_RZTG(1, "认证通过"),
    STATUS_BTG(2, "不通过"),
    STATUS_YSX(3, "已失效");

    private final int code;
    private final String name;

    TruckStatusEnum(int code, String name) {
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
        // Linear scan; code 0 matches STATUS_DSH, the state a new record starts in, while values
        // such as -1 or 4 fall through the loop.
        for (TruckStatusEnum item : values()) {
            if (item.code == code) {
                return item.name;
            }
        }
        return "";
    }
}
