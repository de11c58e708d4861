/*
 * Implements HttpHelper as a thin layer over the injected StrategyApis service: almost every
 * method passes its arguments on unchanged and returns the service's Flowable as is, leaving
 * response handling to the caller. Only addPlan and uploadImage reshape their input first. addPlan
 * wraps the plan id in a map under planId, and uploadImage turns a file into multipart form parts
 * through getParts. Helper methods build parameter maps and JSON strings, and the only state is
 * the service reference set once by the constructor.
 */
package cn.calterio.driver.http;

import android.os.Build;

import cn.calterio.driver.http.api.StrategyApis;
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
import cn.calterio.driver.util.DateUtil;
import cn.calterio.driver.util.LogUtil;
import cn.calterio.driver.util.PreferenceUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitHelper implements HttpHelper {

    /**
     * Set only in the constructor and read by every request method, so all requests from one
     * instance go through the same service.
     */
    private StrategyApis strategyApiService;

    /**
     * 通过Dagger注入依赖构造函数
     *
     * @param strategyApiService 接口服务
     */
    @Inject
    public RetrofitHelper(StrategyApis strategyApiService) {
        // No null check is made here, so a null service shows up only as a NullPointerException on
        // the first request method called.
        this.strategyApiService = strategyApiService;
    }


    /**
     * Builds a form multipart body with parts in the order root, attachmentType, file and returns
     * just its parts, so the service gets a list of parts rather than a whole body. The file part
     * is always labelled image/png whatever its real format, and its name is the file's name
     * without the directory. uploadFile must not be null, because the log line reads its path
     * first.
     */
    private List<MultipartBody.Part> getParts(String attachmentType, File uploadFile) {

        LogUtil.d("st_http", "https://api.example/api/" + " : " + attachmentType
                + " : uploadFile:" + uploadFile.getPath());

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("root", "ship")
                .addFormDataPart("attachmentType", attachmentType)
                .addFormDataPart("file", uploadFile.getName(),
                        RequestBody.create(MediaType.parse("image/png"), uploadFile));
        // Only the parts are kept; the built body itself, with its boundary, is dropped.
        return builder.build().parts();
    }


    /**
     * Adds the common request fields to the caller's map in place and returns that same map, or a
     * new HashMap when params is null. Existing entries under tms, imei, source or app_model are
     * overwritten. For example, a map holding only orderId=5 comes back with five entries: orderId
     * plus the four added fields.
     */
    protected final Map<String, Object> addParams(Map<String, Object> params) {
        if (null == params) {
            params = new HashMap<>();
        }
        String time = DateUtil.getNowTime();
        // The imei value is not read from the device but from the uuid entry of the file_common
        // preferences.
        String imei = PreferenceUtils.getString("file_common", "uuid");
        params.put("tms", time);
        params.put("imei", imei);
        params.put("source", "pre");
        // Joins brand, model and OS release with single spaces, so brand X, model Y and release 11
        // give "X Y 11".
        params.put("app_model", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        return params;
    }

    /**
     * Copies each map entry into a JSONObject and returns its string form. An entry that put
     * rejects is printed and left out instead of aborting, so the result can lack keys, and an
     * empty map yields {}.
     */
    private String transformers(Map<String, ?> params) {
        JSONObject object = new JSONObject();
        for (String key : params.keySet()) {
            try {
                object.put(key, params.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return object.toString();
    }

    /**
     * Returns a new map whose single entry holds the given url under opact.
     */
    private Map<String, Object> urlToParam(String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("opact", url);
        return params;
    }

    /**
     * Same as urlToParam but writes opact into the caller's map in place, creating one when null;
     * an existing opact value is replaced.
     */
    private Map<String, Object> urlAddParam(String url, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("opact", url);
        return params;
    }

    /**
     * Both the url and params go to the service untouched, and the response data stays an untyped
     * Object for the caller to interpret.
     */
    @Override
    public Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> params) {
        return strategyApiService.fetchObjectData(url, params);
    }

    /**
     * Page number and size are not range-checked here, so whatever the caller passes, including 0
     * or negatives, reaches the service.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<PlanInfoBean>>> queryNewPlanList(int pageNum, int pageSize) {
        return strategyApiService.queryNewPlanList(pageNum, pageSize);
    }

    /**
     * Unlike the other calls, the id is wrapped in a new single-entry map keyed planId, so the
     * service receives {planId: id}; a null planId is still put in.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> addPlan(Long planId) {
        Map<String, Object> params = new HashMap<>();
        params.put("planId", planId);
        return strategyApiService.addPlan(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int currentPage, int pageSize, int waybillStatus) {
        return strategyApiService.queryWaybillList(currentPage, pageSize, waybillStatus);
    }

    /**
     * The caller's map is sent exactly as given; no fields from addParams are added along the way.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> sendAddWaybill(Map<String, Object> params) {
        return strategyApiService.sendAddWaybill(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendEditWaybill(Map<String, Object> params) {
        return strategyApiService.sendEditWaybill(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendDeleteWaybill(Long orderId) {
        return strategyApiService.sendDeleteWaybill(orderId);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(Long orderId) {
        return strategyApiService.getWaybillDetail(orderId);
    }

    @Override
    public Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout() {
        return strategyApiService.getAbout();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitFeedback(Map<String, Object> params) {
        return strategyApiService.submitFeedback(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList() {
        return strategyApiService.queryBankList();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addBankInfo(Map<String, Object> params) {
        return strategyApiService.addBankInfo(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editBankInfo(Map<String, Object> params) {
        return strategyApiService.editBankInfo(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(Long bankId) {
        return strategyApiService.getBankDetail(bankId);
    }

    /**
     * Takes a parameter map rather than a bank id, so callers build the request fields themselves.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> setBankDefault(Map<String, Object> params) {
        return strategyApiService.setBankDefault(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel() {
        return strategyApiService.getCreditLevel();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule() {
        return strategyApiService.getCreditRule();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(int currentPage, int pageSize) {
        return strategyApiService.queryCreditDetailList(currentPage, pageSize);
    }

    /**
     * status is a String filter here, while queryWaybillList takes an int status.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<TruckInfoBean>>> queryTruckList(int currentPage, int pageSize, String status) {
        return strategyApiService.queryTruckList(currentPage, pageSize, status);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addNewTruck(Map<String, Object> params) {
        return strategyApiService.addNewTruck(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editTruckInfo(Map<String, Object> params) {
        return strategyApiService.editTruckInfo(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteTruck(Long truckId) {
        return strategyApiService.deleteTruck(truckId);
    }

    @Override
    public Flowable<StrategyHttpResponse<TruckInfoBean>> getTruckDetail(Long truckId) {
        return strategyApiService.getTruckDetail(truckId);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryUnboundDriver() {
        return strategyApiService.queryUnboundDriver();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryDriverList(int currentPage, int pageSize, String status) {
        return strategyApiService.queryDriverList(currentPage, pageSize, status);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addNewDriver(Map<String, Object> params) {
        return strategyApiService.addNewDriver(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editDriverInfo(Map<String, Object> params) {
        return strategyApiService.editDriverInfo(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteDriver(Long driverId) {
        return strategyApiService.deleteDriver(driverId);
    }

    @Override
    public Flowable<StrategyHttpResponse<DriverInfoBean>> getDriverDetail(Long driverId) {
        return strategyApiService.getDriverDetail(driverId);
    }

    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> login(String phone, String code) {
        return strategyApiService.login(phone, code);
    }

    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(Map<String, Object> params) {
        return strategyApiService.submitAuthentication(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<String>> getValidateCode(String phone) {
        return strategyApiService.getValidateCode(phone);
    }

    /**
     * The argument order flips: this method takes (file, attachmentType) while getParts takes
     * (attachmentType, file).
     */
    @Override
    public Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file, String attachmentType) {
        List<MultipartBody.Part> parts = getParts(attachmentType, file);
        return strategyApiService.uploadImage(parts);
    }

    /**
     * attachmentId is a String, while the other ids in this class are Long.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(String attachmentId) {
        return strategyApiService.getAttachmentList(attachmentId);
    }

    @Override
    public Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(Map<String, Object> params) {
        return strategyApiService.getUserOcr(params);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(String type) {
        return strategyApiService.queryDictList(type);
    }

    @Override
    public Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(String type) {
        return strategyApiService.getAgreementInfo(type);
    }
}
