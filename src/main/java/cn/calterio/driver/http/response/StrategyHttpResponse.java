/*
 * Getter-only envelope whose fields are set by deserialization; data and rows share type T, and
 * whichever one a reply lacks stays null.
 */
package cn.calterio.driver.http.response;

import java.io.Serializable;

/**
 * 接口返回的统一结构：code为200时成功，数据在data中，分页列表的数据在rows中
 */
public class StrategyHttpResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private T rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getRows() {
        return rows;
    }
}
