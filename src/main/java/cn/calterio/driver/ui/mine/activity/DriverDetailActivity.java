/*
 * Shows one driver's details. start puts the chosen DriverInfoBean into the intent, and
 * initEventAndData reads it back and asks the presenter for fresh data by its id. showDetailData
 * then fills the bound text views, turning the status and driver-type codes into display names
 * through their enums.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.enums.DriverTypeEnum;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.DriverDetailContract;
import cn.calterio.driver.ui.mine.presenter.DriverDetailPresenter;

public class DriverDetailActivity extends BaseActivity<DriverDetailPresenter> implements DriverDetailContract.View {

    private DriverInfoBean driverInfoBean;

    @BindView(R.id.driverNameValue)
    TextView driverNameValue;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.idCardNoValue)
    TextView idCardNoValue;
    @BindView(R.id.phoneValue)
    TextView phoneValue;
    @BindView(R.id.driverTypeTxt)
    TextView driverTypeTxt;
    @BindView(R.id.driverLicenseValidityTxt)
    TextView driverLicenseValidityTxt;
    /**
     * The intent extra key that start and initEventAndData both use for the bean.
     */
    private static String INTENT_DETAIL_KEY = "intent_detail_key";

    public static void start(Context from, DriverInfoBean bean) {
        Intent intent = new Intent(from, DriverDetailActivity.class);
        // The bean travels as a Serializable extra.
        intent.putExtra(INTENT_DETAIL_KEY, bean);
        from.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(DriverDetailActivity.this);
    }

    @Override
    protected void initEventAndData() {
        // Requires that the activity was opened through start with a bean; without one, the next
        // line's getId call fails.
        driverInfoBean = (DriverInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);

        // Only the id is used. The full record shown on screen comes from the presenter's reply.
        mPresenter.getDetail(driverInfoBean.getId());
    }

    @Override
    public void showDetailData(DriverInfoBean bean) {
        driverNameValue.setText(bean.getDriverName());
        // The status and driver-type codes are shown as the names their enums map them to, not as
        // raw codes.
        tvStatus.setText(TruckStatusEnum.getNameByCode(bean.getStatus()));
        idCardNoValue.setText(bean.getIdCardNo());
        phoneValue.setText(bean.getPhone());
        driverTypeTxt.setText(DriverTypeEnum.getNameByCode(bean.getDriverType()));
        driverLicenseValidityTxt.setText(bean.getDriverLicenseValidity());
    }
}
