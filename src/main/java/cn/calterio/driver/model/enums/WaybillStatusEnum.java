/*
 * Maps the two waybill status codes to display names. STATUS_DSH is 1 here but 0 in
 * TruckStatusEnum, so codes must not be mixed between the two enums.
 */
package cn.calterio.driver.model.enums;

/**
 * 运单状态
 */
public enum WaybillStatusEnum {
    STATUS_DSH(1, "待审核"),
    STATUS_YWC(2, "已完成");

    private final int code;
    private final String name;

    WaybillStatusEnum(int code, String name) {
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
        // Linear scan; for example, code 2 returns 已完成, and the 0 held by a WaybillInfoBean whose
        // status was never set matches nothing.
        for (WaybillStatusEnum item : values()) {
            if (item.code == code) {
                return item.name;
            }
        }
        return "";
    }
}
