/*
 * Serializable dictionary entry pairing a display label with the stored value, both kept as
 * strings with getters and setters.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 字典项
 */
public class DictInfoBean implements Serializable {

    /** 显示名称 */
    private String dictLabel;
    /** 字典值 */
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
