/*
 * Submits user feedback. The feedback text and device details go into a request map that is sent
 * through DataManager, and the view is told when the call completes.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.RxPresenter;
import cn.calterio.driver.ui.mine.contract.FeedBackContract;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public class FeedBackPresenter extends RxPresenter<FeedBackContract.View>
        implements FeedBackContract.Presenter {

    private DataManager mDataManager;

    @Inject
    FeedBackPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void sendFeedBackData(String feedbackContent, String phoneModel,
                                 String sysVersion, String appVersion) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedbackContent", feedbackContent);
        map.put("phoneModel", phoneModel);
        map.put("sysVersion", sysVersion);
        map.put("appVersion", appVersion);
        // source is always set to the fixed value 4, whatever the caller passes.
        map.put("source", 4);
        // The call returns no body (Void), so success is reported in onComplete rather than
        // onNext.
        post(mDataManager.submitFeedback(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSendFeedBack();
            }
        });
    }
}
