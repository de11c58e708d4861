/*
 * Turns waybill edit screen actions into DataManager requests and routes each result back to the
 * view held in the inherited mView. Save requests flatten the bean into a map and report success
 * in onComplete; detail, upload and attachment queries report in onNext and echo the caller's type
 * argument back. Permission checks request one Android permission through RxPermissions and
 * register the subscription with addSubscribe, so it is tracked with the presenter's other
 * subscriptions.
 */
package cn.calterio.driver.ui.waybill.presenter;

import android.Manifest;
import android.text.TextUtils;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.waybill.contract.WaybillEditContract;
import cn.calterio.driver.util.ObjectUtil;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WaybillEditPresenter extends RxPresenter<WaybillEditContract.View>
        implements WaybillEditContract.Presenter {

    private DataManager mDataManager;

    @Inject
    WaybillEditPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void addWaybill(WaybillInfoBean infoBean, List<UploadImageBean> fileUrlList) {
        // Starts as an empty map so that if objectToMap throws, the request is still sent,
        // carrying only the receipt key if one is added below.
        Map<String, Object> map = new HashMap<>();
        try{
            map = ObjectUtil.objectToMap(infoBean);
        }catch (Exception e){

        }

        // fileUrlList must not be null; when it is empty no receipt key is added at all.
        if(!fileUrlList.isEmpty()){
            String ids = "";
            for (UploadImageBean imageBean : fileUrlList) {
                // Images without a positive attachment id are skipped and never reach the receipt
                // string.
                if(imageBean.getAttachmentId() <= 0){
                    continue;
                }
                // Builds a comma-terminated list, e.g. ids 12, 0 and 15 give "12,15,".
                ids += imageBean.getAttachmentId()+",";
            }
            // Drops the trailing comma, so "12,15," becomes "12,15"; if every id was skipped, ids
            // stays empty and receipt is sent as an empty string.
            map.put("receipt",!TextUtils.isEmpty(ids)?ids.substring(0,ids.length() - 1):ids);
        }

        // The Void stream emits no items, so success is reported from onComplete rather than
        // onNext.
        post(mDataManager.sendAddWaybill(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAdd();
            }
        });
    }

    @Override
    public void editWaybill(WaybillInfoBean infoBean) {
        Map<String, Object> map = new HashMap<>();
        try{
            map = ObjectUtil.objectToMap(infoBean);
        }catch (Exception e){

        }

        post(mDataManager.sendEditWaybill(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }

    @Override
    public void getWaybillDetail(Long orderId) {
        post(mDataManager.getWaybillDetail(orderId), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean infoBean) {
                super.onNext(infoBean);
                mView.showDetailData(infoBean);
            }
        });
    }

    @Override
    public void uploadImage(File file, int uploadType) {
        // The server gets the file and a fixed attachment label; uploadType is not sent and is
        // only passed back to the view.
        post(mDataManager.uploadImage(file, "磅单附件"), new CommonSubscriber<UploadImageBean>(mView) {

            @Override
            public void onNext(UploadImageBean imageBean) {
                super.onNext(imageBean);
                mView.setUploadImageData(imageBean, uploadType);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        addSubscribe(false,rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mView.takePhoto();
                    } else {
                        // 用户拒绝权限
                        mView.errorGrantPermissions(Manifest.permission.CAMERA);
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // Choosing a photo is gated on the write-storage permission, the same one
        // checkWritePermissions requests.
        addSubscribe(false,rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.selectPhoto();
                    } else {
                        // 用户拒绝权限
                        mView.errorGrantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }));
    }

    @Override
    public void getAttachmentData(String attIds, int type) {
        post(false, mDataManager.getAttachmentList(attIds), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                mView.showAttachmentData(attachmentInfoBeans, type);
            }
        });
    }

    @Override
    public void checkWritePermissions(RxPermissions rxPermissions) {
        // Unlike checkSelectPermissions, a denial here shows an error message through showErrorMsg
        // instead of calling errorGrantPermissions.
        addSubscribe(false,rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.grantWriteExternalStorage();
                    } else {
                        // 用户拒绝权限
                        mView.showErrorMsg("文件存储权限未开启～");
                    }
                }));
    }


}
