/*
 * Shows one truck's details. The launching intent carries a TruckInfoBean, whose id is used to ask
 * the presenter for fresh data. When the presenter calls showDetailData, the bean stored on the
 * activity is replaced and seven text views are filled from it. The status is shown through its
 * enum name.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.contract.TruckDetailContract;
import cn.calterio.driver.ui.mine.presenter.TruckDetailPresenter;

public class TruckDetailActivity extends BaseActivity<TruckDetailPresenter> implements TruckDetailContract.View {

    /**
     * Intent extra key shared by start and initEventAndData.
     */
    private static String INTENT_DETAIL_KEY = "intent_detail_key";

    public static void start(Context context, TruckInfoBean data) {
        Intent starter = new Intent(context, TruckDetailActivity.class);
        // The bean is read back with getSerializableExtra, so it travels as a Serializable extra.
        starter.putExtra(INTENT_DETAIL_KEY, data);
        context.startActivity(starter);
    }

    @BindView(R.id.truckLicenseValue)
    TextView truckLicenseValue;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.truckNoValue)
    TextView truckNoValue;
    @BindView(R.id.tvTruckMode)
    TextView tvTruckMode;
    @BindView(R.id.loadCapacityValue)
    TextView loadCapacityValue;
    @BindView(R.id.volumeValue)
    TextView volumeValue;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_truck_detail;
    }

    private TruckInfoBean truckInfoBean;

    @Override
    protected void initEventAndData() {
        // start must pass a non-null bean, since getId is called on it directly here.
        truckInfoBean = (TruckInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        mPresenter.getDetail(truckInfoBean.getId());
    }

    @Override
    public void showDetailData(TruckInfoBean infoBean) {
        // The fetched bean replaces the one from the intent, so later use sees the server copy.
        truckInfoBean = infoBean;
        truckLicenseValue.setText(infoBean.getTruckLicense());
        // The numeric status code is turned into its display name by TruckStatusEnum.
        tvStatus.setText(TruckStatusEnum.getNameByCode(infoBean.getStatus()));
        truckNoValue.setText(infoBean.getTruckNo());
        tvTruckMode.setText(infoBean.getTruckModelLabel());
        // Load capacity and volume are turned into text before display.
        loadCapacityValue.setText(String.valueOf(infoBean.getLoadCapacity()));
        volumeValue.setText(String.valueOf(infoBean.getVolume()));
        tvDriverName.setText(infoBean.getDriverName());
    }

    @OnClick(R.id.btnShowAttachments)
    public void onShowAttachmentsClick(View view) {
        switch (view.getId()) {
            case R.id.btnShowAttachments:

                break;
            default:
                break;
        }
    }


}
