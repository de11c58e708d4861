/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each annotation gives the verb and a
 * path relative to the base URL, and parameter annotations place the arguments, @Query as one
 * query parameter, @QueryMap as one parameter per entry, @Body as a body serialized by the
 * Retrofit instance's converter, and @Part as multipart sections. Every method returns a Flowable
 * of StrategyHttpResponse typed by the expected payload, with Void where no payload is typed.
 * fetchObjectData takes its whole URL at call time through @Url. deleteTruck and deleteDriver are
 * GETs, while login and sendDeleteWaybill are POSTs that carry only query parameters.
 */
package cn.calterio.driver.http.api;

import cn.calterio.driver.http.response.StrategyHttpResponse;
import cn.calterio.driver.model.bean.AboutInfoBean;
import cn.calterio.driver.model.bean.AgreementInfoBean;
import cn.calterio.driver.model.bean.AttachmentInfoBean;
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.model.bean.CreditDetailInfoBean;
import cn.calterio.driver.model.bean.DictInfoBean;
import cn.calterio.driver.model.bean.DriverInfoBean;
import cn.calterio.driver.model.bean.IdCardOCRBean;
import cn.calterio.driver.model.bean.LevelInfoBean;
import cn.calterio.driver.model.bean.LevelRuleInfoBean;
import cn.calterio.driver.model.bean.PlanInfoBean;
import cn.calterio.driver.model.bean.TruckInfoBean;
import cn.calterio.driver.model.bean.UploadImageBean;
import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.model.bean.WaybillInfoBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 所有的接口
 */
public interface StrategyApis {

    /**
     * The endpoint paths have no leading slash, so when this value is the Retrofit base URL they
     * resolve beneath the api/ segment. The trailing slash matters: Retrofit rejects a base URL
     * without one, and a leading slash on a path would replace api/ entirely. For example,
     * driver/waybill/list against this base becomes .../api/driver/waybill/list.
     */
    String HOST = "https://api.freight.example/api/";

    /**
     * 通用GET请求
     */
    @GET
    Flowable<StrategyHttpResponse<Object>> fetchObjectData(@Url String url, @QueryMap Map<String, Object> map);

    //*****************************************************公共相关*****************************************************
    /**
     * 获取关于我们
     */
    @GET("driver/user/about")
    Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout();

    /**
     * 上传图片
     */
    @Multipart
    @POST("client/user/common/upload")
    Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(@Part List<MultipartBody.Part> multipartFiles);

    /**
     * 获取图片列表
     */
    @GET("client/user/attachment/list")
    Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(@Query("attachmentId") String attachmentId);

    /**
     * OCR识别
     */
    @POST("client/user/ocr")
    Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(@Body Map<String, Object> map);

    /**
     * 获取字典数据
     * @param dictType 字典类型
     */
    @GET("client/user/dict/type")
    Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(@Query("dictType") String dictType);

    /**
     * 获取验证码
     * @param mobileNo 电话号码
     */
    @GET("client/user/get/verification/code")
    Flowable<StrategyHttpResponse<String>> getValidateCode(@Query("mobileNo") String mobileNo);

    /**
     * 登录
     * @param phone    用户手机号
     * @param validCode 手机验证码
     */
    @POST("driver/user/app/login")
    Flowable<StrategyHttpResponse<UserInfoBean>> login(@Query("phone") String phone, @Query("validCode") String validCode);

    /**
     * 获取合同模板信息
     * @param agreementCode 合同模板code
     */
    @GET("client/user/get/agreement")
    Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(@Query("agreementCode") String agreementCode);

    //***************************************************************抢单相关*********************************************************

    /**
     * 获取最新的抢单列表
     * @param pageNum  页号
     * @param pageSize 页大小
     */
    @GET("driver/plan/new/list")
    Flowable<StrategyHttpResponse<List<PlanInfoBean>>> queryNewPlanList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 报价
     */
    @POST("driver/plan/quote/add")
    Flowable<StrategyHttpResponse<Void>> addPlan(@Body Map<String, Object> map);

    //***************************************************************运单相关*********************************************************

