/*
 * Shows the driver list in a pull-to-refresh, load-more RecyclerView, and either opens a tapped
 * driver or, in choose mode, hands it back and closes. The choose flag read from the launching
 * intent fixes a status filter that every presenter query carries: a status code in choose mode,
 * an empty string otherwise. The first load in initEventAndData, pull-to-refresh, load-more and a
 * qualifying activity result all go through mPresenter.queryDriverList. The contract view methods
 * below take the results: they fill or append list data, show the empty page, toggle load-more and
 * end the refresh animations.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.base.OnItemClick;
import cn.calterio.driver.ui.mine.adapter.DriverListAdapter;
import cn.calterio.driver.ui.mine.contract.DriverListContract;
import cn.calterio.driver.ui.mine.presenter.DriverListPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DriverListActivity extends BaseActivity<DriverListPresenter> implements DriverListContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Opens the list in plain management mode; with no extra present, initUI reads isChoose as
     * false.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DriverListActivity.class);
        context.startActivity(starter);
    }


    /**
     * With isChoose true, the list is filtered by status, and a tap returns the driver instead of
     * opening it.
     */
    public static void start(Context context, boolean isChoose) {
        Intent starter = new Intent(context, DriverListActivity.class);
        starter.putExtra(INTENT_CHOOSE_KEY, isChoose);
        context.startActivity(starter);
    }

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    /**
     * Extra key read back in initUI; being static, it can be used by the start methods declared
     * above it.
     */
    private static final String INTENT_CHOOSE_KEY = "intent_choose_key";

    private DriverListAdapter listAdapter;

    private boolean isChoose;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_driver_list;
    }

    /**
     * Status filter sent with every query; it stays null until initUI sets it, so queries rely on
     * initUI having run first.
     */
    private String status;

    @Override
    public void initUI() {
        super.initUI();
        // Defaults to false when the extra is absent, as it is with the one-argument start.
        isChoose = getIntent().getBooleanExtra(INTENT_CHOOSE_KEY, false);
        if (isChoose) {
            // Choose mode asks only for drivers whose status has the STATUS_RZTG code, sent as its
            // decimal text.
            status = String.valueOf(TruckStatusEnum.STATUS_RZTG.getCode());
        } else {
            status = "";
        }
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not take nested scroll events from its
        // parent.
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new DriverListAdapter(this);
        listAdapter.setChoose(isChoose);
        listAdapter.setOnItemClick(new OnItemClick<DriverInfoBean>() {
            @Override
            public void onClick(int position, DriverInfoBean data) {
                if (isChoose) {
                    // hand the chosen driver back to the caller
                    RxBus.get().send(RxBus.Code.CHOOSE_DRIVER_SUCCESS, data);
                    finish();
                } else {
                    // Outside choose mode, a driver whose status equals the STATUS_RZTG code opens
                    // the detail screen; any other status opens the edit screen with that bean.
                    if (data.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()) {
                        DriverDetailActivity.start(DriverListActivity.this, data);
                    } else {
                        DriverEditActivity.start(DriverListActivity.this, data);
                    }
                }

            }
        });
        // Starts from an empty list so the adapter already holds data before the first result, and
        // showEmptyPage can clear it.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        setTitle("司机管理");
    }

    @Override
    protected void initEventAndData() {
        mPresenter.queryDriverList(true, status);
    }


    @Override
    public void stopRefreshLayoutAnim() {
        // refreshLayout is nulled when bindings are cleared, so a result arriving after that must
        // not touch it.
        if (refreshLayout == null) {
            return;
        }
        // Both are finished because the same callback ends whichever gesture, refresh or
        // load-more, is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        // Clears the adapter's list in place and redraws, so stale rows are gone if the list is
        // shown again.
        if (listAdapter != null) {
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void enableLoadMore(boolean isEnable) {
        refreshLayout.setEnableLoadMore(isEnable);
    }

    @Override
    public void setDriverListData(boolean isRefresh, List<DriverInfoBean> data) {
        // Any delivered data reverses showEmptyPage by showing the list and hiding the empty view.
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces the whole list; a load-more result is added after the rows already
        // shown.
        if (isRefresh) {
            listAdapter.setData(data);
        } else {
            listAdapter.appendData(data);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page rather than the first.
        mPresenter.queryDriverList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryDriverList(true, status);
    }

    @OnClick(R.id.btnAddNew)
    public void onAddClick(View view) {
        if (view.getId() == R.id.btnAddNew) {
            // A null bean tells the edit screen to create a new driver rather than edit one.
            DriverEditActivity.start(this, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 1 reloads the first page; any other code or result is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                mPresenter.queryDriverList(true,status);
            }
        }
    }

}
