/*
 * Carries a user's credit standing: the current score, the level it falls in, the points still
 * missing to the next level, and a text describing the level. Scores are doubles, so fractional
 * values are kept as given.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 信用等级
 */
public class LevelInfoBean implements Serializable {

    /** 当前信用分 */
    private double userScore;
    /** 当前等级 */
    private String userLevel;
    /** 距下一等级的分差 */
    private double scoreDifference;
    /** 等级说明 */
    private String description;

    public double getUserScore() {
        return userScore;
    }

    public void setUserScore(double userScore) {
        this.userScore = userScore;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Reads 0 when never set, because the field is a primitive double, not a boxed value that
     * could be null.
     */
    public double getScoreDifference() {
        return scoreDifference;
    }

    public void setScoreDifference(double scoreDifference) {
        this.scoreDifference = scoreDifference;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
