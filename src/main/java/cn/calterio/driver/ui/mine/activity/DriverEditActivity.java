/*
 * Drives a form for adding or editing one driver, holding its data in a single DriverInfoBean that
 * view callbacks fill and submit sends to the presenter. Tapping a document slot records which
 * slot was tapped, then opens a photo dialog, and the chosen or captured image goes through
 * onActivityResult and Luban compression. CompressHandler then hands the image to the presenter
 * for upload, and setUploadImageData stores the returned attachment id on the bean and shows the
 * image. A front ID-card upload also starts OCR, which fills the name and ID number fields. When
 * the bean's status equals the STATUS_RZTG code, the submit panel is hidden and every click
 * handler returns at once, so the form becomes read-only.
 */
package cn.calterio.driver.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.enums.DriverTypeEnum;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.dialog.SelectPhotoDialog;
import cn.calterio.driver.ui.mine.contract.DriverEditContract;
import cn.calterio.driver.ui.mine.presenter.DriverEditPresenter;
import cn.calterio.driver.util.DateUtil;
import cn.calterio.driver.util.PhotoUtil;
import cn.calterio.driver.util.StorageUtil;
import cn.calterio.driver.util.StringUtils;
import cn.calterio.driver.util.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class DriverEditActivity extends BaseActivity<DriverEditPresenter> implements DriverEditContract.View{
    /**
     * Extra key under which start() passes the DriverInfoBean and initEventAndData reads it back.
     */
    private static String INTENT_DETAIL_KEY = "intent_detail_key";
    /**
     * Request code for the gallery pick; start() also uses it when opening this screen, so callers
     * see their result under this code.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Message codes sent from the Luban callbacks to CompressHandler.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    @BindView(R.id.driverNameValue)
    TextView driverNameValue;

    @BindView(R.id.idCardNoValue)
    TextView idCardNoValue;

    @BindView(R.id.phoneValue)
    EditText phoneValue;

    @BindView(R.id.driverLicenseValidityTxt)
    TextView driverLicenseValidityTxt;

    @BindView(R.id.driverTypeTxt)
    TextView driverTypeTxt;

    @BindView(R.id.ivIdCardUrl1)
    ImageView ivIdCardUrl1;

    @BindView(R.id.ivIdCardUrl2)
    ImageView ivIdCardUrl2;

    @BindView(R.id.ivDriverLicense)
    ImageView ivDriverLicense;

    @BindView(R.id.ivQualificationCertificate)
    ImageView ivQualificationCertificate;

    @BindView(R.id.cbxDefault)
    CheckBox cbxDefault;

    @BindView(R.id.llSubmitInfoView)
    LinearLayout llSubmitInfoView;

    /**
     * The single bean that every field, picker and upload writes into; submit sends it as is.
     */
    private DriverInfoBean driverInfoBean;

    /**
     * Created in initUI, so its messages run on the thread that built the screen.
     */
    private CompressHandler mHandler;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Static so the static CompressHandler can read it; holds the id of the last clicked view,
     * which uploadImage receives and which returns as viewId in setUploadImageData.
     */
    private static int clickUploadType;// 当前请求图片的类型
    /**
     * "FRONT" or "BACK" for the last ID-card slot tapped; successSendIdOCRData checks it before
     * writing OCR results.
     */
    private String  idCardType = "FRONT";

    /**
     * Opens the form for result; passing a null bean means add mode. On a successful add or edit
     * the screen sets RESULT_OK and finishes.
     */
    public static void start(Activity activity, DriverInfoBean bean){
        Intent intent = new Intent(activity, DriverEditActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, bean);
        activity.startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        mHandler = new CompressHandler(this);
    }

    @Override
    protected void initEventAndData() {
        // A missing extra gives a blank bean and add mode; otherwise the passed bean only supplies
        // the id until showDetailData replaces it with the fetched detail.
        driverInfoBean = (DriverInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        if(driverInfoBean == null){
            setTitle("新增司机");
            driverInfoBean = new DriverInfoBean();
        }else{
            setTitle("司机编辑");
            mPresenter.getDetail(driverInfoBean.getId());
        }
    }

    @Override
    public void successAdd() {
        ToastUtil.showMsg("新增成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void successEdit() {
        ToastUtil.showMsg("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Replaces the bean with the fetched detail and fills the form, then hides the submit panel
     * when the status is STATUS_RZTG.
     */
    @Override
    public void showDetailData(DriverInfoBean driverInfoBean) {
        this.driverInfoBean = driverInfoBean;
        driverNameValue.setText(driverInfoBean.getDriverName());
        idCardNoValue.setText(driverInfoBean.getIdCardNo());
        phoneValue.setText(driverInfoBean.getPhone());
        driverLicenseValidityTxt.setText(driverInfoBean.getDriverLicenseValidity());
        // The checkbox is ticked only when isDefault is "0"; submit writes the same mapping back.
        cbxDefault.setChecked(StringUtils.stringIsEquals("0", driverInfoBean.getIsDefault()));
        driverTypeTxt.setText(DriverTypeEnum.getNameByCode(driverInfoBean.getDriverType()));

        // 加载已有图片
        if(!TextUtils.isEmpty(driverInfoBean.getIdCardUrl1())){
            // The bean stores attachment ids, not URLs; each image view id is passed along and
            // returns as viewId in showAttachmentData, which picks the target view.
            mPresenter.getAttachmentData(driverInfoBean.getIdCardUrl1(), R.id.ivIdCardUrl1);
        }
        if(!TextUtils.isEmpty(driverInfoBean.getIdCardUrl2())){
            mPresenter.getAttachmentData(driverInfoBean.getIdCardUrl2(), R.id.ivIdCardUrl2);
        }
        if(!TextUtils.isEmpty(driverInfoBean.getDriverLicense())){
            mPresenter.getAttachmentData(driverInfoBean.getDriverLicense(), R.id.ivDriverLicense);
        }
        if(!TextUtils.isEmpty(driverInfoBean.getQualificationCertificate())){
            mPresenter.getAttachmentData(driverInfoBean.getQualificationCertificate(), R.id.ivQualificationCertificate);
        }
        // 提交内容
        llSubmitInfoView.setVisibility(driverInfoBean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()? View.GONE : View.VISIBLE);
    }

    @Override
    public void takePhoto() {
        // Writes each capture to the same fixed file, overwriting the previous one;
        // onActivityResult rebuilds this path, because the capture result carries no data when
        // EXTRA_OUTPUT is set.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PhotoUtil.fromFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Opens the gallery for images; the chosen content Uri arrives under SELECT_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void errorGrantPermissions(String permission) {
        // Asks again for the permission the presenter reported missing; the grant result is not
        // acted on here, so the user repeats the action afterwards.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
            }
        });
    }

    @Override
    public void setUploadImageData(UploadImageBean bean, int viewId) {
        // viewId is the clicked slot's layout id that was stored in clickUploadType. The bean
        // keeps the attachment id, and the preview is loaded from the returned url appended to the
        // fixed prefix.
        switch (viewId) {
            case R.id.rlIdCardUrl1InfoView:
                driverInfoBean.setIdCardUrl1(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivIdCardUrl1);
                // OCR识别
                mPresenter.sendIDOCRData(bean.getUrl(), "FRONT");
                break;
            case R.id.rlIdCardUrl2InfoView:
                driverInfoBean.setIdCardUrl2(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivIdCardUrl2);
                break;
            case R.id.rlDrivingLicenseInfoView:
                driverInfoBean.setDriverLicense(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivDriverLicense);
                break;
            case R.id.rlQualificationCertificateInfoView:
                driverInfoBean.setQualificationCertificate(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivQualificationCertificate);
                break;
        }
    }

    @Override
    public void successSendIdOCRData(IdCardOCRBean bean) {
        // OCR results are dropped if the last slot tapped was the back side, for example when the
        // user tapped the back slot before the front result arrived.
        if(!StringUtils.stringIsEquals(idCardType, "BACK")){
            driverNameValue.setText(bean.getName());
            idCardNoValue.setText(bean.getIdNum());
        }
    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> list, int viewId) {
        // Expects at least one attachment in list and shows only the first one's url.
        switch (viewId) {
            case R.id.ivIdCardUrl1:
                Glide.with(this).load(list.get(0).getUrl()).into(ivIdCardUrl1);
                break;
            case R.id.ivIdCardUrl2:
                Glide.with(this).load(list.get(0).getUrl()).into(ivIdCardUrl2);
                break;
            case R.id.ivDriverLicense:
                Glide.with(this).load(list.get(0).getUrl()).into(ivDriverLicense);
                break;
            case R.id.ivQualificationCertificate:
                Glide.with(this).load(list.get(0).getUrl()).into(ivQualificationCertificate);
                break;
        }
    }

    /**
     * Built on first use and reused, so a later open keeps the previous selection state.
     */
    private OptionsPickerView driverTypePickerView;
    private TimePickerView validityPickerView;

    @OnClick({R.id.rlIdCardUrl1InfoView, R.id.rlIdCardUrl2InfoView, R.id.rlDrivingLicenseInfoView,
            R.id.rlQualificationCertificateInfoView, R.id.btnSubmit, R.id.driverLicenseValidityTxt,
            R.id.driverTypeTxt})
    public void onUploadClick(View view) {
        // Read-only guard: with the STATUS_RZTG status no upload, picker or submit happens.
        if(driverInfoBean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()){
            return;
        }

        // Recorded before the switch because compression and upload finish later and need to know
        // which slot to fill.
        clickUploadType = view.getId();
        switch (view.getId()) {
            case R.id.rlIdCardUrl1InfoView:
                idCardType = "FRONT";
                showPhotoDialog();
                break;
            case R.id.rlIdCardUrl2InfoView:
                idCardType = "BACK";
                showPhotoDialog();
                break;
            case R.id.rlDrivingLicenseInfoView:
                showPhotoDialog();
                break;
            case R.id.rlQualificationCertificateInfoView:
                showPhotoDialog();
                break;
            case R.id.btnSubmit:
                String phone = phoneValue.getText().toString();
                String driverName = driverNameValue.getText().toString();
                String idCardNo = idCardNoValue.getText().toString();
                driverInfoBean.setPhone(phone);
                driverInfoBean.setDriverName(driverName);
                driverInfoBean.setIdCardNo(idCardNo);
                // Ticked becomes "0" and unticked becomes "1", matching showDetailData.
                driverInfoBean.setIsDefault(cbxDefault.isChecked()? "0":"1");
                // A bean with no id is new. Add mode sets driver type to 2 before sending,
                // replacing any picker choice.
                if(driverInfoBean.getId() == null){
                    driverInfoBean.setDriverType(2);
                    mPresenter.sendAddDriver(driverInfoBean);
                }else{
                    mPresenter.sendEditDriver(driverInfoBean);
                }
                break;
            case R.id.driverLicenseValidityTxt:
                if(validityPickerView == null) {
                    // Stores the chosen day as text in yyyy-MM-dd format in both the label and the
                    // bean.
                    validityPickerView = new TimePickerBuilder(this, (date, v) -> {
                        String time = DateUtil.formatDate(date, "yyyy-MM-dd");
                        driverLicenseValidityTxt.setText(time);
                        driverInfoBean.setDriverLicenseValidity(time);
                    }).setLabel("年", "月", "日", null, null, null).build();
                }

                validityPickerView.show();
                break;
            case R.id.driverTypeTxt:
                if(driverTypePickerView == null){
                    driverTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Picker positions start at 0 while type codes start at 1, so the
                            // second entry gives code 2.
                            int code = options1 + 1;
                            driverTypeTxt.setText(DriverTypeEnum.getNameByCode(code));
                            driverInfoBean.setDriverType(code);
                        }
                    }).build();
                    // Picker entries come from the driver_type array, and their order must match
                    // the codes.
                    driverTypePickerView.setPicker(Arrays.asList(getResources().getStringArray(R.array.driver_type)));
                }

                driverTypePickerView.show();
                break;
        }
    }

    private void showPhotoDialog(){
        // Built once and reused. The gallery option checks the gallery permission, and the camera
        // option checks the camera permission, each with a new RxPermissions.
        if(selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(this)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(this)));
        }
        selectPhotoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here, so nothing is compressed.
        if(resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Resolves the picked content Uri to a file path so Luban can read the image as a
                // File.
                String path = PhotoUtil.getRealPathFromUri(this, uri);
                File file = new File(path);
                compressOne(file);
                break;
            case REQUEST_CAMERA:
                file = new File(StorageUtil.getImageDir(), "camera.jpg");
                compressOne(file);
                break;
        }
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private void compressOne(File file) {
        // Compresses with the set gear and the 1000 by 1000 and 500 limits, reporting progress
        // through callbacks that only post messages to mHandler.
        Luban.compress(this, file)
                .putGear(4)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Message message = new Message();
                        // The compressed file rides in obj so the handler can upload it.
                        message.what = COMPRESS_SUCCESS;
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }


    /**
     * Holds the activity weakly, so pending compression messages do not keep a closed screen
     * alive. Only the error branch hides loading here.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<DriverEditActivity> mActivity;

        CompressHandler(DriverEditActivity activity){
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null activity means it was already collected, so the message is dropped.
            DriverEditActivity activity = mActivity.get();
            // 页面已被回收时不再处理
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // Uploads for the slot stored in clickUploadType; the presenter's result comes
                    // back through setUploadImageData.
                    activity.mPresenter.uploadImage((File) msg.obj, clickUploadType);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_driver_edit;
    }
}
