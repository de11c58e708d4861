/*
 * Shows a paged list of waybills filtered by a status int given at creation, and opens the edit
 * screen for a tapped row. initEventAndData reads the status and asks the presenter for the first
 * page. Pull-to-refresh asks for page one again, load-more asks for the next page, and an
 * ADD_WAYBILL_SUCCESS bus event reloads from page one. The presenter answers through
 * stopRefreshLayoutAnim, showEmptyPage, enableLoadMore and setWaybillListData. listAdapter is
 * created in initUI, so initUI must have run before any result reaches setWaybillListData.
 */
package cn.calterio.driver.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calterio.driver.R;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.ui.base.BaseFragment;
import cn.calterio.driver.ui.base.OnItemClick;
import cn.calterio.driver.ui.home.adapter.WaybillListAdapter;
import cn.calterio.driver.ui.home.contract.WaybillListContract;
import cn.calterio.driver.ui.home.presenter.WaybillListPresenter;
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 运单列表
 */
public class WaybillListFragment extends BaseFragment<WaybillListPresenter> implements WaybillListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the status and initEventAndData reads it back.
     */
    private static final String INTENT_STATUS_KEY = "intent_status_key";

    /**
     * 请求状态
     */
    private int status;

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initUI; it holds the rows currently shown, which a refresh replaces and load-more
     * appends to.
     */
    private WaybillListAdapter listAdapter;

    /**
     * Putting the status into the arguments bundle, rather than a field, lets the fragment read it
     * back in initEventAndData.
     */
    public static WaybillListFragment newInstance(int typeStatus) {
        WaybillListFragment fragment = new WaybillListFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_STATUS_KEY, typeStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_list;
    }

    @Override
    public void initUI() {
        super.initUI();
        // Rows are laid out in a single vertical list.
        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that adapter updates do not change its own size.
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new WaybillListAdapter(getActivity());
        // A tapped row passes its WaybillInfoBean straight to WaybillEditActivity.
        listAdapter.setOnItemClick(new OnItemClick<WaybillInfoBean>() {
            @Override
            public void onClick(int position, WaybillInfoBean data) {

                WaybillEditActivity.start(getActivity(), data);
            }
        });
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        // The fragment itself handles both gestures, and each of them calls queryWaybillList with
        // the saved status.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        // getArguments() is null unless the fragment was created through newInstance or given
        // arguments otherwise; in that case this line throws.
        status = getArguments().getInt(INTENT_STATUS_KEY);
        // true requests page one, which also resets the presenter's page counter.
        mPresenter.queryWaybillList(true, status);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The binding's unbind sets refreshLayout to null, so a result that arrives after that is
        // dropped here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Called by the presenter only when a refresh returns no rows; it clears any old rows before
     * swapping the list for the no-data view.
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
    public void enableLoadMore(boolean flag) {
        refreshLayout.setEnableLoadMore(flag);
    }

    @Override
    public void setWaybillListData(boolean isRefresh, List<WaybillInfoBean> listData) {
        // Undoes showEmptyPage, because a later refresh with rows must bring the list back.
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // A refresh replaces all rows; load-more adds after them, e.g. a second full page of 20
        // grows the list from 20 to 40 rows.
        if (isRefresh) {
            listAdapter.setData(listData);
        } else {
            listAdapter.appendData(listData);
        }
        listAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btnAddWaybill})
    public void onAddClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddWaybill:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false keeps the presenter's page counter, so it fetches the page after the last one
        // received.
        mPresenter.queryWaybillList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryWaybillList(true, status);
    }

    /**
     * 接收通知列表
     */
    @Override
    public void onEventAccept(int eventCode, Object eventData) {
        super.onEventAccept(eventCode, eventData);
        // A new waybill reloads the list from the first page with the current status.
        switch (eventCode) {
            case RxBus.Code.ADD_WAYBILL_SUCCESS:
                mPresenter.queryWaybillList(true, status);
                break;
        }
    }
}
