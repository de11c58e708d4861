/*
 * Presenter for the truck add/edit screen. Each method sends one request through DataManager, or
 * one runtime permission request, and hands the result to the bound view through a matching
 * callback. Add and edit first flatten the truck bean into a field-name-to-value map by
 * reflection. The detail, unbound driver, dictionary, attachment and image upload results are
 * passed to the view unchanged.
 */
package cn.calterio.driver.ui.mine.presenter;

import android.Manifest;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.DictInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.TruckEditContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TruckEditPresenter extends RxPresenter<TruckEditContract.View> implements TruckEditContract.Presenter {

    private DataManager mDataManager;

    @Inject
    TruckEditPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void sendAddTruck(TruckInfoBean bean) {
        // If objectToMap throws, this empty map is what gets posted; a null bean instead makes map
        // null.
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(bean);
        } catch (Exception e) {

        }
        // The view hears of success only in onComplete, after super.onComplete has run. A stream
        // that ends in an error never reaches onComplete, so successAdd is not called then.
        post(mDataManager.addNewTruck(map), new CommonSubscriber<Void>(mView) {

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAdd();
            }
        });
    }

    @Override
    public void sendEditTruck(TruckInfoBean bean) {
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(bean);
        } catch (Exception e) {

        }
        // Same flow as sendAddTruck, but posted to the edit request and ending in successEdit.
        post(mDataManager.editTruckInfo(map), new CommonSubscriber<Void>(mView) {

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }

    @Override
    public void getDetail(Long id) {
        post(mDataManager.getTruckDetail(id), new CommonSubscriber<TruckInfoBean>(mView) {
            @Override
            public void onNext(TruckInfoBean o) {
                super.onNext(o);
                mView.showDetailData(o);
            }
        });
    }

    @Override
    public void queryUnboundDriverList() {
        post(mDataManager.queryUnboundDriver(), new CommonSubscriber<List<DriverInfoBean>>(mView) {
            @Override
            public void onNext(List<DriverInfoBean> driverInfoBeans) {
                super.onNext(driverInfoBeans);
                mView.showUnboundDriverList(driverInfoBeans);
            }
        });
    }

    @Override
    public void uploadImage(File file, int uploadType) {
        // Every upload is sent with the same fixed label whatever uploadType is. uploadType is
        // only handed back with the result, so the view can tell which upload the returned data
        // belongs to.
        post(mDataManager.uploadImage(file, "车辆证书附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean o) {
                super.onNext(o);
                mView.setUploadImageData(o, uploadType);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {

        // Camera permission gates takePhoto, and a denial reports the permission name to the view
        // instead. Requesting a single permission emits one granted flag.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(b -> {
                    if (b) {
                        mView.takePhoto();
                    } else {
                        mView.errorGrantPermissions(Manifest.permission.CAMERA);
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // Same pattern for picking an existing photo, gated on the external storage write
        // permission.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        mView.selectPhoto();
                    } else {
                        mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }));
    }

    @Override
    public void queryDictList(String dictType) {
        post(mDataManager.queryDictList(dictType), new CommonSubscriber<List<DictInfoBean>>(mView) {
            @Override
            public void onNext(List<DictInfoBean> o) {
                super.onNext(o);
                mView.showDictListData(o);
            }
        });
    }

    @Override
    public void getAttachmentData(String businessKey, int viewId) {
        // viewId comes back with the result so the view can attach the list to the item that
        // asked for it.
        post(false, mDataManager.getAttachmentList(businessKey), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                mView.showAttachmentData(attachmentInfoBeans, viewId);
            }
        });
    }

    /**
     * obj转map
     */
    private Map<String, Object> objectToMap(Object obj) throws Exception {
        // A null object gives null rather than an empty map.
        if (obj == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        // getDeclaredFields covers only the bean's own class, so inherited fields are left out,
        // while static fields declared there are included. Fields holding null are put in with
        // null values.
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            // Without setAccessible, reading a private field throws IllegalAccessException, which
            // the callers catch and ignore.
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }

        return map;
    }
}
