/*
 * Backs the driver add and edit form. It sends a driver bean to the server as a map of field names
 * to values, loads an existing driver, uploads images and sends an image URL and type to
 * getUserOcr. It also fetches attachment lists and asks RxPermissions for camera or storage access
 * before the view takes or picks a photo. Each server request goes through post with a
 * CommonSubscriber bound to mView, and each view callback runs after the base subscriber's own
 * handler.
 */
package cn.calterio.driver.ui.mine.presenter;

import android.Manifest;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.DriverEditContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public class DriverEditPresenter extends RxPresenter<DriverEditContract.View>
        implements DriverEditContract.Presenter {

    private DataManager mDataManager;

    @Inject
    DriverEditPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void sendAddDriver(DriverInfoBean bean) {
        // The map starts empty, so if reflection throws, the request still goes out with this
        // empty map. A null bean makes objectToMap return null, which replaces it.
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(bean);
        } catch (Exception e) {

        }
        // The call yields no body (Void), so successAdd is triggered in onComplete.
        post(mDataManager.addNewDriver(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAdd();
            }
        });
    }

    @Override
    public void sendEditDriver(DriverInfoBean bean) {
        // This uses the same conversion as sendAddDriver, and on a reflection error the empty map
        // is sent.
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(bean);
        } catch (Exception e) {

        }
        post(mDataManager.editDriverInfo(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }

    @Override
    public void getDetail(Long id) {
        post(mDataManager.getDriverDetail(id), new CommonSubscriber<DriverInfoBean>(mView) {
            @Override
            public void onNext(DriverInfoBean bean) {
                super.onNext(bean);
                mView.showDetailData(bean);
            }
        });
    }

    @Override
    public void uploadImage(File file, int uploadType) {
        // Every upload carries the same fixed label string. uploadType is not sent to the server;
        // it is only passed back to the view along with the result.
        post(mDataManager.uploadImage(file, "车辆证书附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean bean) {
                super.onNext(bean);
                mView.setUploadImageData(bean, uploadType);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // takePhoto runs only when the camera permission is granted; otherwise the view is told
        // which permission was refused.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mView.takePhoto();
                    } else {
                        mView.errorGrantPermissions(Manifest.permission.CAMERA);
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // This is the same flow as checkPermissions, but it asks for external storage write access
        // and leads to selectPhoto.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.selectPhoto();
                    } else {
                        mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }));
    }

    @Override
    public void sendIDOCRData(String imageUrl, String type) {
        Map<String, Object> map = new HashMap<>();
        // The request body holds exactly two keys, imageUrl and type, with the caller's values
        // unchanged.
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
    public void getAttachmentData(String id, int viewId) {
        post(mDataManager.getAttachmentList(id), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> list) {
                super.onNext(list);
                // viewId is echoed back, so the view gets the list together with the id it passed
                // in.
                mView.showAttachmentData(list, viewId);
            }
        });
    }

    /**
     * 将object对象中的属性转换放在map中.
     */
    private Map<String, Object> objectToMap(Object pojo) throws Exception {
        // A null object yields null, not an empty map.
        if (pojo == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields returns only fields declared on the runtime class, including private
        // and static ones, and not inherited ones. For example, a bean with private fields name
        // and phone becomes {name=..., phone=...}, and a null field value stays as a null entry.
        Field[] declaredFields = pojo.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            // Without setAccessible, reading a private field would throw IllegalAccessException
            // and stop the loop.
            field.setAccessible(true);
            map.put(field.getName(), field.get(pojo));
        }
        return map;
    }

}
