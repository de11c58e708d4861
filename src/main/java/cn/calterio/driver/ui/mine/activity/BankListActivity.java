/*
 * Shows the user's bank cards and lets them pick a default card, edit one or add a new one. The
 * presenter loads the list and reports back through setBankList or showEmptyPage, plus
 * stopRefreshLayoutAnim. Tapping a card opens a confirmation dialog that calls setDefault, and
 * successSetDefault then reloads the list. The edit and add actions open BankCardEditActivity, and
 * the add-success and edit-success events from RxBus reload the list again, so the screen follows
 * changes made there.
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
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.dialog.AlertDialog;
import cn.calterio.driver.ui.mine.adapter.BankCardListAdapter;
import cn.calterio.driver.ui.mine.contract.BankListContract;
import cn.calterio.driver.ui.mine.presenter.BankListPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity<BankListPresenter>
        implements BankListContract.View, OnRefreshListener {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initEventAndData; showEmptyPage checks it for null because it may run before the
     * adapter exists.
     */
    private BankCardListAdapter listAdapter;

    public static void start(Context from) {
        Intent intent = new Intent(from, BankListActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(BankListActivity.this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("银行卡");

        // Starts the first load. The list itself arrives later through setBankList or
        // showEmptyPage.
        mPresenter.queryBankList();
    }

    @Override
    protected void initEventAndData() {
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new BankCardListAdapter(this);
        // Tapping a card only asks for confirmation. setDefault is sent only from the confirm
        // button, using the card id; cancel just closes the dialog.
        listAdapter.setOnItemClick((position, bean) -> {
            AlertDialog dialog = new AlertDialog(this);
            dialog.setTextView("设置为默认银行卡？");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSureButton("确定", (dialogInterface, i) -> {
                mPresenter.setDefault(bean.getId().intValue());
                dialogInterface.dismiss();
            });
            dialog.setCancelButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            dialog.dismiss();
            dialog.show();
        });
        // Editing passes the tapped card, while the add button passes null, so
        // BankCardEditActivity handles both cases.
        listAdapter.setOnEditClickListener(bean -> BankCardEditActivity.start(this, bean));
        // Starts with an empty list so that getData() is not null when showEmptyPage clears it
        // before any response.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        // Pull-to-refresh reloads the whole list. There is no load-more listener, so this screen
        // does no paging.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Returns early when the views are already unbound, so a late presenter callback does not
        // crash.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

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
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void setBankList(List<BankInfoBean> bankList) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // Replaces the adapter's data with the new list instead of appending to it.
        listAdapter.setData(bankList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void successSetDefault() {
        mPresenter.queryBankList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryBankList();
    }

    @OnClick({R.id.btnAddNew})
    public void onAddNewClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddNew:
                BankCardEditActivity.start(BankListActivity.this, null);
                break;
            default:
                break;
        }
    }

    //接受事件
    @Override
    public void onEventAccept(int eventFrom, Object eventData) {
        // The base handling runs first, and then the two bank-card events trigger a reload.
        super.onEventAccept(eventFrom, eventData);
        // Both bank card events reload the list. All other events are left to the base class.
        switch (eventFrom) {
            case RxBus.Code.ADD_BANK_CARD_SUCCESS:
            case RxBus.Code.EDIT_BANK_CARD_SUCCESS:
                mPresenter.queryBankList();
                break;
            default:
                break;
        }
    }
}
