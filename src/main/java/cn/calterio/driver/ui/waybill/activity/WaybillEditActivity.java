/*
 * Drives one screen that either creates a waybill from a plan or shows an existing one read-only,
 * chosen by which intent extra is present. In create mode the user enters weights, picks truck,
 * driver and order date, and attaches up to nine receipt photos; each photo is compressed by
 * Luban, passed through a Handler back to the UI thread, and uploaded by the presenter, whose
 * result is inserted into the shared receipt list. Submitting validates the form, then goes
 * through a write-permission check and a handwritten signature dialog; only once the signature
 * upload returns is the add request sent. In detail mode the presenter loads the waybill and its
 * attachments, and every editing handler returns early because the bean carries an id.
 */
package cn.calterio.driver.ui.waybill.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.model.bean.AgreementInfoBean;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.model.enums.CalculationMethodEnum;
import cn.calterio.driver.model.enums.WaybillStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.dialog.SelectPhotoDialog;
import cn.calterio.driver.ui.dialog.WrittenViewDialog;
import cn.calterio.driver.ui.mine.activity.AgreementActivity;
import cn.calterio.driver.ui.mine.activity.DriverListActivity;
import cn.calterio.driver.ui.mine.activity.TruckListActivity;
import cn.calterio.driver.ui.waybill.adapter.UploadPhotoAdapter;
import cn.calterio.driver.ui.waybill.contract.WaybillEditContract;
import cn.calterio.driver.ui.waybill.presenter.WaybillEditPresenter;
import cn.calterio.driver.util.DateUtil;
import cn.calterio.driver.util.NumberUtils;
import cn.calterio.driver.util.PhotoUtil;
import cn.calterio.driver.util.StorageUtil;
import cn.calterio.driver.util.ToastUtil;
import cn.calterio.driver.widget.SpaceItemDecoration;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 根据计划创建运单，或查看运单详情
 */
