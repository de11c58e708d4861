/*
 * Lists the user's bank cards and lets one be marked as default. Results of queryBankList reach
 * the view through setBankList or showEmptyPage, and setDefault answers through successSetDefault.
 */
package cn.calterio.driver.ui.mine.contract;

import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import java.util.List;

/**
 * describe：获取银行卡列表数据契约类
 **/

public interface BankListContract {
    //P层逻辑
    interface Presenter extends BasePresenter<View>{
        void queryBankList();
        void setDefault(int id);
    }
    //V层实现
    interface View extends BaseView{
        void setBankList(List<BankInfoBean> datas);
        void stopRefreshLayoutAnim();
        void enableLoadMore(boolean enable);
        void showEmptyPage();
        void successSetDefault();
    }

}
