/*
 * Declares the identity-check flow between screen and presenter: the presenter checks camera
 * permission, uploads an ID card image, asks for recognition of the uploaded image and submits the
 * collected data, and the view is called back after each step succeeds.
 */
package cn.calterio.driver.ui.login.contract;

import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.vo.AuthenticationVO;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public interface UserAuditContract {
    interface View extends BaseView {
        void takePhoto();
        void successUploadIdCardImage(UploadImageBean bean);
        void successSendIdOCRData(IdCardOCRBean bean);
        void successSubmitAuthentication();
    }

    interface Presenter extends BasePresenter<View> {
        void checkPermissions(RxPermissions rxPermission);
        void checkCameraPermissions(RxPermissions rxPermission);

        void uploadIdCardImage(File file);
        void sendIDOCRData(String imageUrl, String type);
        void submitAuthentication(AuthenticationVO vo);

    }
}