public class WaybillEditActivity extends BaseActivity<WaybillEditPresenter> implements WaybillEditContract.View {
    /**
     * Log tag built from the runtime class name; used only by the permission logging in
     * errorGrantPermissions.
     */
    private final String TAG = getClass().getName();
    private static final String INTENT_PLAN_INFO_KEY = "intent_plan_info_key";
    private static final String INTENT_DETAIL_KEY = "intent_detail_key";
    /**
     * Shared form state: built fresh for a new waybill or taken from the intent for detail mode,
     * and filled in by the pickers, the weight fields and the signature upload before being passed
     * to the presenter.
     */
    private WaybillInfoBean waybillInfoBean;
    /**
     * Receipt cap; the list holds at most this many entries, with a trailing empty entry acting as
     * the add slot until the cap is reached by real photos.
     */
    private final int MAX_IMAGES_COUNT = 9;
    @BindView(R.id.llDischargeWeightInfoView)
    LinearLayout llDischargeWeightInfoView;
    @BindView(R.id.rlSignAttInfoView)
    RelativeLayout rlSignAttInfoView;
    @BindView(R.id.llWaybillStatusInfoView)
    LinearLayout llWaybillStatusInfoView;
    @BindView(R.id.llSubmitInfoView)
    LinearLayout llSubmitInfoView;
    @BindView(R.id.llWaybillInfoView)
    LinearLayout llWaybillInfoView;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvCalculationMethod)
    TextView tvCalculationMethod;
    @BindView(R.id.etLoadingWeight)
    EditText etLoadingWeight;
    @BindView(R.id.etDischargeWeight)
    EditText etDischargeWeight;
    @BindView(R.id.tvLoadingWeightLabel)
    TextView tvLoadingWeightLabel;
    @BindView(R.id.tvDischargeWeightLabel)
    TextView tvDischargeWeightLabel;
    @BindView(R.id.tvLoadingWeightUnit)
    TextView tvLoadingWeightUnit;
    @BindView(R.id.tvDischargeWeightUnit)
    TextView tvDischargeWeightUnit;
    @BindView(R.id.tvTruckName)
    TextView tvTruckName;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvDeparture)
    TextView tvDeparture;
    @BindView(R.id.tvDestination)
    TextView tvDestination;
    @BindView(R.id.tvCargoName)
    TextView tvCargoName;
    @BindView(R.id.tvTruckWaybillNo)
    TextView tvTruckWaybillNo;
    @BindView(R.id.rcvReceipt)
    RecyclerView rcvReceipt;
    @BindView(R.id.ivSignAtt)
    ImageView ivSignAtt;
    @BindView(R.id.cbxAgreement)
    CheckBox cbxAgreement;
    /**
     * Adapter over receiptUrlList; every change to that list is followed by setData so the grid
     * redraws.
     */
    private UploadPhotoAdapter receiptImageAdapter;
    private SelectPhotoDialog selectPhotoDialog;
    /*回单图片*/
    private List<UploadImageBean> receiptUrlList;
    /*要放置的下标*/
    private int mPosition;
    /*车辆信息*/
    private TruckInfoBean truckInfoBean;
    /*司机信息*/
    private DriverInfoBean driverInfoBean;
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    /*点击上传图片类型*/
    private static int clickUploadType;
    /**
     * Created in initUI on the UI thread, so compression callbacks posted to it run on the UI
     * thread.
     */
    private CompressHandler mHandler;
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    private WrittenViewDialog writtenViewDialog;
    private PlanInfoBean planInfoBean;

    /**
     * Opens the screen in create mode; initEventAndData reads this extra only when no waybill
     * extra is present.
     */
    public static void start(Context context,PlanInfoBean planInfoBean) {
        Intent intent = new Intent(context, WaybillEditActivity.class);
        intent.putExtra(INTENT_PLAN_INFO_KEY, planInfoBean);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in detail mode; this extra takes priority over a plan extra if both are
     * set.
     */
    public static void start(Context context,WaybillInfoBean waybillInfoBean) {
        Intent intent = new Intent(context, WaybillEditActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, waybillInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Sets up the three-column receipt grid and seeds it with one empty UploadImageBean, so a new
     * waybill starts with just the add slot.
     */
    @Override
    public void initUI() {
        super.initUI();
        mHandler = new CompressHandler(this);
        setTitle("新增运单");
        rcvReceipt.setLayoutManager(new GridLayoutManager(this,3));
        // Nested scrolling is turned off, presumably so the grid scrolls with the surrounding page
        // rather than by itself.
        rcvReceipt.setNestedScrollingEnabled(false);
        rcvReceipt.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_space),3));
        receiptImageAdapter = new UploadPhotoAdapter(this);
        rcvReceipt.setAdapter(receiptImageAdapter);
        //图片
        receiptUrlList = new ArrayList<>();
        receiptUrlList.add(new UploadImageBean());
        receiptImageAdapter.setData(receiptUrlList);
        // Both receipt callbacks return at once when the bean has an id, which keeps detail mode
        // read-only.
        receiptImageAdapter.setOnDeleteListener(position -> {
            if(waybillInfoBean.getId() != null) return;
            deleteData(receiptImageAdapter, receiptUrlList, position);
        });
        receiptImageAdapter.setOnAddListener(position -> {
            if(waybillInfoBean.getId() != null) return;
            // At nine real photos the add tap is ignored, so no dialog opens.
            if (isMax(receiptUrlList)) {
                return;
            }
            // Marks the coming upload as a receipt; the compress handler reads this value, so
            // photos from the camera and from the gallery both upload with type SELECT_PHOTO.
            clickUploadType = SELECT_PHOTO;
            showPhotoDialog();
            // Remembered for setUploadImageData, which inserts the uploaded image at this index
            // once the asynchronous upload returns.
            mPosition = position;
        });
    }

    /**
     * Chooses the mode from the extras: a plan alone builds a new bean and fills the read-only
     * plan fields, while a waybill switches to detail mode, hides the submit area and asks the
     * presenter for full data.
     */
    @Override
    protected void initEventAndData() {
        waybillInfoBean = (WaybillInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        planInfoBean = (PlanInfoBean) getIntent().getSerializableExtra(INTENT_PLAN_INFO_KEY);
        if(waybillInfoBean==null && planInfoBean != null){
            waybillInfoBean =new WaybillInfoBean();
            setTitle("新增运单");
            tvCalculationMethod.setText(CalculationMethodEnum.getNameByCode(planInfoBean.getCalculationMethod()));
            tvDeparture.setText(planInfoBean.getDeparture());
            tvDestination.setText(planInfoBean.getDestination());
            tvCargoName.setText(planInfoBean.getCargoName());
            // The STATUS_TAIBAN method has no separate discharge weight, so its section is hidden;
            // submit later copies the loading weight into it.
            if(CalculationMethodEnum.STATUS_TAIBAN.getCode()==planInfoBean.getCalculationMethod()){
                llDischargeWeightInfoView.setVisibility(View.GONE);
            }else {
                llDischargeWeightInfoView.setVisibility(View.VISIBLE);
            }
            setLabel(planInfoBean.getCalculationMethod());
            // Links the new waybill to its plan; this is the only plan data stored on the bean
            // here, the rest is only displayed.
            waybillInfoBean.setPlanId(planInfoBean.getId());
        }else if(waybillInfoBean != null){
            setTitle("运单详情");
            // The agreement box is pre-checked in detail mode because there is nothing left to
            // agree to.
            cbxAgreement.setChecked(true);
            llSubmitInfoView.setVisibility(View.GONE);
            mPresenter.getWaybillDetail(waybillInfoBean.getId());
        }
    }

    /**
     * Sets labels, hints and unit text for the weight fields by method code; STATUS_TAIBAN only
     * sets the loading field, since its discharge section is hidden, and an unknown code leaves
     * the layout defaults.
     */
    private void setLabel(int calculationMethod){
        if(calculationMethod == CalculationMethodEnum.STATUS_FANG.getCode()){
            tvLoadingWeightLabel.setText(R.string.fang_label_LoadingWeight);
            etLoadingWeight.setHint(R.string.fang_hint_label_LoadingWeight);
            tvLoadingWeightUnit.setText(CalculationMethodEnum.STATUS_FANG.getName());
            tvDischargeWeightLabel.setText(R.string.fang_label_DischargeWeight);
            etDischargeWeight.setHint(R.string.fang_hint_label_DischargeWeight);
            tvDischargeWeightUnit.setText(CalculationMethodEnum.STATUS_FANG.getName());
        }else if(calculationMethod == CalculationMethodEnum.STATUS_DUN.getCode()){
            tvLoadingWeightLabel.setText(R.string.dun_label_LoadingWeight);
            etLoadingWeight.setHint(R.string.dun_hint_label_LoadingWeight);
            tvLoadingWeightUnit.setText(CalculationMethodEnum.STATUS_DUN.getName());
            tvDischargeWeightLabel.setText(R.string.dun_label_DischargeWeight);
            etDischargeWeight.setHint(R.string.dun_hint_label_DischargeWeight);
            tvDischargeWeightUnit.setText(CalculationMethodEnum.STATUS_DUN.getName());
        }else if(calculationMethod == CalculationMethodEnum.STATUS_TAIBAN.getCode()){
            tvLoadingWeightLabel.setText(R.string.taiban_label_LoadingWeight);
            etLoadingWeight.setHint(R.string.taiban_hint_label_LoadingWeight);
            tvLoadingWeightUnit.setText(CalculationMethodEnum.STATUS_TAIBAN.getName());
        }
    }

    /**
     * Opens the driver transport service agreement for the checkbox beside it.
     */
    @OnClick({R.id.tvAgreement})
    public void onAgreementClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgreement:
                AgreementActivity.start(this, AgreementInfoBean.CODE_DRIVER_TRANSPORT_SERVICE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles submit and the truck, driver and order time pickers, all only for a waybill without
     * an id.
     */
    @OnClick({R.id.btnSubmit,R.id.rlTruckInfoView,R.id.rlDriverInfoView,R.id.orderTimeInfoView})
    public void onButtonClick(View view) {
        if(waybillInfoBean.getId() != null) return;
        switch (view.getId()) {
            case R.id.btnSubmit:// 提交
                // Checks run in order: agreement, loading weight, then discharge weight (skipped
                // for STATUS_TAIBAN); each failure shows a toast and stops, using the field's
                // current hint as the message.
                if(!cbxAgreement.isChecked()){
                    ToastUtil.showMsg("请阅读并同意服务协议");
                    return;
                }

                String loadWeightStr = etLoadingWeight.getText().toString();
                String dischargeWeightStr = etDischargeWeight.getText().toString();
                if (TextUtils.isEmpty(loadWeightStr)) {
                    ToastUtil.showMsg(etLoadingWeight.getHint().toString());
                    return;
                } else if (TextUtils.isEmpty(dischargeWeightStr) && CalculationMethodEnum.STATUS_TAIBAN.getCode() != planInfoBean.getCalculationMethod()) {
                    ToastUtil.showMsg(etDischargeWeight.getHint().toString());
                    return;
                }
                // Parses both weights before anything is sent; for STATUS_TAIBAN the loading text
                // is parsed twice, so "12.5" sets both weights to 12.5, while text such as "12..5"
                // triggers the number-format toast and leaves submission.
                try {
                    waybillInfoBean.setLoadingWeight(Double.parseDouble(loadWeightStr));
                    if(CalculationMethodEnum.STATUS_TAIBAN.getCode() == planInfoBean.getCalculationMethod()){
                        waybillInfoBean.setDischargeWeight(Double.parseDouble(loadWeightStr));
                    }else{
                        waybillInfoBean.setDischargeWeight(Double.parseDouble(dischargeWeightStr));
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showMsg("请输入正确的数值");
                    return;
                }
                if(waybillInfoBean.getId() != null){
                    mPresenter.editWaybill(waybillInfoBean);
                }else{
                    // A new waybill is not sent here: once write access is reported through
                    // grantWriteExternalStorage the signature dialog opens, and only the signature
                    // upload result triggers addWaybill.
                    mPresenter.checkWritePermissions(new RxPermissions(this));
                }
                break;
            case R.id.orderTimeInfoView: // 选择下单时间
                // A new picker is built on each tap and opened at today's date, so it never opens
                // at a date already chosen.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is stored as a "yyyy-MM-dd" string on both the label and the
                        // bean; no time of day is kept.
                        String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                        tvOrderTime.setText(dateStr);
                        waybillInfoBean.setOrderTime(dateStr);
                    }
                }).setLabel("年", "月", "日", null, null, null)
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.rlTruckInfoView: // 选择车辆信息
                // Selections come back through onEventAccept as RxBus events, not as activity
                // results.
                TruckListActivity.start(this,true);
                break;
            case R.id.rlDriverInfoView: // 选择司机信息
                DriverListActivity.start(this,true);
                break;
        }
    }

    /**
     * Creates the signature dialog once and reuses it, so a later submit reopens the same dialog
     * with the same bean.
     */
    private void showWrittenViewDialog(){
        if(writtenViewDialog == null){
            writtenViewDialog = new WrittenViewDialog(this,waybillInfoBean);
            writtenViewDialog.setOnWrittenFinish((filePath)->{
                // The signature file is uploaded with REQUEST_CAMERA as its type;
                // setUploadImageData uses that type to tell a signature apart from a receipt
                // photo.
                mPresenter.uploadImage(new File(filePath),REQUEST_CAMERA);
            });
        }
        writtenViewDialog.show();
    }


    /**
     * Receives truck and driver choices from the list screens and copies each chosen id onto the
     * bean and its display name onto the form.
     */
    @Override
    public void onEventAccept(int what, Object data) {
        super.onEventAccept(what, data);
        switch (what) {
            // The cast assumes that CHOOSE_DRIVER_SUCCESS events carry a DriverInfoBean.
            case RxBus.Code.CHOOSE_DRIVER_SUCCESS:// 选择司机
                driverInfoBean = (DriverInfoBean) data;
                waybillInfoBean.setDriverId(driverInfoBean.getId());
                tvDriverName.setText(driverInfoBean.getDriverName());
                break;
            // The cast assumes that CHOOSE_TRUCK_SUCCESS events carry a TruckInfoBean.
            case RxBus.Code.CHOOSE_TRUCK_SUCCESS:// 选择车辆
                truckInfoBean = (TruckInfoBean) data;
                waybillInfoBean.setTruckId(truckInfoBean.getId());
                tvTruckName.setText(truckInfoBean.getTruckLicense());
                break;
            default:
                break;
        }
    }

    /**
     * Broadcasts the add over RxBus, sets RESULT_OK for a caller that started this for a result,
     * then closes.
     */
    @Override
    public void successAdd() {
        ToastUtil.showMsg("新增成功");
        // successEdit sends a different code, so receivers can tell the two apart.
        RxBus.get().send(RxBus.Code.ADD_WAYBILL_SUCCESS);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successEdit() {
        ToastUtil.showMsg("更新成功");
        RxBus.get().send(RxBus.Code.EDIT_WAYBILL_SUCCESS);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the read-only form from the loaded waybill and requests receipt and signature
     * attachments, using the target view id as the key that showAttachmentData routes on.
     */
    @Override
    public void showDetailData(WaybillInfoBean bean) {
        llWaybillStatusInfoView.setVisibility(View.VISIBLE);
        tvTruckWaybillNo.setText("运单号:"+bean.getTruckWaybillNo());
        tvStatus.setText(WaybillStatusEnum.getNameByCode(bean.getStatus()));
        // Status text is green only for the STATUS_YWC code and yellow for every other status.
        if(WaybillStatusEnum.STATUS_YWC.getCode()==bean.getStatus()){
            tvStatus.setTextColor(ContextCompat.getColor(this,R.color.stock_green_color));
        }else{
            tvStatus.setTextColor(ContextCompat.getColor(this,R.color.stock_line_yellow));
        }
        tvOrderTime.setText(bean.getOrderTime());
        tvCalculationMethod.setText(CalculationMethodEnum.getNameByCode(bean.getCalculationMethod()));
        tvDeparture.setText(bean.getDeparture());
        tvDestination.setText(bean.getDestination());
        tvCargoName.setText(bean.getCargoName());
        if(CalculationMethodEnum.STATUS_TAIBAN.getCode()==bean.getCalculationMethod()){
            llDischargeWeightInfoView.setVisibility(View.GONE);
        }else {
            llDischargeWeightInfoView.setVisibility(View.VISIBLE);
        }
        etLoadingWeight.setText(NumberUtils.formatDouble(bean.getLoadingWeight()));
        etDischargeWeight.setText(NumberUtils.formatDouble(bean.getDischargeWeight()));
        tvTruckName.setText(bean.getTruckLicense());
        tvDriverName.setText(bean.getDriverName());
        // 获取回单
        if(!TextUtils.isEmpty(bean.getReceipt())){
            mPresenter.getAttachmentData(bean.getReceipt(),R.id.rcvReceipt);
        }
        // 获取签名
        if(!TextUtils.isEmpty(bean.getSignAttId())){
            // The signature section is shown only when the waybill has a signature attachment id.
            rlSignAttInfoView.setVisibility(View.VISIBLE);
            mPresenter.getAttachmentData(bean.getSignAttId(),R.id.ivSignAtt);
        }
        // Labels are set last, from the loaded method rather than a plan, since detail mode has no
        // plan bean.
        setLabel(bean.getCalculationMethod());
    }

    /**
     * The camera writes to a fixed camera.jpg in the app image folder; onActivityResult reads that
     * same path, so each capture overwrites the previous one.
     */
    @Override
    public void takePhoto() {
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PhotoUtil.fromFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the system gallery for images; the result comes back to onActivityResult under
     * SELECT_PHOTO.
     */
    @Override
    public void selectPhoto() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);

        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");

        startActivityForResult(pickIntent, SELECT_PHOTO);
    }

    /**
     * Asks again for external storage write access and only logs the outcome; it does not reopen
     * the signature dialog by itself.
     */
    @Override
    public void errorGrantPermissions(String permissionName) {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            Log.d(TAG, permission.name + " is denied.");
                        }
                    }
                });
    }

    /**
     * Routes an upload result by type: receipt photos go into the grid at mPosition, and the
     * signature upload completes the create flow.
     */
    @Override
    public void setUploadImageData(UploadImageBean imageBean, int type) {
        if(type == SELECT_PHOTO){
            // Prepends a fixed base address to the url the upload returned so the grid can load
            // it.
            imageBean.setUrl("http://images.example/attachments/" + imageBean.getUrl());
            // insertData keeps the nine-entry cap: with eight photos plus the add slot, inserting
            // at index 8 gives ten entries and the trailing add slot is dropped, leaving nine
            // photos.
            insertData(receiptUrlList, mPosition, imageBean);
            receiptImageAdapter.setData(receiptUrlList);
        }else if(type == REQUEST_CAMERA){
            // The signature's attachment id is stored as a string, then the waybill and the
            // current receipt list are sent together to be added.
            waybillInfoBean.setSignAttId(String.valueOf(imageBean.getAttachmentId()));
            mPresenter.addWaybill(waybillInfoBean,receiptUrlList);
        }

    }

    /**
     * Continues the submit flow by opening the signature dialog.
     */
    @Override
    public void grantWriteExternalStorage() {
        showWrittenViewDialog();
    }


    /**
     * Attachments for the receipt grid replace the list outright with no add slot, since detail
     * mode is read-only; each is appended through insertData, which drops any entry past the
     * ninth.
     */
    @Override
    public void showAttachmentData(List<AttachmentInfoBean> list, int resourceId) {
        if(resourceId == R.id.rcvReceipt){
            receiptUrlList = new ArrayList<>();
            for(AttachmentInfoBean attachmentInfoBean:list){
                UploadImageBean image = new UploadImageBean();
                image.setUrl(attachmentInfoBean.getUrl());
                image.setAttachmentId(attachmentInfoBean.getAttachmentId());
                insertData(receiptUrlList, receiptUrlList.size(), image);
            }
            receiptImageAdapter.setData(receiptUrlList);
        }else if(resourceId == R.id.ivSignAtt){
            // The signature view shows only the first attachment; an empty result leaves the image
            // blank.
            if(list.isEmpty()) return;
            Glide.with(this)
                    .load(list.get(0).getUrl())
                    .into(ivSignAtt);
        }
    }

    /**
     * Builds the source-choice dialog once; each choice first goes through a presenter permission
     * check, which ends in selectPhoto or takePhoto.
     */
    private void showPhotoDialog(){
        if(selectPhotoDialog == null){
            selectPhotoDialog = new SelectPhotoDialog(this,"上传图片");
            selectPhotoDialog.setOnSelectPicture(()->{
                mPresenter.checkSelectPermissions(new RxPermissions(this));
            });
            selectPhotoDialog.setOnTakePicture( () ->{
                mPresenter.checkPermissions(new RxPermissions(this));
            });
        }
        selectPhotoDialog.show();
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled pick or capture, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) return;
                Uri selectedImage = data.getData();

                if (selectedImage == null) {
                    return;
                }
                // The gallery Uri is turned into a file path because the compressor works on a
                // File.
                String path = PhotoUtil.getRealPathFromUri(this, selectedImage);

                compressOne(new File(path));
                break;
            case REQUEST_CAMERA:
                // 拍照时已指定输出路径，从该路径读取图片
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;

            default:
                break;
        }
    }

    /*压缩图片*/
    private void compressOne(File file) {
        // Compresses with the size limits below and hands every callback to mHandler as a message,
        // so the loading indicator and the upload run on the UI thread.
        Luban.compress(this, file)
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
                    public void onSuccess(File file) {
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Static with a weak reference so queued compression messages do not keep a finished activity
     * alive.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<WaybillEditActivity> mActivity;

        CompressHandler(WaybillEditActivity activity){
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected activity drops the message, so a compression finishing after the screen
            // closes does nothing.
            WaybillEditActivity activity = mActivity.get();
            // 页面已被回收时不再处理
            if (activity == null) {
                return;
            }
            switch (msg.what){
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // Uploads the compressed file with the type saved at tap time; this branch
                    // does not hide the loading indicator itself.
                    activity.mPresenter.uploadImage((File) msg.obj,clickUploadType);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片数量是否达到最大值
     * @param list
     * @return
     */
    private boolean isMax(List<UploadImageBean> list) {
        // Full only at exactly nine entries whose last one has a url; eight photos plus the empty
        // add slot also makes nine entries but is not full.
        int size = list.size();
        return size == MAX_IMAGES_COUNT && !TextUtils.isEmpty(list.get(size-1).getUrl());
    }

    //删除数据
    private void deleteData(UploadPhotoAdapter adapter,List<UploadImageBean> list,int position) {
        // Removing from a full list leaves no add slot, so an empty one is appended: nine photos
        // become eight plus the add slot.
        if(isMax(list)){
            list.remove(position);
            list.add(new UploadImageBean());
        }else{
            list.remove(position);
        }
        adapter.setData(list);
    }


    /**
     * 添加数据
     * @param list 源数据
     * @param position 要插入的位置
     * @param bean 要插入的数据
     */
    public void insertData(List<UploadImageBean> list, int position, UploadImageBean bean) {
        // A null bean is ignored, leaving the list unchanged.
        if (bean == null) {
            return;
        }
        if(list == null){
            list = new ArrayList<>();
        }
        list.add(position,bean);
        int size = list.size();
        // Trims back to nine by dropping the last entry, either the add slot or, when appending
        // past nine, the new item itself.
        if(size == MAX_IMAGES_COUNT+1){
            list.remove(size-1);
        }
    }

    /**
     * Layout inflated by BaseActivity before the bound views above are available.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_edit;
    }
}
