/*
 * Plan (cargo) list tab that loads pages through the presenter with pull-to-refresh and load-more,
 * and lets the user accept a plan. The presenter calls back setPlanList, showEmptyPage,
 * enableLoadMore and stopRefreshLayoutAnim to drive the list, the empty view and the refresh
 * widget. Tapping a row first checks the stored audit status; unverified users get a dialog
 * leading to UserAuditActivity. A plan without a quote id asks for confirmation and calls addPlan;
 * one with a quote id opens WaybillEditActivity. The tapped plan is kept in currentPlanInfo so
 * successAddPlan can mark it accepted.
 */
package cn.calterio.driver.ui.home.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.ui.base.BaseFragment;
import cn.calterio.driver.ui.dialog.AlertDialog;
import cn.calterio.driver.ui.home.adapter.PlanListAdapter;
import cn.calterio.driver.ui.home.contract.PlanListContract;
import cn.calterio.driver.ui.home.presenter.PlanListPresenter;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;
import cn.calterio.driver.util.PreferenceUtils;
import cn.calterio.driver.util.StatusBarUtils;
import cn.calterio.driver.util.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源列表
 */

public class PlanListFragment extends BaseFragment<PlanListPresenter> implements PlanListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    private PlanListAdapter listAdapter;
    /**
     * The plan from the latest tap that passed the audit check; successAddPlan updates this
     * object.
     */
    private PlanInfoBean currentPlanInfo;
    /**
     * Created on first use by showDialog and reused afterwards.
     */
    private AlertDialog auditDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_list;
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

        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContent.setHasFixedSize(true);
        // Nested scrolling is turned off so the RecyclerView's scrolling does not propagate to the
        // enclosing SmartRefreshLayout.
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new PlanListAdapter(getActivity());
        // The lambda parameter shadows the field of the same name; the field is assigned
        // explicitly below.
        listAdapter.setOnListItemListener(currentPlanInfo -> {
            if(checkAuditStatus()){
                showDialog();
                return;
            }
            this.currentPlanInfo = currentPlanInfo;
            // A null quote id means the plan has not been accepted yet, so the user is asked to
            // confirm; otherwise the row goes straight to editing the waybill.
            if(currentPlanInfo.getQuoteId() == null){
                AlertDialog dialog = new AlertDialog(getActivity());
                dialog.setTextView("确认接单？");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setSureButton("确定", (di, which) -> {
                    mPresenter.addPlan(currentPlanInfo.getId());
                    di.dismiss();
                });
                dialog.setCancelButton("取消", (di, which) -> di.dismiss());
                dialog.dismiss();
                dialog.show();
            }else {
                WaybillEditActivity.start(getActivity(),currentPlanInfo);
            }
        });
        // The adapter starts with an empty list so showEmptyPage and appendData have a list to
        // work on before the first result arrives.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        // The first load is a refresh, so the returned page replaces the empty list.
        mPresenter.queryNewPlanList(true);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // refreshLayout is null once the view binding has been released, so a late presenter
        // callback returns here instead of throwing.
        if(refreshLayout == null){
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if(listAdapter != null){
            // Clears the adapter's own list as well as hiding the RecyclerView, so stale rows are
            // not shown when the list becomes visible again.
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
    public void setPlanList(boolean refresh, List<PlanInfoBean> dataList) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces the rows; a load-more appends the new page after the existing ones.
        if(refresh){
            listAdapter.setData(dataList);
        }else {
            listAdapter.appendData(dataList);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void successAddPlan() {
        // Setting the quote id to 0 makes it non-null, so the next tap on this row opens
        // WaybillEditActivity instead of asking to accept the plan again.
        currentPlanInfo.setQuoteId(new Long(0));
        listAdapter.notifyDataSetChanged();
        ToastUtil.showMsg("接单成功");
    }

    @Override
    public void onEventAccept(int code, Object object) {
        super.onEventAccept(code, object);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more passes false, so setPlanList appends the next page.
        mPresenter.queryNewPlanList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryNewPlanList(true);
    }

    /**
     * Creates the verification dialog once; tapping "立即认证" opens UserAuditActivity and closes it,
     * and "暂不认证" only closes it.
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
     * Returns true when verification is still needed; a missing stored value defaults to 1 and so
     * counts as unverified.
     */
    public boolean checkAuditStatus(){
        int auditStatus = PreferenceUtils.getInt("file_user_info", "user_info_audit_status",1);
        return auditStatus != 0;
    }

}
