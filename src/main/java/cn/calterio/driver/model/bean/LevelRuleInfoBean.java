/*
 * Pairs one credit level with its description text; CreditLevelDialog receives a list of these and
 * shows one row per rule through LevelDescAdapter.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 信用等级规则
 */
public class LevelRuleInfoBean implements Serializable {

    /** 等级 */
    private String level;
    /** 说明 */
    private String description;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
