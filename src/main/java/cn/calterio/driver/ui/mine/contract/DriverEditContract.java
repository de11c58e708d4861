package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * describe：司机修改、添加契约类
 **/

public interface DriverEditContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{
        void getDetail(Long id);
        /**
         * viewId is handed back with showAttachmentData, so the view can match the attachments
         * to the slot that asked for them.
         */
        void getAttachmentData(String key, int viewId);
        void uploadImage(File file, int type);
        void sendAddDriver(DriverInfoBean driverInfoBean);
        void sendEditDriver(DriverInfoBean driverInfoBean);
        /**
         * Takes the uploaded image's url and the card side; the recognised fields come back
         * through successSendIdOCRData.
         */
        void sendIDOCRData(String imageUrl, String type);
        /**
         * The screen builds the RxPermissions instance, because the library needs an Activity or
         * Fragment to ask for permissions.
         */
        void checkPermissions(RxPermissions rxPermissions);
        void checkSelectPermissions(RxPermissions rxPermissions);
    }
    //V层实现
    interface View extends BaseView{
        void showDetailData(DriverInfoBean driverInfoBean);
        void showAttachmentData(List<AttachmentInfoBean> attachments, int viewId);
        void setUploadImageData(UploadImageBean uploadImageBean, int viewId);
        void successAdd();
        void successEdit();
        void successSendIdOCRData(IdCardOCRBean idCardOCRBean);

        void selectPhoto();
        void errorGrantPermissions(String msg);
        void takePhoto();
    }
}
