/*
 * Loads the about-us text. It hands DataManager.getAbout() and a CommonSubscriber bound to the
 * view to the inherited post method. When the bean arrives, only its content string reaches the
 * view.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.bean.AboutInfoBean;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.AboutUsContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import javax.inject.Inject;

/**
 * describe：关于我们逻辑处理
 **/

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter{
    private DataManager mDataManager;

    @Inject
    AboutUsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
    @Override
    public void getAboutUsContent() {
        post(mDataManager.getAbout(),new CommonSubscriber<AboutInfoBean>(mView) {
            @Override
            public void onNext(AboutInfoBean aboutInfoBean) {
                super.onNext(aboutInfoBean);
                // Only the content text is passed on; the other fields of AboutInfoBean go no
                // further.
                mView.setAboutUsData(aboutInfoBean.getContent());
            }
        });
    }
}
