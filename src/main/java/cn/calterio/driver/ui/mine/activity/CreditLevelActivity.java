/*
 * Shows the driver's credit score and level, with a paged list of credit detail records below
 * them. Everything sits in one RecyclerView: initUI builds the adapter and then a header view that
 * holds the score, the level, a circular progress bar and the empty-data view. The list items come
 * after the header. initEventAndData asks the presenter for the level rules, the level info and
 * the first page of details. Pull-to-refresh reloads page one, and load-more appends the next
 * page.
 */
package cn.calterio.driver.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.calterio.driver.R;
import cn.calterio.driver.model.bean.CreditDetailInfoBean;
import cn.calterio.driver.model.bean.LevelInfoBean;
import cn.calterio.driver.model.bean.LevelRuleInfoBean;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.dialog.CreditLevelDialog;
import cn.calterio.driver.ui.mine.adapter.CreditDetailListAdapter;
import cn.calterio.driver.ui.mine.contract.CreditLevelContract;
import cn.calterio.driver.ui.mine.presenter.CreditLevelPresenter;
import cn.calterio.driver.util.NumberUtils;
import cn.calterio.driver.widget.CircleProgress;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 信用等级
 */
public class CreditLevelActivity extends BaseActivity<CreditLevelPresenter>
        implements CreditLevelContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    private CreditDetailListAdapter listAdapter;
    /**
     * Inflated in initHeaderView. All the header fields below, and layoutNoData too, come from
     * this view, so they are null until that method has run.
     */
    private View headerView;
    private TextView userScoreTxt;
    private TextView userLevelTxt;
    private TextView scoreDifferenceTxt;
    private TextView tvLevelDesc;
    private CreditLevelDialog levelDialog;
    /**
     * Set by setRuleListData and read when the "more levels" row is tapped.
     */
    private List<LevelRuleInfoBean> ruleInfoBeans;
    /**
     * Lives inside the header, not in the activity layout, so it scrolls with the list and is
     * shown only while rcvContent is visible.
     */
    View layoutNoData;
    private CircleProgress mCircleProgress;

    private View.OnClickListener onMoreLevelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps until the rules have loaded, and also when the list is empty.
            if (ruleInfoBeans == null || ruleInfoBeans.isEmpty()) {
                return;
            }
            // The dialog is built from the rules present at the first tap and then reused for
            // every later tap.
            if (levelDialog == null) {
                levelDialog = CreditLevelDialog.newInstance(ruleInfoBeans);
            }
            levelDialog.show(CreditLevelActivity.this.getSupportFragmentManager());
        }
    };

    public static final void start(Context from) {
        Intent intent = new Intent(from, CreditLevelActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_level;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("信用等级");

        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        // The adapter is built before initHeaderView runs, because that method adds the header to
        // it.
        listAdapter = new CreditDetailListAdapter(this, rcvContent);
        listAdapter.setData(new ArrayList<>());
        // The RecyclerView gets the wrapping adapter, not listAdapter itself, so the header
        // appears above the detail rows.
        rcvContent.setAdapter(listAdapter.getHeaderAndFooterAdapter());

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        initHeaderView();
    }

    @Override
    protected void initEventAndData() {
        // The three requests are independent, and each one fills its own part of the screen
        // through its own callback.
        mPresenter.getRuleList();
        mPresenter.getUserLevel();
        mPresenter.queryDetailList(true);
    }

    /**
     * Must run before any presenter callback, because setLevelInfo, setDetailListData and
     * showEmptyPage all use views found here.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.include_credit_lavel_head, null);
        userScoreTxt = headerView.findViewById(R.id.userScoreTxt);
        userLevelTxt = headerView.findViewById(R.id.userLevelTxt);
        scoreDifferenceTxt = headerView.findViewById(R.id.scoreDifferenceTxt);
        layoutNoData = headerView.findViewById(R.id.layout_no_data);
        mCircleProgress = headerView.findViewById(R.id.circle_progress_bar1);
        tvLevelDesc = headerView.findViewById(R.id.tvLevelDesc);
        View rlMoreLevel = headerView.findViewById(R.id.rlMoreLevel);
        rlMoreLevel.setOnClickListener(onMoreLevelClickListener);
        listAdapter.addHeaderView(headerView);
    }

    @Override
    public void setLevelInfo(LevelInfoBean levelInfoBean) {
        userScoreTxt.setText(NumberUtils.formatDouble(levelInfoBean.getUserScore()));
        userLevelTxt.setText(levelInfoBean.getUserLevel());
        scoreDifferenceTxt.setText(getString(R.string.scoreDifference_label, NumberUtils.formatDouble(levelInfoBean.getScoreDifference())));
        tvLevelDesc.setText(levelInfoBean.getDescription());
        // The progress bar's maximum is the score needed for the next level. For example, a score
        // of 80 with a difference of 20 gives a maximum of 100, so the ring is 80% full.
        mCircleProgress.setValue((float) levelInfoBean.getUserScore());
        mCircleProgress.setMaxValue((float) (levelInfoBean.getUserScore() + levelInfoBean.getScoreDifference()));
    }

    @Override
    public void setRuleListData(List<LevelRuleInfoBean> list) {
        this.ruleInfoBeans = list;
    }

    @Override
    public void setDetailListData(boolean isRefresh, List<CreditDetailInfoBean> list) {
        // Shows the list and hides the empty view each time, undoing an earlier showEmptyPage.
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces the data with page one. Otherwise the page is appended to the data
        // the adapter already holds.
        if (isRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.getData().addAll(list);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLayoutAnim() {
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
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false tells the presenter to fetch the next page and append it, not to start over.
        mPresenter.queryDetailList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true makes the presenter start again from the first page, and setDetailListData then
        // replaces the data.
        mPresenter.queryDetailList(true);
    }
}
