/*
 * Hosts the app's main screen: three tab buttons (home, waybill, mine) each swap a fragment into
 * the main content area. Clicks and the bus event for a new waybill both go through
 * setSelectedView, which moves the highlight between buttons, and then through switchFragment.
 * switchFragment keeps one instance of each fragment, tagged by class name, showing the chosen one
 * and hiding the rest. mSelectedId and mLastSelectedId start on the home button, matching the tab
 * that initEventAndData selects first.
 */
package cn.calterio.driver.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.base.SimpleFragment;
import cn.calterio.driver.ui.home.contract.MainContract;
import cn.calterio.driver.ui.home.fragment.MineFragment;
import cn.calterio.driver.ui.home.fragment.PlanListFragment;
import cn.calterio.driver.ui.home.fragment.WaybillIndexFragment;
import cn.calterio.driver.ui.home.presenter.MainPresenter;
import cn.calterio.driver.util.status.AndroidSystemViewUtil;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements
        MainContract.View {
    private final String TAG = this.getClass().getName();
    RxPermissions rxPermission;
    /**
     * Both ids start on home, so the first call to setSelectedView(home) returns early and leaves
     * the initial highlight alone.
     */
    private int mSelectedId = R.id.r_btn_home;
    private int mLastSelectedId = R.id.r_btn_home;

    public MainActivity() {
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        AndroidSystemViewUtil.setFullScreen(this, true);
        // Marks home as selected by hand, because setSelectedView would see no change from the
        // starting ids and do nothing.
        ButterKnife.findById(this, R.id.r_btn_home).setSelected(true);
        switchFragment(PlanListFragment.class);
    }

    @OnClick({R.id.r_btn_home, R.id.r_btn_mine, R.id.r_btn_waybill})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.r_btn_home:
                setSelectedView(R.id.r_btn_home);
                switchFragment(PlanListFragment.class);
                break;
            case R.id.r_btn_waybill:
                setSelectedView(R.id.r_btn_waybill);
                switchFragment(WaybillIndexFragment.class);
                break;
            case R.id.r_btn_mine:
                setSelectedView(R.id.r_btn_mine);
                switchFragment(MineFragment.class);
                break;
            default:
                break;
        }
    }

    private void setSelectedView(int selectedId) {
        this.mSelectedId = selectedId;

        // Tapping the tab that is already selected changes nothing; for example, home then mine
        // deselects home, selects mine and records mine as the last id.
        if (mSelectedId == mLastSelectedId) {
            return;
        }
        ButterKnife.findById(this, mLastSelectedId).setSelected(false);
        ButterKnife.findById(this, mSelectedId).setSelected(true);

        mLastSelectedId = mSelectedId;
    }

    /**
     * Reuses fragments instead of recreating them. The tag is the class's simple name, for example
     * "PlanListFragment", so a later switch to the same class finds the instance added earlier.
     */
    private void switchFragment(Class<? extends SimpleFragment> targetFragment) {
        String targetTag = targetFragment.getSimpleName();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        SimpleFragment target = (SimpleFragment) fm.findFragmentByTag(targetTag);
        //隐藏所有fragment
        List<Fragment> allFragment = fm.getFragments();
        // Shows the target if it is already added and hides every other fragment; null entries in
        // the list are skipped.
        if (null != allFragment) {
            for (Fragment fragment : allFragment) {
                if (null == fragment) continue;
                if (fragment == target) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        // On the first visit no fragment carries the tag, so one is built by reflection, which
        // needs a public no-argument constructor, and added under that tag.
        if (null == target) {
            try {
                target = targetFragment.newInstance();
                transaction.add(R.id.main_content, target, targetTag);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Allowing state loss lets the switch go through even if it runs after the activity has
        // saved its state, for example when it is triggered by a bus event.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onEventAccept(int tag, Object data) {
        // Passes the event to the base class first, then reacts only to the new-waybill code.
        super.onEventAccept(tag, data);

        // A new waybill opens the waybill tab, the same as tapping it.
        if (tag == RxBus.Code.ADD_WAYBILL_SUCCESS) {
            setSelectedView(R.id.r_btn_waybill);
            switchFragment(WaybillIndexFragment.class);
        }

    }

    private void requestPermissions() {
        rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d(TAG, permission.name + " is denied.");
                        }
                    }
                });

    }
}
