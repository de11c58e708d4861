/*
 * Creates or edits one truck record. initEventAndData takes a TruckInfoBean from the launching
 * Intent, or builds an empty one. The presenter then fills the form through showDetailData, the
 * two picker lists through showDictListData and showUnboundDriverList, and the licence previews
 * through showAttachmentData. Tapping a licence row stores its view id in clickUploadType and
 * opens a photo dialog; the picked or captured image is compressed by Luban, CompressHandler
 * passes it to the presenter's uploadImage with that id, and setUploadImageData stores the
 * returned attachment id. Submit validates the text fields, copies them into the same bean and
 * sends it as an add or an edit.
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
import cn.calterio.driver.model.bean.DictInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.dialog.SelectPhotoDialog;
import cn.calterio.driver.ui.mine.contract.TruckEditContract;
import cn.calterio.driver.ui.mine.presenter.TruckEditPresenter;
import cn.calterio.driver.util.PhotoUtil;
import cn.calterio.driver.util.StorageUtil;
import cn.calterio.driver.util.StringUtils;
import cn.calterio.driver.util.SystemUtil;
import cn.calterio.driver.util.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class TruckEditActivity extends BaseActivity<TruckEditPresenter> implements TruckEditContract.View {




    /**
     * Request codes for startActivityForResult (SELECT_PHOTO, REQUEST_CAMERA) and Message.what
     * codes that CompressHandler switches on (the COMPRESS_ values); the two groups never meet, so
     * only values within one group must differ.
     */
    private static final int COMPRESS_START = 12;
    private static final int SELECT_PHOTO = 0x01;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Created in initUI; compressOne's listener posts its three outcomes here, so this must exist
     * before any image is picked.
     */
    private CompressHandler mHandler;
    /**
     * Built on first use in showPhotoDialog and reused for all four licence rows, so its two
     * callbacks are attached only once.
     */
    private SelectPhotoDialog selectPhotoDialog;

    // 车辆编号
    @BindView(R.id.truckNoValue)
    EditText truckNoValue;
    // 车牌号
    @BindView(R.id.truckLicenseValue)
    EditText truckLicenseValue;
    // 载重
    @BindView(R.id.loadCapacityValue)
    EditText loadCapacityValue;
    // 体积
    @BindView(R.id.volumeValue)
    EditText volumeValue;
    // 道路运营证号
    @BindView(R.id.transportationLicenseNoValue)
    EditText transportationLicenseNoValue;
    // 车型名称
    @BindView(R.id.tvTruckMode)
    TextView tvTruckMode;
    // 司机
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    // 行驶证预览
    @BindView(R.id.ivDrivingLicense)
    ImageView ivDrivingLicense;
    // 营运许可预览
    @BindView(R.id.ivOperateLicense)
    ImageView ivOperateLicense;
    //商业保险预览
    @BindView(R.id.ivInsurance)
    ImageView ivInsurance;
    // 道路经营许可证预览
    @BindView(R.id.ivTransportationLicense)
    ImageView ivTransportationLicense;
    // 信息提交bar
    @BindView(R.id.llSubmitInfoView)
    LinearLayout llSubmitInfoView;
    // truck信息
    private TruckInfoBean truckInfoBean;

    /**
     * 司机列表
     */
    private List<DriverInfoBean> unboundDriverList;
    /**
     * Driver names in the same order as unboundDriverList, so one picker index selects both the
     * label and the bean; it starts empty so the picker can open before the server list arrives.
     */
    private List<String> unboundDriverArray = new ArrayList<>();
    /**
     * Built lazily in initDriverPickerView and reused on later taps.
     */
    private OptionsPickerView driverPickerView;

    /**
     * 车型字典列表
     */
    private List<DictInfoBean> truckModeDictList;
    /**
     * Labels in the same order as truckModeDictList, so the picker's index maps straight back to
     * the dictionary entry; empty until showDictListData runs.
     */
    private List<String> truckModeArray = new ArrayList<>();
    private OptionsPickerView truckModePickerView;
    @BindView(R.id.cbxDefault)
    CheckBox cbxDefault;

    /**
     * View id of the last tap in onViewClick, read when compression succeeds to tell the upload
     * which licence row it belongs to; being static, it is shared by every instance of this
     * activity.
     */
    private static int clickUploadType;

    @Override
    protected int getLayout() {
        return R.layout.activity_truck_edit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 初始化界面
     */
    @Override public void initUI() {
        super.initUI();
        mHandler = new CompressHandler(this);

        // The truck model dictionary and the unbound drivers are requested up front; their answers
        // come back through showDictListData and showUnboundDriverList and only fill the picker
        // lists.
        mPresenter.queryDictList("tms_truck_model");

        mPresenter.queryUnboundDriverList();
    }

    @Override
    protected void initEventAndData() {
        // Set by start(); a null extra means add mode.
        truckInfoBean = (TruckInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        if (truckInfoBean == null) {
            setTitle("新增车辆");
            truckInfoBean = new TruckInfoBean();
        } else {
            setTitle("车辆编辑");
            // The passed bean only supplies the id here; the full record arrives later through
            // showDetailData, which replaces truckInfoBean.
            mPresenter.getDetail(truckInfoBean.getId());
        }
    }

    /**
     * 成功添加
     */
    @Override public void successAdd() {
        ToastUtil.showMsg("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 成功编辑
     */
    @Override public void successEdit() {
        ToastUtil.showMsg("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 显示详情
     *
     * @param truckInfoBean 卡车详情对象
     */
    @Override
    public void showDetailData(TruckInfoBean truckInfoBean) {
        // Replacing the field means later picker choices, uploads and the submit all write onto
        // the server's copy, keeping fields the form never shows.
        this.truckInfoBean = truckInfoBean;

        if (!TextUtils.isEmpty(truckInfoBean.getTruckNo())) {
            truckNoValue.setText(truckInfoBean.getTruckNo());
        }
        if (!TextUtils.isEmpty(truckInfoBean.getTruckLicense())) {
            truckLicenseValue.setText(truckInfoBean.getTruckLicense());
        }
        // 载重
        loadCapacityValue.setText(String.valueOf(truckInfoBean.getLoadCapacity()));

        // 体积
        volumeValue.setText(String.valueOf(truckInfoBean.getVolume()));

        // 车型名称
        if (!TextUtils.isEmpty(truckInfoBean.getTruckModelLabel())) {
            tvTruckMode.setText(truckInfoBean.getTruckModelLabel());
        }

        if (!TextUtils.isEmpty(truckInfoBean.getDriverName())) {
            tvDriverName.setText(truckInfoBean.getDriverName());
        }

        // 道路运营证号
        if (!TextUtils.isEmpty(truckInfoBean.getTransportationLicenseNo())) {
            transportationLicenseNoValue.setText(truckInfoBean.getTransportationLicenseNo());
        }
        // "0" marks the default truck; onViewClick writes the same mapping back, checked to "0"
        // and anything else to "1".
        cbxDefault.setChecked(StringUtils.stringIsEquals("0", truckInfoBean.getIsDefault()));
        // 行驶证预览
        if (!TextUtils.isEmpty(truckInfoBean.getDrivingLicense())) mPresenter.getAttachmentData(truckInfoBean.getDrivingLicense(), R.id.ivDrivingLicense);

        // 营运许可预览
        if (!TextUtils.isEmpty(truckInfoBean.getOperateLicense())) mPresenter.getAttachmentData(truckInfoBean.getOperateLicense(), R.id.ivOperateLicense);

        // 商业保险预览
        if (!TextUtils.isEmpty(truckInfoBean.getInsurance())) mPresenter.getAttachmentData(truckInfoBean.getInsurance(), R.id.ivInsurance);

        // 道路经营许可证预览
        if (!TextUtils.isEmpty(truckInfoBean.getTransportationLicense())) mPresenter.getAttachmentData(truckInfoBean.getTransportationLicense(), R.id.ivTransportationLicense);

        // For STATUS_RZTG the submit bar is hidden, and onViewClick also ignores every tap, so the
        // record is shown read-only.
        if (truckInfoBean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()) {

            llSubmitInfoView.setVisibility(View.GONE);
        }
    }

    @Override public void takePhoto() {
        // A fixed file name: onActivityResult reopens this exact path for REQUEST_CAMERA, and each
        // capture overwrites the previous one.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        // 隐式打开拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PhotoUtil.fromFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override public void selectPhoto() {
        // The result Uri comes back under SELECT_PHOTO and is turned into a file path before
        // compression.
        Intent mIntent = new Intent(Intent.ACTION_PICK, null);
        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(mIntent, SELECT_PHOTO);
    }

    @Override public void errorGrantPermissions(String permission) {
        // Asks for the denied permission again; the result is discarded, so nothing continues
        // automatically after it is granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(permission).subscribe(new Consumer<Boolean>() {
            @Override public void accept(Boolean aBoolean) throws Exception {
            }
        });
    }

    @Override
    public void setUploadImageData(UploadImageBean uploadImageBean, int id) {
        // Prefix joined to the relative url from the upload result; showAttachmentData instead
        // loads the url exactly as the server returns it.
        String domain = "https://files.example/attachments/";

        // id is the row view id saved in clickUploadType, not a preview id. For example, after
        // tapping rlInsuranceInfoView the attachment id is stored as a string in the insurance
        // field and the image is shown in ivInsurance; an unknown id stores nothing.
        switch (id) {
            case R.id.rlDrivingLicenseInfoView:
                truckInfoBean.setDrivingLicense(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this).load(domain + uploadImageBean.getUrl()).into(ivDrivingLicense);
                break;
            case R.id.rlOperateLicenseInfoView:
                truckInfoBean.setOperateLicense(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this).load(domain + uploadImageBean.getUrl()).into(ivOperateLicense);
                break;
            case R.id.rlInsuranceInfoView:
                truckInfoBean.setInsurance(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this).load(domain + uploadImageBean.getUrl()).into(ivInsurance);
                break;
            case R.id.rlTransportationLicenseInfoView:
                truckInfoBean.setTransportationLicense(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this).load(domain + uploadImageBean.getUrl()).into(ivTransportationLicense);
                break;
            default:
                break;
        }
    }

    /**
     * 设置可选司机列表
     *
     * @param driverList 司机列表
     */
    @Override
    public void showUnboundDriverList(List<DriverInfoBean> driverList) {
        // The label list is rebuilt rather than appended to, so a repeated call cannot leave stale
        // or duplicated names out of step with unboundDriverList.
        unboundDriverList = driverList;
        unboundDriverArray = new ArrayList<>();
        for (DriverInfoBean driverInfo : driverList) {
            unboundDriverArray.add(driverInfo.getDriverName());
        }
    }

    /**
     * 设置字典列表
     *
     * @param dictInfoList 字典列表
     */
    @Override
    public void showDictListData(List<DictInfoBean> dictInfoList) {
        // Rebuilt the same way as the driver labels, so truckModeArray and truckModeDictList
        // always share indices.
        truckModeDictList = dictInfoList;
        truckModeArray = new ArrayList<>();
        for (DictInfoBean dictInfo : dictInfoList) {
            truckModeArray.add(dictInfo.getDictLabel());
        }
    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> attachmentInfoList, int resId) {
        // resId here is the preview ImageView id passed by showDetailData; only the first
        // attachment is shown, so the list must hold at least one entry.
        switch (resId) {
            case R.id.ivDrivingLicense:
                Glide.with(this).load(attachmentInfoList.get(0).getUrl()).into(ivDrivingLicense);
                break;
            case R.id.ivOperateLicense:
                Glide.with(this).load(attachmentInfoList.get(0).getUrl()).into(ivOperateLicense);
                break;
            case R.id.ivInsurance:
                Glide.with(this).load(attachmentInfoList.get(0).getUrl()).into(ivInsurance);
                break;
            case R.id.ivTransportationLicense:
                Glide.with(this).load(attachmentInfoList.get(0).getUrl()).into(ivTransportationLicense);
                break;
            default:
                break;
        }
    }

    @OnClick({
            R.id.btnSubmit,
            R.id.rlTruckModelInfoView,
            R.id.rlBindDriverInfoView,
            R.id.rlDrivingLicenseInfoView,
            R.id.rlOperateLicenseInfoView,
            R.id.rlInsuranceInfoView,
            R.id.rlTransportationLicenseInfoView,
    })
    public void onViewClick(View view) {
        // Locks the form for STATUS_RZTG, matching the hidden submit bar.
        if (truckInfoBean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()) {
            return;
        }
        // 点击类型记录下来
        clickUploadType = view.getId();
        SystemUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSubmit:
                String truckLicense = truckLicenseValue.getText()
                        .toString();
                String loadCapacity = loadCapacityValue.getText()
                        .toString();
                String volume = volumeValue.getText()
                        .toString();
                String truckNo = truckNoValue.getText()
                        .toString();
                String transportationLicenseNo = transportationLicenseNoValue.getText().toString();
                // Fields are checked in order: plate, number, load, volume, licence number. The
                // first empty one shows its message and stops the submit, and no text is copied
                // into the bean until all five are present.
                if (TextUtils.isEmpty(truckLicense)) {
                    ToastUtil.showMsg("请输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(truckNo)) {
                    ToastUtil.showMsg("请输入车辆编号");
                    return;
                }

                if (TextUtils.isEmpty(loadCapacity)) {
                    ToastUtil.showMsg("请输入载重");
                    return;
                }
                if (TextUtils.isEmpty(volume)) {
                    ToastUtil.showMsg("请输入体积");
                    return;
                }
                if (TextUtils.isEmpty(transportationLicenseNo)) {
                    ToastUtil.showMsg("请输入道路许可证号");
                    return;
                }
                // Text that is not a decimal number, such as a lone ".", is refused here.
                try {
                    truckInfoBean.setLoadCapacity(Double.parseDouble(loadCapacity));
                    truckInfoBean.setVolume(Double.parseDouble(volume));
                } catch (NumberFormatException e) {
                    ToastUtil.showMsg("请输入正确的载重和体积");
                    return;
                }
                truckInfoBean.setTruckLicense(truckLicense);
                truckInfoBean.setTruckNo(truckNo);
                truckInfoBean.setTransportationLicenseNo(transportationLicenseNo);

                // Inverse of the mapping in showDetailData.
                truckInfoBean.setIsDefault(cbxDefault.isChecked() ? "0" : "1");

                // A bean without an id goes to add, otherwise to edit; both succeed through
                // successAdd or successEdit, which return RESULT_OK and close the page.
                if (truckInfoBean.getId() == null) {
                    mPresenter.sendAddTruck(truckInfoBean);
                } else {
                    mPresenter.sendEditTruck(truckInfoBean);
                }
                break;
            case R.id.rlTruckModelInfoView:
                initTruckModePickerView();
                break;
            case R.id.rlBindDriverInfoView:
                initDriverPickerView();
                break;
            case R.id.rlDrivingLicenseInfoView:
                // The four licence rows share one dialog; which licence the photo is for is known
                // only from clickUploadType.
                showPhotoDialog();
                break;
            case R.id.rlOperateLicenseInfoView:
                showPhotoDialog();
                break;
            case R.id.rlInsuranceInfoView:
                showPhotoDialog();
                break;
            case R.id.rlTransportationLicenseInfoView:
                showPhotoDialog();
                break;
            default:
                break;
        }
    }

    private void showPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            // Gallery choice goes through checkSelectPermissions and camera through
            // checkPermissions; both receive a new RxPermissions bound to this activity.
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(TruckEditActivity.this)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(TruckEditActivity.this)));
        }
        selectPhotoDialog.show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) return;
                Uri originalUri = data.getData();
                if (originalUri == null) return;
                String imagePath = PhotoUtil.getRealPathFromUri(this, originalUri);
                File file = new File(imagePath);
                compressOne(file);
                break;
            case REQUEST_CAMERA:
                // The camera returns no data here; the image is read back from the path passed as
                // EXTRA_OUTPUT in takePhoto.
                File fileCamera = new File(StorageUtil.getImageDir(), "camera.jpg");
                compressOne(fileCamera);
                break;
        }
    }

    private void compressOne(File file) {
        // Scales to at most 1000 by 1000 with a size cap of 500. The callbacks only post messages,
        // and the Handler was created on the UI thread in initUI, so the loading UI and the upload
        // start on the main thread whatever thread Luban reports from.
        Luban.compress(TruckEditActivity.this, file)
                .putGear(4)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File newFile) {
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        // The compressed file travels in msg.obj to CompressHandler.
                        message.obj = newFile;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * 弹出字典列表对话框
     */
    private void initTruckModePickerView() {
        // The picker is built once, but the callback reads truckModeArray and truckModeDictList
        // when the user chooses, and setPicker reloads the current array on each open, so lists
        // that arrive late are still used.
        if (null == truckModePickerView) {
            //条件选择器
            truckModePickerView = new OptionsPickerBuilder(TruckEditActivity.this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                if (truckModeArray.isEmpty()) {
                    // Guards the first open before the dictionary has arrived, when there is
                    // nothing to index.
                    return;
                }
                String dictLabel = truckModeArray.get(options1);
                DictInfoBean dictBean = truckModeDictList.get(options1);
                tvTruckMode.setText(dictLabel);
                // The dictionary value must be an integer string, or parseInt throws
                // NumberFormatException.
                truckInfoBean.setTruckModel(Integer.parseInt(dictBean.getDictValue()));
                truckInfoBean.setTruckModelName(dictBean.getDictLabel());
            }).build();
        }
        truckModePickerView.setTitleText("选择车型");
        truckModePickerView.setPicker(truckModeArray);//条件选择器
        truckModePickerView.show();
    }

    /**
     * 弹出司机列表对话框
     */
    private void initDriverPickerView() {
        // Same lazy build as the truck model picker; the selection is written only to the bean's
        // driver id and the label.
        if (null == driverPickerView) {
            //条件选择器
            driverPickerView = new OptionsPickerBuilder(TruckEditActivity.this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                if (unboundDriverArray.isEmpty()) {
                    return;
                }
                String driverName = unboundDriverArray.get(options1);
                // The same options1 indexes both lists, which works because showUnboundDriverList
                // builds them in one pass.
                DriverInfoBean driverInfoBean = unboundDriverList.get(options1);
                tvDriverName.setText(driverName);
                truckInfoBean.setDriverId(driverInfoBean.getId());
            }).build();
        }
        driverPickerView.setTitleText("选择司机");
        driverPickerView.setPicker(unboundDriverArray);//条件选择器
        driverPickerView.show();
    }

    /**
     * Static with a WeakReference so that queued compression messages do not keep a closed
     * activity in memory.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<TruckEditActivity> mActivity;

        CompressHandler(TruckEditActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TruckEditActivity activity = mActivity.get();
            // 页面已被回收时不再处理
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // Loading is shown on start and hidden here only on error; on success the
                    // presenter takes over the upload.
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    File newFile = (File) msg.obj;
                    // Passes the saved row id, which comes back as the id argument of
                    // setUploadImageData.
                    activity.mPresenter.uploadImage(newFile, clickUploadType);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }

    /**
     * The one key shared by start and initEventAndData.
     */
    private static String INTENT_DETAIL_KEY = "intent_detail_key";

    /**
     * Passing null opens add mode; the caller gets RESULT_OK through onActivityResult with request
     * code 0x01 after a successful save.
     */
    public static void start(Activity context, TruckInfoBean truckInfoBean) {
        Intent intent = new Intent(context, TruckEditActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, truckInfoBean);
        context.startActivityForResult(intent, 0x01);
    }


}
