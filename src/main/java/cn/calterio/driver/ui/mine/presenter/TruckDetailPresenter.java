/*
 * Loads one truck's record for a detail screen. getDetail asks DataManager for the truck by id and
 * uses post with a CommonSubscriber bound to the view. The resulting TruckInfoBean is passed to
 * showDetailData.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.TruckDetailContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import javax.inject.Inject;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public class TruckDetailPresenter extends RxPresenter<TruckDetailContract.View>
        implements TruckDetailContract.Presenter {

    private DataManager mDataManager;

    @Inject
    TruckDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getDetail(Long id) {
        post(mDataManager.getTruckDetail(id), new CommonSubscriber<TruckInfoBean>(mView) {
            @Override
            public void onNext(TruckInfoBean bean) {
                // The base subscriber handles the value first, and only then is the bean shown by
                // the view.
                super.onNext(bean);
                mView.showDetailData(bean);
            }
        });
    }
}
