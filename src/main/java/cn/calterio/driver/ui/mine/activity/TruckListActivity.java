/*
 * Shows the user's trucks in a paged pull-to-refresh list, in one of two modes picked by an intent
 * extra. In browse mode a tapped truck opens the detail or edit screen; in choose mode it is
 * posted on RxBus and the screen closes. Every load goes through mPresenter.queryTruckList with a
 * first-page flag and the status filter fixed in initUI. The presenter answers through the
 * contract callbacks, which fill or clear the adapter, switch between the list and the no-data
 * view, toggle load-more and stop the refresh animations.
 */
package cn.calterio.driver.ui.mine.activity;

import android.app.Activity;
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
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.enums.TruckStatusEnum;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.mine.adapter.TruckListAdapter;
import cn.calterio.driver.ui.mine.contract.TruckListContract;
import cn.calterio.driver.ui.mine.presenter.TruckListPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TruckListActivity extends BaseActivity<TruckListPresenter> implements TruckListContract.View,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Extra key for the choose-mode flag; when the extra is absent, initUI reads false and browse
     * mode is used.
     */
    private static final String INTENT_CHOOSE_KEY = "intent_choose_key";

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private TruckListAdapter listAdapter;
    /**
     * Set once from the intent in initUI; both the click handler and the adapter read it.
     */
    private boolean isChoose;
    /**
     * Filter sent with every query: the STATUS_RZTG code as a string in choose mode, an empty
     * string otherwise.
     */
    private String status;

    /**
     * Starts browse mode, because no choose extra is put.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TruckListActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean isChoose) {
        Intent intent = new Intent(context, TruckListActivity.class);
        intent.putExtra(INTENT_CHOOSE_KEY, isChoose);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_truck_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        isChoose = getIntent().getBooleanExtra(INTENT_CHOOSE_KEY, false);
        // In choose mode only trucks with the STATUS_RZTG code are requested, which matches the
        // code browse mode uses to open the detail screen.
        if (isChoose) {
            status = String.valueOf(TruckStatusEnum.STATUS_RZTG.getCode());
        } else {
            status = "";
        }
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new TruckListAdapter(this);
        listAdapter.setChoose(isChoose);
        // The adapter hands back the tapped row's bean, so the route depends only on the mode and
        // that bean's status.
        listAdapter.setOnItemClick((position, bean) -> {
            if (isChoose) {
                // hand the chosen truck back to the caller
                RxBus.get().send(RxBus.Code.CHOOSE_TRUCK_SUCCESS, bean);
                finish();
            } else {
                // In browse mode a truck whose status equals the STATUS_RZTG code opens the
                // read-only detail screen, and any other status opens the edit screen.
                if (bean.getStatus() == TruckStatusEnum.STATUS_RZTG.getCode()) {
                    TruckDetailActivity.start(TruckListActivity.this, bean);
                } else {
                    TruckEditActivity.start(TruckListActivity.this, bean);
                }
            }
        });
        // Gives the adapter an empty list before the presenter delivers the first page.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        setTitle("车辆管理");
    }

    @Override
    protected void initEventAndData() {
        // The first load asks for the first page with the filter that initUI has just set.
        mPresenter.queryTruckList(true, status);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The view fields are set to null by the binding's unbind, so a late callback after that
        // returns without touching them.
        if (refreshLayout == null) {
            return;
        }
        // The same callback ends both the pull-to-refresh and the load-more animation, because
        // either gesture can trigger the query.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Clears the rows as well as hiding the list, so items from an earlier page don't stay behind
     * the no-data view; setTruckListData undoes the visibility switch.
     */
    @Override
    public void showEmptyPage() {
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
    public void setTruckListData(boolean isFirstPage, List<TruckInfoBean> truckList) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A first page replaces the rows and a later page is appended, so a refresh never
        // duplicates entries.
        if (isFirstPage) {
            listAdapter.setData(truckList);
        } else {
            listAdapter.appendData(truckList);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false tells the presenter to fetch the page after the ones already shown.
        mPresenter.queryTruckList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryTruckList(true, status);
    }

    /**
     * Opens the edit screen with a null bean, as opposed to editing an existing truck from the
     * list.
     */
    @OnClick(R.id.btnAddNew)
    public void onAddClick(View view) {
        if (view.getId() == R.id.btnAddNew){
            TruckEditActivity.start(this, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 reloads the list from the first page; any other
        // result leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (1 == requestCode) {
                mPresenter.queryTruckList(true, status);
            }
        }
    }
}
