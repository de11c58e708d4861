/*
 * Serializable holder for the about-page content, passed on as is; no unescaping is done here.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 关于我们
 */
public class AboutInfoBean implements Serializable {

    /** 内容(经过 escape 编码的 HTML) */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
