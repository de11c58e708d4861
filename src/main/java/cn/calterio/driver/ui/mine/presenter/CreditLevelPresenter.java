/*
 * Fills the credit level screen. Two single requests load the user's level and the rule list, and
 * each result goes straight to the view. The credit detail history is paged: the page and pageSize
 * fields hold the paging state across calls. A refresh resets page to 1, and each non-empty reply
 * moves page forward by one. Every reply stops the refresh animation first, and then chooses one
 * of three outcomes: show the empty page, turn off load-more, or append the data and turn
 * load-more on.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.CreditDetailInfoBean;
import cn.calterio.driver.model.bean.LevelInfoBean;
import cn.calterio.driver.model.bean.LevelRuleInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.CreditLevelContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * describe：等级逻辑处理
 **/

public class CreditLevelPresenter extends RxPresenter<CreditLevelContract.View> implements CreditLevelContract.Presenter {
    private DataManager mDataManager;
    // 设置初始页
    private int page=1;
    // 设置加载数量
    private int pageSize=20;
    @Inject
    CreditLevelPresenter(DataManager dataManager){
        mDataManager=dataManager;
    }
    @Override
    public void getUserLevel() {
        post(mDataManager.getCreditLevel(),new CommonSubscriber<LevelInfoBean>(mView) {
            @Override
            public void onNext(LevelInfoBean levelInfoBean) {
                super.onNext(levelInfoBean);
                mView.setLevelInfo(levelInfoBean);
            }
        });
    }

    @Override
    public void getRuleList() {
        post(mDataManager.getCreditRule(),new CommonSubscriber<List<LevelRuleInfoBean>>(mView) {
            @Override
            public void onNext(List<LevelRuleInfoBean> ruleInfoBeanList) {
                super.onNext(ruleInfoBeanList);
                mView.setRuleListData(ruleInfoBeanList);
            }
        });
    }

    /**
     * isRefresh is read inside the anonymous subscriber, which Java allows because the parameter
     * is effectively final.
     */
    @Override
    public void queryDetailList(boolean isRefresh) {
        // A load-more call keeps the current page, which the last successful reply has already
        // moved forward.
        if (isRefresh){
            page=1;
        }
        // pageSize stays 20, so every request asks for up to 20 entries from the current page.
        post(mDataManager.queryCreditDetailList(page, pageSize),new CommonSubscriber<List<CreditDetailInfoBean>>(mView) {
            @Override
            public void onNext(List<CreditDetailInfoBean> detailInfoBeans) {
                super.onNext(detailInfoBeans);
                mView.stopRefreshLayoutAnim();
                boolean isEmpty=detailInfoBeans==null||detailInfoBeans.isEmpty();
                // The empty page is shown only on refresh. For example, if refresh returns
                // nothing, showEmptyPage runs and page stays 1. If a later load-more for page 2
                // returns nothing, only load-more is disabled, and the list already shown stays on
                // screen.
                if (isRefresh&&isEmpty){
                    //刷新时无数据则显示空页面
                    mView.showEmptyPage();
                }else if (isEmpty){
                    mView.enableLoadMore(false);
                }else {
                    // isRefresh is passed along so the view receives the same flag the request was
                    // made with.
                    mView.setDetailListData(isRefresh,detailInfoBeans);
                    mView.enableLoadMore(true);
                    // page moves on only after data arrived. For example, a refresh that returns
                    // 20 entries sets page to 2, and the next load-more asks for page 2. A reply
                    // of only 5 entries still turns load-more on and still moves page forward.
                    page++;
                }
            }
        });
    }
}
