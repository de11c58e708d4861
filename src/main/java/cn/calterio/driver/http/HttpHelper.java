/*
 * Declares the app's HTTP operations as reactive calls, each returning a Flowable that emits a
 * StrategyHttpResponse around a typed payload. Collections come back as List payloads, and several
 * calls carry a Void payload. Arguments are ids, paging ints, status values, a File for upload, or
 * a Map of body fields. The implementation decides how each method becomes a request.
 */
package cn.calterio.driver.http;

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

import java.io.File;
import java.util.List;
import java.util.Map;


/**
 * http请求帮助类
 */
public interface HttpHelper {

    Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(String dictKey);

    /**
     * The code comes back as a String payload; login takes mobile and validateCode as two Strings
     * in that order, so swapping them still compiles.
     */
    Flowable<StrategyHttpResponse<String>> getValidateCode(String mobile);

    Flowable<StrategyHttpResponse<UserInfoBean>> login(String mobile, String validateCode);

    /**
     * Unlike most calls that send data, this one takes a File and a String instead of a body Map.
     */
    Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File imageFile, String businessType);

    /**
     * Calls that take a Map have no compile-time check on keys or value types, so a misspelled
     * field name still compiles.
     */
    Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(String businessId);

    Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel();

    Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule();

    /**
     * Paged queries take pageNum first and pageSize second. Both are ints, so swapping them still
     * compiles.
     */
    Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(int pageNum, int pageSize);

    /**
     * Paging comes first and status is a String here, unlike queryWaybillList, where the status is
     * an int.
     */
    Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryDriverList(int pageNum, int pageSize, String status);

    /**
     * Detail, delete and edit calls for one record take a boxed Long id, so a null id compiles and
     * is passed on to the implementation.
     */
    Flowable<StrategyHttpResponse<DriverInfoBean>> getDriverDetail(Long driverId);

    /**
     * With a Void payload, the caller can only tell whether the call worked from the
     * StrategyHttpResponse wrapper.
     */
    Flowable<StrategyHttpResponse<Void>> addNewDriver(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<Void>> deleteDriver(Long driverId);

    Flowable<StrategyHttpResponse<Void>> editDriverInfo(Map<String, Object> bodyMap);

    /**
     * Same shape as queryDriverList: two paging ints, then a String status.
     */
    Flowable<StrategyHttpResponse<List<TruckInfoBean>>> queryTruckList(int pageNum, int pageSize, String status);

    Flowable<StrategyHttpResponse<TruckInfoBean>> getTruckDetail(Long truckId);

    Flowable<StrategyHttpResponse<Void>> addNewTruck(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<Void>> deleteTruck(Long truckId);

    Flowable<StrategyHttpResponse<Void>> editTruckInfo(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList();

    Flowable<StrategyHttpResponse<Void>> addBankInfo(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(Long bankId);

    Flowable<StrategyHttpResponse<Void>> editBankInfo(Map<String, Object> bodyMap);

    /**
     * Takes a body Map rather than a bank id, unlike getBankDetail.
     */
    Flowable<StrategyHttpResponse<Void>> setBankDefault(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<Void>> sendAddWaybill(Map<String, Object> bodyMap);

    /**
     * waybillStatus comes after pageNum and pageSize, and all three are ints, so argument order
     * matters here too.
     */
    Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int pageNum, int pageSize, int waybillStatus);

    Flowable<StrategyHttpResponse<Void>> sendDeleteWaybill(Long waybillId);

    Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(Long waybillId);

    Flowable<StrategyHttpResponse<Void>> sendEditWaybill(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<List<PlanInfoBean>>> queryNewPlanList(int pageNum, int pageSize);

    /**
     * Takes only the plan id, with no body Map, and returns no payload.
     */
    Flowable<StrategyHttpResponse<Void>> addPlan(Long planId);

    /**
     * Takes no paging arguments, so the whole result arrives as one List.
     */
    Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryUnboundDriver();

    Flowable<StrategyHttpResponse<Void>> submitFeedback(Map<String, Object> bodyMap);

    Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout();

    Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(String protocolKey);

    /**
     * The only call where the caller supplies the url, and its payload is an untyped Object that
     * the caller must cast or convert.
     */
    Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> urlMap);
}
