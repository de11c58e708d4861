/*
 * Serializable holder with a single public string field, en_data.
 */
package cn.calterio.driver.http.response;

import java.io.Serializable;

/**
 * 返回加密数据对象
 */
public class EnDataResponse implements Serializable {

    public String en_data;
}
