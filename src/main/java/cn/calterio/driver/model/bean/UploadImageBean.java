/*
 * Result of an image upload: the attachment ID and the image URL. The ID is a primitive long, so
 * an instance that was never filled reads 0.
 */
package cn.calterio.driver.model.bean;

import java.io.Serializable;

/**
 * 上传图片结果
 */
public class UploadImageBean implements Serializable {

    /** 附件 ID，未上传时为 0 */
    private long attachmentId;
    /** 图片地址 */
    private String url;

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