    /**
     * 获取运单列表
     * @param pageNum  页号
     * @param pageSize 页大小
     * @param status 运单状态
     */
    @GET("driver/waybill/list")
    Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                                           @Query("status") int status);

    /**
     * 上传运单
     */
    @POST("driver/waybill/add")
    Flowable<StrategyHttpResponse<Void>> sendAddWaybill(@Body Map<String, Object> map);

    /**
     * 编辑运单
     */
    @POST("driver/waybill/edit")
    Flowable<StrategyHttpResponse<Void>> sendEditWaybill(@Body Map<String, Object> map);

    /**
     * 删除运单
     * @param id 运单id
     */
    @POST("driver/waybill/del")
    Flowable<StrategyHttpResponse<Void>> sendDeleteWaybill(@Query("id") Long id);

    /**
     * 运单详情
     * @param id  运单id
     */
    @GET("driver/waybill/detail")
    Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(@Query("id") Long id);

    //***************************************************************反馈相关*********************************************************
    /**
     * 提交反馈
     */
    @POST("driver/user/feedback/add")
    Flowable<StrategyHttpResponse<Void>> submitFeedback(@Body Map<String, Object> map);

    //**************************************************************银行卡相关*********************************************************
    /**
     * 获取银行卡列表
     */
    @GET("ship/user/bank/list")
    Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList();

    /**
     * 添加银行卡信息
     */
    @POST("ship/user/bank/add")
    Flowable<StrategyHttpResponse<Void>> addBankInfo(@Body Map<String, Object> map);

    /**
     * 修改银行卡信息
     */
    @POST("ship/user/bank/edit")
    Flowable<StrategyHttpResponse<Void>> editBankInfo(@Body Map<String, Object> map);

    /**
     * 银行卡信息
     * @param id 银行卡id
     */
    @GET("ship/user/bank/detail")
    Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(@Query("id") Long id);

    /**
     * 设置默认银行卡
     */
    @POST("ship/user/bank/default")
    Flowable<StrategyHttpResponse<Void>> setBankDefault(@Body Map<String, Object> map);
    //*******************************************************信用积分相关***********************************************************

    /**
     * 获取信用等级
     */
    @GET("driver/credit/level")
    Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel();

    /**
     * 获取信用级别规则列表
     */
    @GET("driver/credit/rule/list")
    Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule();

    /**
     * 获取信用详细描述列表
     * @param pageNum  页号
     * @param pageSize 页大小
     */
    @GET("driver/credit/detail/list")
    Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //*******************************************************车辆相关***********************************************************
    /**
     * 获取车辆列表
     * @param pageNum  页号
     * @param pageSize 页大小
     * @param status 状态
     */
    @GET("driver/truck/list")
    Flowable<StrategyHttpResponse<List<TruckInfoBean>>> queryTruckList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * 新增车辆
     */
    @POST("driver/truck/add")
    Flowable<StrategyHttpResponse<Void>> addNewTruck(@Body Map<String, Object> map);

    /**
     * 编辑车辆信息
     */
    @POST("driver/truck/edit")
    Flowable<StrategyHttpResponse<Void>> editTruckInfo(@Body Map<String, Object> map);

    /**
     * 删除车辆
     * @param id 车辆id
     */
    @GET("driver/truck/del")
    Flowable<StrategyHttpResponse<Void>> deleteTruck(@Query("id") Long id);

    /**
     * 车辆详情
     * @param id 车辆编号
     */
    @GET("driver/truck/detail")
    Flowable<StrategyHttpResponse<TruckInfoBean>> getTruckDetail(@Query("id") Long id);

    //******************************************************驾驶员相关*************************************************************
    /**
     * 未绑定车辆的驾驶员列表
     */
    @GET("driver/driver/unbound/list")
    Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryUnboundDriver();

    /**
     * 驾驶员列表
     * @param pageNum  页号
     * @param pageSize 页大小
     * @param status 状态
     */
    @GET("driver/driver/list")
    Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryDriverList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("status") String status);

    /**
     * 新增驾驶员
     */
    @POST("driver/driver/add")
    Flowable<StrategyHttpResponse<Void>> addNewDriver(@Body Map<String, Object> map);

    /**
     * 编辑驾驶员信息
     */
    @POST("driver/driver/edit")
    Flowable<StrategyHttpResponse<Void>> editDriverInfo(@Body Map<String, Object> map);

    /**
     * 删除驾驶员
     * @param id 驾驶员id
     */
    @GET("driver/driver/del")
    Flowable<StrategyHttpResponse<Void>> deleteDriver(@Query("id") Long id);

    /**
     * 驾驶员详情
     * @param id 驾驶员编号
     */
    @GET("driver/driver/detail")
    Flowable<StrategyHttpResponse<DriverInfoBean>> getDriverDetail(@Query("id") Long id);

    //*****************************************************用户相关*****************************************************

    /**
     * 提交审核信息
     */
    @POST("driver/user/authentication")
    Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(@Body Map<String, Object> map);
}
