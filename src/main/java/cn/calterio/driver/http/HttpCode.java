package cn.calterio.driver.http;

/**
 * http请求错误码
 */
public interface HttpCode {
    /**
     * 1.发起网络请求后收到自己API的回调
     * 业务成功时
     */
    int SUCCESS = 200;
    /**
     * 2001 购买标的杠杆比变化 需刷新标的详情
     */
    int BUY_STOCK_LEVER_RADIO_CHANGE = 2001;
    /**
     * 单点登录,请退出重新登录
     */
    int SINGLE_LOGIN = 1098;
    /**
     * 请重新登录
     */
    int FORCE_LOGIN = 1099;

    /**
     * 1001 normal error
     */
    int NORMAL_ERROR = 1001;
}
