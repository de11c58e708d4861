/*
 * Defines the two halves of the waybill create/edit screen: the presenter takes requests to save,
 * load, upload images, fetch attachments and check permissions, and answers by calling the
 * matching view method. Permission checks end in a granted callback (take photo, select photo,
 * storage granted) or in a denial callback.
 */
package cn.calterio.driver.ui.waybill.contract;

import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface WaybillEditContract {
    interface View extends BaseView {
        void successAdd();
        void successEdit();

        void showDetailData(WaybillInfoBean data);

        void takePhoto();//拍照

        void errorGrantPermissions(String permissionType);//权限被拒绝

        void grantWriteExternalStorage();

        void selectPhoto();//选择照片

        /**
         * uploadType is the value the caller passed to uploadImage, handed back unchanged so the
         * view can tell which upload slot the result belongs to.
         */
        void setUploadImageData(UploadImageBean imageBean, int uploadType);

        /**
         * type is the value passed to getAttachmentData, echoed back the same way.
         */
        void showAttachmentData(List<AttachmentInfoBean> data,int type);//查询图片数据
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Only entries with a positive attachment id are sent, joined as the receipt field.
         */
        void addWaybill(WaybillInfoBean infoBean, List<UploadImageBean> fileUrlList);

        void editWaybill(WaybillInfoBean infoBean);

        void getWaybillDetail(Long orderId);

        void uploadImage(File file, int uploadType);

        void checkPermissions(RxPermissions rxPermissions);

        void checkSelectPermissions(RxPermissions rxPermissions);

        void getAttachmentData(String attIds, int type);

        void checkWritePermissions(RxPermissions rxPermissions);
    }
}
