/*
 * Declares the calls between a waybill list presenter and its view: the presenter queries waybills
 * of one status, and the view replaces or extends its rows, toggles load-more or shows an empty
 * page.
 */
package cn.calterio.driver.ui.home.contract;

import cn.calterio.driver.model.bean.WaybillInfoBean;
import cn.calterio.driver.ui.base.BasePresenter;
import cn.calterio.driver.ui.base.BaseView;

import java.util.List;

/**
 * 运单列表的接口
 */
public interface WaybillListContract {

     interface Presenter extends BasePresenter<View> {

          /**
           * status selects which waybills are listed; isRefresh tells whether the result replaces
           * the list or is appended to it.
           */
          void queryWaybillList(boolean isRefresh, int status);
     }

     interface View extends BaseView {

          void stopRefreshLayoutAnim();

          void setWaybillListData(boolean refresh, List<WaybillInfoBean> list);

          void enableLoadMore(boolean enable);

          void showEmptyPage();
     }
}
