/*
 * Personal centre tab that shows the stored nickname, phone number, level and verification state,
 * and routes taps to the account screens. The profile is re-read from preferences on every
 * onResume, so changes made on other screens appear on return. Credit rating, truck management and
 * driver management first check the stored audit status; an unverified user gets a reusable dialog
 * that offers to open UserAuditActivity instead. Logout asks for confirmation, then calls
 * UserInfoUtil.doLogIn and finishes the hosting activity.
 */
package cn.calterio.driver.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.ui.base.BaseFragment;
import cn.calterio.driver.ui.dialog.AlertDialog;
import cn.calterio.driver.ui.home.contract.MineContract;
import cn.calterio.driver.ui.home.presenter.MinePresenter;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.mine.activity.BankListActivity;
import cn.calterio.driver.ui.mine.activity.CreditLevelActivity;
import cn.calterio.driver.ui.mine.activity.DriverListActivity;
import cn.calterio.driver.ui.mine.activity.SettingActivity;
import cn.calterio.driver.ui.mine.activity.TruckListActivity;
import cn.calterio.driver.util.PreferenceUtils;
import cn.calterio.driver.util.StatusBarUtils;
import cn.calterio.driver.util.ToastUtil;
import cn.calterio.driver.util.UserInfoUtil;

/**
 * 个人中心
 */

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.userLevelTxt)
    TextView userLevelTxt;
    @BindView(R.id.userStatusTxt)
    TextView userStatusTxt;

    /**
     * Built on first use by showDialog and reused afterwards, so its buttons are configured only
     * once.
     */
    private AlertDialog auditDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // Sizes the filler view to the status bar height so the content below starts beneath the
        // status bar.
        ViewGroup.LayoutParams layoutParams = vFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so values changed on other screens are shown
        // when the user comes back.
        updateUser();
    }

    private void updateUser() {
        tvUserName.setText(PreferenceUtils.getString("file_user_info", "user_info_nickname"));
        tvMobileNo.setText(PreferenceUtils.getString("file_user_info", "user_info_phone_number"));
        String userLevel = PreferenceUtils.getString("file_user_info", "user_info_user_level");
        userLevelTxt.setText(userLevel);
        // The level row is hidden when the stored level is null or empty, instead of showing a
        // blank label.
        userLevelTxt.setVisibility(TextUtils.isEmpty(userLevel)?View.GONE:View.VISIBLE);
        int auditStatus = PreferenceUtils.getInt("file_user_info", "user_info_audit_status");
        // Only status 0 shows as verified; any other value, e.g. 1, shows as unverified.
        userStatusTxt.setText(auditStatus == 0?"已认证":"未认证");
    }

    /**
     * All seven rows share this handler and are told apart by view id; only the first three
     * require verification.
     */
    @OnClick({R.id.tvCreditRating, R.id.tvTruckManager, R.id.tvDriverManager, R.id.tvBankCard, R.id.tvContactService, R.id.tvSetting, R.id.btnLoginOut})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCreditRating:
                // checkAuditStatus returns true when the user is not verified, so the dialog is
                // shown and navigation is skipped.
                if(checkAuditStatus()){
                    showDialog();
                    return;
                }
                CreditLevelActivity.start(getActivity());
                break;
            case R.id.tvTruckManager:
                if(checkAuditStatus()){
                    showDialog();
                    return;
                }
                TruckListActivity.start(getActivity());
                break;
            case R.id.tvDriverManager:
                if(checkAuditStatus()){
                    showDialog();
                    return;
                }
                DriverListActivity.start(getActivity());
                break;
            case R.id.tvBankCard:
                BankListActivity.start(getActivity());
                break;
            case R.id.tvContactService:
                ToastUtil.showMsg("暂无链接");
                break;
            case R.id.tvSetting:
                SettingActivity.start(getActivity());
                break;
            case R.id.btnLoginOut:
                // A new confirmation dialog is built on each tap rather than cached like
                // auditDialog.
                AlertDialog dialog = new AlertDialog(getActivity());
                dialog.setTextView("确定退出？");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setSureButton("退出", (di, which) -> {
                    di.dismiss();
                    // The hosting activity is finished after UserInfoUtil.doLogIn, so this screen
                    // is not left on the back stack.
                    UserInfoUtil.doLogIn();
                    getActivity().finish();
                });
                dialog.setCancelButton("取消", (di, which) -> di.dismiss());
                dialog.dismiss();
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the verification dialog once; tapping "立即认证" opens UserAuditActivity and closes the
     * dialog, and "暂不认证" only closes it.
     */
    private void showDialog() {
        if(auditDialog == null){
            auditDialog = new AlertDialog(getActivity());
            auditDialog.setTextView("您需要先通过实名认证，是否立即认证？");
            auditDialog.setCanceledOnTouchOutside(false);
            auditDialog.setSureButton("立即认证", (di, which) -> {
                UserAuditActivity.start(getActivity());
                di.dismiss();
            });
            auditDialog.setCancelButton("暂不认证", (di, which) -> di.dismiss());
        }
        auditDialog.dismiss();
        auditDialog.show();
    }

    /**
     * Returns true when verification is still needed. A missing stored value falls back to 1, so a
     * user with no saved status is treated as unverified.
     */
    public boolean checkAuditStatus(){
        int auditStatus = PreferenceUtils.getInt("file_user_info", "user_info_audit_status",1);
        return auditStatus != 0;
    }

}
