/*
 * Implements an app-wide event bus. One shared instance wraps a serialized PublishProcessor.
 * `send` wraps an integer code and an optional payload in an EventType and pushes it onto that
 * processor. Subscribers either filter emitted items by class, or register an OnEventListener that
 * receives every code and payload on the Android main thread. Because it is a publish processor, a
 * subscriber gets only the events sent after it attaches; nothing is replayed. Each subscribing
 * method returns a Disposable, which the caller must keep and pass to `release` to stop receiving.
 */
package cn.calterio.driver.component;

import cn.calterio.driver.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RxBus {

    /**
     * The single stream that every event passes through; toSerialized lets `send` be called from
     * several threads at once without overlapping onNext calls reaching subscribers.
     */
    private final FlowableProcessor<Object> bus;

    /**
     * Private so that the holder class below is the only place an instance is created.
     */
    private RxBus() {
        bus = PublishProcessor.create().toSerialized();
    }

    /**
     * 修饰符
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {
        /**
         * 登录成功
         */
        int USER_LOGIN_SUCCESS_WITH_USERINDEXBEAN = 1;

        /**
         * 登出
         */
        int USER_LOGIN_OUT = 1 << 1;

        /**
         * 用户前台 心跳(秒)
         */
        int HEART_BREAK = 1 << 2;

        /**
         * 司机后台 心跳(分钟) && 司机前台 心跳(分钟)
         */
        int MINUTE_HEART_BREAK = 3;

        /**
         * 主页面切换页面
         */
        int MAIN_ACTIVITY_SELECT_ITEM_WITH_FRAGMENT_NAME = 7;

        /**
         * 修改电话号码后，用户重新登录，发送此通知刷新用户手机号码
         */
        int USER_TEL_REFRESH = 8;

        /**
         * 修改头像后，用户重新登录，发送此通知刷新用户头像
         */
        int USER_HEADER_REFRESH = 10;

        /**
         * 修改昵称后，用户重新登录，发送此通知刷新用户昵称
         */
        int EDIT_NICKNAME_SUCCESS = 12;

        /**
         * 刷新个人中心用户银行卡信息
         */
        int USER_BANK_REFRESH = 14;

        /**
         * 操作银行卡后刷新银行卡数据默认选中并关闭本页面
         * 用于 添加银行卡 activity
         */
        int ADD_BANK_CARD_SUCCESS = 15;

        /**
         * 操作银行卡后刷新银行卡数据
         * 用于 编辑银行卡 activity
         */
        int EDIT_BANK_CARD_SUCCESS = 16;

        /**
         * 操作运单后刷新数据
         * 用于 添加运单 activity
         */
        int ADD_WAYBILL_SUCCESS = 1 << 4 | (1 << 1) | (1 << 4);

        /**
         * 操作运单后刷新数据
         * 用于 编辑运单 activity
         */
        int EDIT_WAYBILL_SUCCESS = 17;

        /**
         * 选择车辆后
         * 用于 更新车辆信息 activity
         */
        int CHOOSE_TRUCK_SUCCESS = 19;

        /**
         * 用户登录成功, 活动弹窗所需数据
         */
        int USER_LOGIN_SUCCESS_WITH_ACTIVITY_DIALOG_INFO = 20;

        /**
         * 忘记密码，设置成功后，再登录
         */
        int FORGET_PWD_RESET_SUCCESS = 21;

        /**
         * 在我的司机列表选中司机
         */
        int CHOOSE_DRIVER_SUCCESS = 1 << 4 | (1 << 2) | (1 << 4) | (1 << 1);
    }

    public interface OnEventListener {
        /**
         * 收到数据
         *
         * @param code 传递事件值
         * @param eventObject 请务必检查EventObject是否为空，并且在使用时强转
         */
        void onEventAccept(@Code int code, Object eventObject);
    }

    /**
     * 单例模式，懒加载
     */
    private static class RxBusHolder {
        /**
         * The holder class is initialized only on the first call to `get`, and JVM class
         * initialization runs once, so exactly one instance is built lazily without explicit
         * locking.
         */
        private static final RxBus sInstance = new RxBus();
    }

    public static RxBus get() {
        return RxBusHolder.sInstance;
    }

    /**
     * 发送一个，并且不携带数据
     *
     * @param code Code 事件
     */
    public void send(@Code int code) {
        // The payload is null here, so listeners handling this code must not dereference it.
        send(code, null);
    }

    /**
     * 发送一个，携带数据
     *
     * @param code 指定编号
     * @param object 事件携带的信息
     */
    public void send(@Code int code, Object object) {
        // Every item on the bus is an EventType, including events for codes that carry no data.
        bus.onNext(new EventType(code, object));
    }

    /**
     * 返回指定类型的Flowable实例
     *
     * @param eventType 需要的事件类型
     * @return 对应的Flowable
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // ofType keeps only items that are instances of the given class; since `send` emits only
        // EventType, any other class matches nothing unless it is a supertype such as Object.
        return bus.ofType(eventType);
    }

    /**
     * 订阅指定类型的事件，并套用默认的线程调度
     *
     * @param eventType 需要传递的事件类型
     * @return 对应的订阅
     */
    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> onNextAction) {
        // Filters the same way as toFlowable, then applies the scheduling from RxUtil; keep the
        // returned Disposable and pass it to `release`.
        return bus.ofType(eventType).compose(RxUtil.rxSchedulerHelper()).subscribe(onNextAction);
    }

    /**
     * 请务必重写{@link OnEventListener#onEventAccept(int, Object)}方法
     */
    public Disposable subscribe(@NonNull OnEventListener listener) {
        // Nothing is filtered by code: the listener is called for every event on the bus and must
        // switch on the code itself, always on the main thread.
        return toFlowable(EventType.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EventType>() {
            @Override
            public void accept(EventType eventType) throws Exception {
                listener.onEventAccept(eventType.code, eventType.object);
            }
        });
    }

    /**
     * 反注册
     *
     * @param subscriber 注册对象
     */
    public void release(Disposable subscriber) {
        // Accepts null and an already disposed subscription, so calling it more than once for the
        // same subscriber does no harm.
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        }
    }

    /**
     * 可携带数据的类
     */
    private static class EventType {
        private int code;
        private Object object;

        EventType(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
