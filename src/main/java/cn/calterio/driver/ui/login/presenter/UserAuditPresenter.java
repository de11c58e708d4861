/*
 * Runs the identity-check steps for the audit screen. A granted camera permission leads to
 * takePhoto, the photo file is uploaded, and the returned image URL is sent with a type for
 * ID-card recognition. The filled form is then submitted. Each network step goes through post with
 * a subscriber that calls the matching view method on success. Submission also stores the returned
 * user through the DataManager.
 */
package cn.calterio.driver.ui.login.presenter;

import android.Manifest;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.model.vo.AuthenticationVO;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.login.contract.UserAuditContract;
import cn.calterio.driver.util.ObjectUtil;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserAuditPresenter extends RxPresenter<UserAuditContract.View>
        implements UserAuditContract.Presenter {

    private DataManager mDataManager;

    /**
     * 这里用构造方法注入
     */
    @Inject
    UserAuditPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void checkPermissions(RxPermissions rxPermission) {
    }

    @Override
    public void checkCameraPermissions(RxPermissions rxPermission) {
        // Requests the camera permission and routes the boolean result either to the camera or to
        // an error message for the user.
        Disposable disposable = rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            mView.takePhoto();
                        } else {
                            mView.showErrorMsg("拍照需要权限哦~");
                        }
                    }
                });
        // Keeps the permission subscription with the presenter's other subscriptions through
        // addSubscribe.
        addSubscribe(false, disposable);
    }

    @Override
    public void uploadIdCardImage(File file) {
        // The second argument is a fixed label sent with every uploaded ID card file.
        post(mDataManager.uploadImage(file, "认证附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean bean) {
                super.onNext(bean);
                mView.successUploadIdCardImage(bean);
            }
        });
    }

    @Override
    public void sendIDOCRData(String imageUrl, String type) {
        // Request body for recognition: the image URL from an earlier upload and the type string,
        // under the keys the request expects.
        Map<String, Object> map = new HashMap<>();
        map.put("imageUrl", imageUrl);
        map.put("type", type);
        post(mDataManager.getUserOcr(map), new CommonSubscriber<IdCardOCRBean>(mView) {
            @Override
            public void onNext(IdCardOCRBean bean) {
                super.onNext(bean);
                mView.successSendIdOCRData(bean);
            }
        });
    }

    @Override
    public void submitAuthentication(AuthenticationVO vo) {
        Map<String, Object> map = new HashMap<>();
        try {
            // If the conversion throws, the empty map created above is submitted instead.
            map = ObjectUtil.objectToMap(vo);
        } catch (Exception e) {
        }
        post(mDataManager.submitAuthentication(map), new CommonSubscriber<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean bean) {
                super.onNext(bean);
                // Stores the user returned by the server before the view reacts, so later reads
                // through the DataManager see the audited user.
                mDataManager.setUserInfo(bean);
                mView.successSubmitAuthentication();
            }
        });
    }
}
