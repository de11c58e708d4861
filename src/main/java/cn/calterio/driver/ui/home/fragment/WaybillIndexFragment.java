/*
 * Waybill tab container that pairs a tab strip with a ViewPager of two WaybillListFragment pages,
 * pending review and completed. initEventAndData builds the pager, which the tab layout then
 * mirrors, so tab titles and pages come from the same adapter. Child pages use the child fragment
 * manager because they live inside this fragment.
 */
package cn.calterio.driver.ui.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.calterio.driver.R;
import cn.calterio.driver.model.enums.WaybillStatusEnum;
import cn.calterio.driver.ui.base.BaseFragment;
import cn.calterio.driver.ui.home.contract.WaybillIndexContract;
import cn.calterio.driver.ui.home.presenter.WaybillIndexPresenter;
import cn.calterio.driver.util.StatusBarUtils;
import cn.calterio.driver.widget.CustomTabLayout;

/**
 * 运单框架界面
 */
public class WaybillIndexFragment extends BaseFragment<WaybillIndexPresenter> implements WaybillIndexContract.View {

    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_index;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        ViewGroup.LayoutParams layoutParams = vFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEventAndData() {
        initTabLayout();
    }

    private void initTabLayout() {
        pager.setHorizontalScrollBarEnabled(true);
        // With only two pages, a limit of 2 keeps both list pages alive, so switching tabs does
        // not rebuild them.
        pager.setOffscreenPageLimit(2);
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        pager.setAdapter(new PageAdapter(getChildFragmentManager()));
        pager.setCurrentItem(0);
        // setupWithViewPager is called after the adapter is set, so the tabs take their titles and
        // count from it.
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * Page count and titles both come from titles, so adding a title also needs a matching branch
     * in getItem.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        String[] titles = {"待审核", "已完成"};

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 lists STATUS_DSH waybills; every other position, here only 1, lists
            // STATUS_YWC.
            if(position == 0){
                return WaybillListFragment.newInstance(WaybillStatusEnum.STATUS_DSH.getCode());
            }else {
                return WaybillListFragment.newInstance(WaybillStatusEnum.STATUS_YWC.getCode());
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gives "待审核" and position 1 gives "已完成", matching the statuses chosen in
            // getItem.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
