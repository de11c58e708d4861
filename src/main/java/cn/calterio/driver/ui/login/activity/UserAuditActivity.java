/*
 * Identity verification screen. The user photographs the front and back of an ID card; each photo
 * is compressed, uploaded and run through OCR, and the combined results are submitted for review.
 * idCardType records which side is in progress and is read again as each asynchronous result
 * arrives, so one side's flow must finish before the other starts. Compression callbacks are
 * posted to ImageHandler, which holds the activity weakly and starts the upload. Whether the
 * screen was opened from login decides where back navigation goes.
 */
package cn.calterio.driver.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.component.ImageLoader;
import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.vo.AuthenticationVO;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.contract.UserAuditContract;
import cn.calterio.driver.ui.login.presenter.UserAuditPresenter;
import cn.calterio.driver.util.LogUtil;
import cn.calterio.driver.util.PhotoUtil;
import cn.calterio.driver.util.PreferenceUtils;
import cn.calterio.driver.util.StorageUtil;
import cn.calterio.driver.util.StringUtils;
import cn.calterio.driver.util.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class UserAuditActivity extends BaseActivity<UserAuditPresenter> implements UserAuditContract.View {

    @BindView(R.id.ivIdCardFrontContent)
    ImageView ivIdCardFrontContent;
    @BindView(R.id.ivIdCardBackContent)
    ImageView ivIdCardBackContent;
    @BindView(R.id.etIdCardName)
    EditText etIdCardName;
    @BindView(R.id.etIdCardNo)
    EditText etIdCardNo;
    @BindView(R.id.tvIdCardValidDate)
    TextView tvIdCardValidDate;

    private final String TAG = getClass().getName();
    private AuthenticationVO authenticationVO;
    /**
     * OCR results for each side. Both must be non-null before btnNext submits.
     */
    private IdCardOCRBean frontIdCardInfo;
    private IdCardOCRBean backIdCardInfo;
    /**
     * Upload results for each side. Their urls feed the previews and their attachment ids feed the
     * submission.
     */
    private UploadImageBean frontImageBean;
    private UploadImageBean backImageBean;
    private ImageHandler mHandler;
    private static final String INTENT_FROM_PAGE_KEY = "intent_from_page_key";
    private boolean isFromLogin;
    /**
     * The side currently being captured. It defaults to FRONT and is set by the two upload rows
     * before the permission check.
     */
    private String idCardType = "FRONT";
    private String mobileNum;
    /**
     * Message codes shared with ImageHandler for compression start, success and failure.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    @BindView(R.id.tv_right)
    TextView toolBarRightBtn;
    /**
     * Request code for the camera intent; onActivityResult only acts on this code.
     */
    private static final int REQUEST_CAMERA = 0x02;

    /**
     * 非登录入口启动
     */
    public static void start(Activity activity) {
        start(activity, false);
    }

    /**
     * @param isFromLogin 是否是登陆入口
     */
    public static void start(Activity activity, boolean isFromLogin) {
        Intent intent = new Intent(activity, UserAuditActivity.class);
        intent.putExtra(INTENT_FROM_PAGE_KEY, isFromLogin);
        activity.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        authenticationVO = new AuthenticationVO();
        // The handler is created here so that compression callbacks have a target. It must exist
        // before compressOne runs.
        mHandler = new ImageHandler(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_user_audit;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra defaults to false, which means a non-login entry.
        isFromLogin = getIntent().getBooleanExtra(INTENT_FROM_PAGE_KEY, false);
        setTitle("身份认证");
        toolBarRightBtn.setText("跳过");

        mobileNum = PreferenceUtils.getString("file_user_info", "user_info_phone_number");
    }

    @OnClick({R.id.btnNext, R.id.rlIdCardBackUploadInfo, R.id.rlIdCardFrontUploadInfo, R.id.tv_right})
    public void onUploadClick(View v) {
        switch (v.getId()) {
            // Each upload row records its side, then asks the presenter to check camera permission
            // with an RxPermissions bound to this activity. takePhoto is the View method that
            // starts the capture.
            case R.id.rlIdCardFrontUploadInfo:
                idCardType = "FRONT";
                mPresenter.checkCameraPermissions(new RxPermissions(this));
                break;
            case R.id.rlIdCardBackUploadInfo:
                idCardType = "BACK";
                mPresenter.checkCameraPermissions(new RxPermissions(this));
                break;
            // Skip leaves for MainActivity without submitting anything.
            case R.id.tv_right:
                MainActivity.start(this);
                finish();
                break;
            case R.id.btnNext:
                // Submission needs OCR results for both sides plus a name and id number from the
                // front. The back supplies only the validity date.
                if (frontIdCardInfo == null || backIdCardInfo == null) {
                    ToastUtil.showMsg("请上传身份证");
                    return;
                }
                if (TextUtils.isEmpty(frontIdCardInfo.getName()) || TextUtils.isEmpty(frontIdCardInfo.getIdNum())) {
                    ToastUtil.showMsg("信息不完整，请重新上传");
                    return;
                }
                // A fresh value object is built for each submit. Name and number come from the
                // front OCR result, not from the EditTexts.
                authenticationVO = new AuthenticationVO();
                authenticationVO.setIdCardNo(frontIdCardInfo.getIdNum());
                authenticationVO.setName(frontIdCardInfo.getName());
                authenticationVO.setValidity(backIdCardInfo.getValidDate());
                // The image fields receive attachment ids converted to strings, not image urls.
                authenticationVO.setIdCardUrl1(String.valueOf(frontImageBean.getAttachmentId()));
                authenticationVO.setIdCardUrl2(String.valueOf(backImageBean.getAttachmentId()));
                authenticationVO.setAddress(frontIdCardInfo.getAddress());
                authenticationVO.setSex(frontIdCardInfo.getSex());

                mPresenter.submitAuthentication(authenticationVO);
                break;
            default:
                break;

        }
    }

    @Override
    protected void toolbarBack() {
        // From login, back goes to MainActivity and finishes, because the login screen has already
        // been finished.
        if (isFromLogin) {
            MainActivity.start(this);
            finish();
        } else {
            super.toolbarBack();
        }
    }

    /**
     * 上传身份证正反面成功
     */
    @Override
    public void successUploadIdCardImage(UploadImageBean data) {
        // The current idCardType decides which upload slot gets the result. The uploaded url is
        // then sent for OCR under that same side.
        if (StringUtils.stringIsEquals(idCardType, "BACK"))
            backImageBean = data;
        else
            frontImageBean = data;
        mPresenter.sendIDOCRData(data.getUrl(), idCardType);
    }

    @Override
    public void takePhoto() {
        // The camera writes to the fixed file camera.jpg in the image directory, and
        // onActivityResult reads the same path. Each capture therefore overwrites the previous
        // one.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PhotoUtil.fromFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 发送身份证信息成功
     */
    @Override
    public void successSendIdOCRData(IdCardOCRBean data) {
        LogUtil.d(data);
        // The back fills only the validity date, and the front fills name and number. The preview
        // is loaded by putting the attachments base address before the upload's url for the same
        // side.
        if (StringUtils.stringIsEquals(idCardType, "BACK")) {
            backIdCardInfo = data;
            tvIdCardValidDate.setText(backIdCardInfo.getValidDate());
            ImageLoader.load(this, "https://portal.example/attachments/" + backImageBean.getUrl(), ivIdCardBackContent);
        } else {
            frontIdCardInfo = data;
            etIdCardName.setText(frontIdCardInfo.getName());
            etIdCardNo.setText(frontIdCardInfo.getIdNum());
            ImageLoader.load(this, "https://portal.example/attachments/" + frontImageBean.getUrl(), ivIdCardFrontContent);
        }
    }

    /**
     * 提交认证信息成功
     */
    @Override
    public void successSubmitAuthentication() {
        // Stores audit status 0 locally before leaving the screen.
        PreferenceUtils.put("file_user_info", "user_info_audit_status", 0);
        ToastUtil.showMsg("认证已提交，请等待审核");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and removes activities
        // above it. finish then also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures return here without compressing.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Reads the photo from the same path that takePhoto gave the camera.
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
        }
    }

    /**
     * 压缩单张图片
     */
    private void compressOne(File file) {
        // Compresses with gear 4, bounds of 1000 by 1000 and a max size of 500. The callbacks only
        // post messages, so the work that follows runs on the thread where mHandler was created.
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
                        // The compressed file travels in obj for the success case.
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
     * The handler is static and holds only a weak reference, so pending messages do not keep a
     * destroyed activity alive.
     */
    private static class ImageHandler extends Handler {

        private WeakReference<UserAuditActivity> mActivity;

        ImageHandler(UserAuditActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UserAuditActivity activity = mActivity.get();
            // 页面已被回收时不再处理
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                // Success passes the compressed file to the presenter's upload. Only the error
                // case hides loading here.
                case COMPRESS_SUCCESS:
                    activity.mPresenter.uploadIdCardImage((File) msg.obj);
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
}
