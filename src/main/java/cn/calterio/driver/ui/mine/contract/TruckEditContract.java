/*
 * Backs the screen that adds or edits a truck. The presenter loads an existing truck, attachments,
 * dictionary entries and drivers without a truck. It also uploads images and sends the add or edit
 * request. Upload and attachment results carry an int viewId, so the view can place each result in
 * the slot that asked for it. Permission checks take an RxPermissions instance, and end in one of
 * takePhoto, selectPhoto or errorGrantPermissions on the view.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.DictInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * describe：卡车修改、添加契约类
 **/

public interface TruckEditContract {
    //p层逻辑
    interface Presenter extends BasePresenter<View>{
        void getDetail(Long id);

        /**
         * viewId is handed back with showAttachmentData, so the view can match the result to the
         * slot that asked for it.
         */
        void getAttachmentData(String key, int viewId);

        void uploadImage(File file, int type);

        /**
         * key chooses which dictionary list is asked for; the entries arrive through
         * showDictListData.
         */
        void queryDictList(String key);

        void sendAddTruck(TruckInfoBean truckInfoBean);

        void sendEditTruck(TruckInfoBean truckInfoBean);

        /**
         * Takes no filter; the drivers arrive through showUnboundDriverList.
         */
        void queryUnboundDriverList();

        /**
         * Both permission checks use the screen's RxPermissions instance; the outcome is one of
         * the view's photo callbacks or errorGrantPermissions.
         */
        void checkPermissions(RxPermissions rxPermissions);

        void checkSelectPermissions(RxPermissions rxPermissions);
    }
    //v层实现
    interface View extends BaseView{
        void showDetailData(TruckInfoBean truckInfoBean);

        void setUploadImageData(UploadImageBean uploadImageBean, int viewId);

        void showDictListData(List<DictInfoBean> dictInfoBeans);

        void showAttachmentData(List<AttachmentInfoBean> attachmentInfoBeans, int viewId);

        void showUnboundDriverList(List<DriverInfoBean> driverInfoBeans);

        void successAdd();

        void successEdit();
        void selectPhoto();
        void errorGrantPermissions(String msg);
        void takePhoto();
    }
}
