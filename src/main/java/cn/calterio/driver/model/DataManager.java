/*
 * Gives the rest of the app one object for network, database and preference access by implementing
 * HttpHelper, DBHelper and PreferencesHelper. Each call goes, with its arguments unchanged, to the
 * matching helper passed to the constructor. No method adds caching, threading, retries or
 * argument checks, and each returns the delegate's result as it is. The network signatures follow
 * HttpHelper rather than StrategyApis, and the two differ in places: addPlan takes a plan id, and
 * uploadImage takes a File.
 */
package cn.calterio.driver.model;

import android.support.annotation.NonNull;

import cn.calterio.driver.http.HttpHelper;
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
import cn.calterio.driver.model.db.DBHelper;
import cn.calterio.driver.prefs.PreferencesHelper;

import io.reactivex.Flowable;
import io.realm.RealmObject;
import io.realm.Sort;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 所有数据的管理配置类
 */
public class DataManager implements HttpHelper, DBHelper, PreferencesHelper {

    /**
     * The three delegates are set once in the constructor and never reassigned here. mHttpHelper
     * serves all network calls, mDbHelper the Realm calls, and mPreferencesHelper the stored
     * values.
     */
    private  HttpHelper mHttpHelper;
    private DBHelper mDbHelper;
    private PreferencesHelper mPreferencesHelper;

    /**
     * Stores the helpers without null checks, so a null helper only shows up as a
     * NullPointerException at the first call that forwards to it.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        this.mHttpHelper = httpHelper;
        this.mDbHelper = dbHelper;
        this.mPreferencesHelper = preferencesHelper;
    }

    /*************************************************手机系统参数操作************************************************/
    @Override
    public String getImei() {
        // Comes from the preferences helper like the other stored values; no device query happens
        // in this class.
        return mPreferencesHelper.getImei();
    }

    @Override
    public void setImei(String imei) {
        // Handed straight to the preferences helper; DataManager keeps no copy of its own.
        mPreferencesHelper.setImei(imei);
    }

    /*************************************************sp中的存的参数操作************************************************/
    @Override
    public String getOpenId() {
        return mPreferencesHelper.getOpenId();
    }

    @Override
    public void setUserInfo(UserInfoBean infoBean) {
        mPreferencesHelper.setUserInfo(infoBean);
    }

    /*************************************************网络操作************************************************/

    @Override
    public Flowable<StrategyHttpResponse<Object>> fetchObjectData(String url, Map<String, Object> map) {
        // The matching StrategyApis method takes url through @Url, so it may be relative or
        // absolute, and takes map through @QueryMap, turning each entry into a query parameter.
        return mHttpHelper.fetchObjectData(url, map);
    }

    /**
     * 获取最新的抢单列表
     *
     * @param pageNum  页号
     * @param pageSize 页大小
     */
    @Override
    public Flowable<StrategyHttpResponse<List<PlanInfoBean>>> queryNewPlanList(int pageNum, int pageSize) {
        // No range check happens here, so a zero or negative page number or page size is forwarded
        // as given.
        return mHttpHelper.queryNewPlanList(pageNum, pageSize);
    }

    /**
     * Takes only a plan id, while StrategyApis.addPlan posts a body map. The id goes to
     * mHttpHelper unchanged, so any map building happens there.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> addPlan(Long planId) {
        return mHttpHelper.addPlan(planId);
    }

    /**
     * status is an int here, while the truck and driver list queries take a String status; each
     * type matches its StrategyApis counterpart.
     */
    @Override
    public Flowable<StrategyHttpResponse<List<WaybillInfoBean>>> queryWaybillList(int pageNum, int pageSize, int status) {
        return mHttpHelper.queryWaybillList(pageNum, pageSize, status);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendAddWaybill(Map<String, Object> map) {
        return mHttpHelper.sendAddWaybill(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> sendEditWaybill(Map<String, Object> map) {
        return mHttpHelper.sendEditWaybill(map);
    }

    /**
     * StrategyApis sends this delete as a POST with the id as a query parameter, not in a body.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> sendDeleteWaybill(Long id) {
        return mHttpHelper.sendDeleteWaybill(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<WaybillInfoBean>> getWaybillDetail(Long id) {
        return mHttpHelper.getWaybillDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<AboutInfoBean>> getAbout() {
        return mHttpHelper.getAbout();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> submitFeedback(Map<String, Object> map) {
        return mHttpHelper.submitFeedback(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<BankInfoBean>>> queryBankList() {
        return mHttpHelper.queryBankList();
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addBankInfo(Map<String, Object> map) {
        return mHttpHelper.addBankInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editBankInfo(Map<String, Object> map) {
        return mHttpHelper.editBankInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<BankInfoBean>> getBankDetail(Long id) {
        return mHttpHelper.getBankDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> setBankDefault(Map<String, Object> map) {
        return mHttpHelper.setBankDefault(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<LevelInfoBean>> getCreditLevel() {
        return mHttpHelper.getCreditLevel();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<LevelRuleInfoBean>>> getCreditRule() {
        return mHttpHelper.getCreditRule();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<CreditDetailInfoBean>>> queryCreditDetailList(int pageNum, int pageSize) {
        return mHttpHelper.queryCreditDetailList(pageNum, pageSize);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<TruckInfoBean>>> queryTruckList(int pageNum, int pageSize, String status) {
        return mHttpHelper.queryTruckList(pageNum, pageSize, status);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addNewTruck(Map<String, Object> map) {
        return mHttpHelper.addNewTruck(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editTruckInfo(Map<String, Object> map) {
        return mHttpHelper.editTruckInfo(map);
    }

    /**
     * Like deleteDriver, the matching StrategyApis method issues this delete as a GET.
     */
    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteTruck(Long id) {
        return mHttpHelper.deleteTruck(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<TruckInfoBean>> getTruckDetail(Long id) {
        return mHttpHelper.getTruckDetail(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryUnboundDriver() {
        return mHttpHelper.queryUnboundDriver();
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DriverInfoBean>>> queryDriverList(int pageNum, int pageSize, String status) {
        return mHttpHelper.queryDriverList(pageNum, pageSize, status);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> addNewDriver(Map<String, Object> map) {
        return mHttpHelper.addNewDriver(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> editDriverInfo(Map<String, Object> map) {
        return mHttpHelper.editDriverInfo(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<Void>> deleteDriver(Long id) {
        return mHttpHelper.deleteDriver(id);
    }

    @Override
    public Flowable<StrategyHttpResponse<DriverInfoBean>> getDriverDetail(Long id) {
        return mHttpHelper.getDriverDetail(id);
    }

    /**
     * In StrategyApis, phone and validCode travel as query parameters of a POST, so they appear in
     * the request URL.
     */
    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> login(String phone, String validCode) {
        return mHttpHelper.login(phone, validCode);
    }

    /**
     * Yields a UserInfoBean payload, the same type that login returns.
     */
    @Override
    public Flowable<StrategyHttpResponse<UserInfoBean>> submitAuthentication(Map<String, Object> map) {
        return mHttpHelper.submitAuthentication(map);
    }

    /**
     * The payload type is a plain String, unlike the bean payloads of most other calls.
     */
    @Override
    public Flowable<StrategyHttpResponse<String>> getValidateCode(String mobileNo) {
        return mHttpHelper.getValidateCode(mobileNo);
    }

    /**
     * Takes a File and an attachment type rather than the multipart list
     * StrategyApis.uploadImage expects. Both go to mHttpHelper unchanged, so any part building
     * happens there.
     */
    @Override
    public Flowable<StrategyHttpResponse<UploadImageBean>> uploadImage(File file, String attachmentType) {
        return mHttpHelper.uploadImage(file, attachmentType);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<AttachmentInfoBean>>> getAttachmentList(String attachmentId) {
        return mHttpHelper.getAttachmentList(attachmentId);
    }

    @Override
    public Flowable<StrategyHttpResponse<IdCardOCRBean>> getUserOcr(Map<String, Object> map) {
        return mHttpHelper.getUserOcr(map);
    }

    @Override
    public Flowable<StrategyHttpResponse<List<DictInfoBean>>> queryDictList(String dictType) {
        return mHttpHelper.queryDictList(dictType);
    }

    @Override
    public Flowable<StrategyHttpResponse<AgreementInfoBean>> getAgreementInfo(String agreementCode) {
        return mHttpHelper.getAgreementInfo(agreementCode);
    }

    /**************************************数据库操作****************************************/
    @Override
    public List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> model, String field, Sort value) {
        // Both list queries return List<? extends RealmObject>, so callers must cast the elements
        // to the model class they asked for. field and the Sort value are forwarded as given.
        return mDbHelper.dbQueryList(model, field, value);
    }

    @Override
    public List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> model, @NonNull String field, @NonNull String query, Sort value) {
        return mDbHelper.dbQueryEqualList(model, field, query, value);
    }

    @Override
    public void dbDeleteTable(Class<? extends RealmObject> clazz) {
        mDbHelper.dbDeleteTable(clazz);
    }


    /**
     * Rows are picked by one field and one value. value is an Object, so any type can be passed,
     * and how it is matched is left to mDbHelper.
     */
    @Override
    public void dbDeleteData(Class<? extends RealmObject> thisClazz, String field, Object value) {
        mDbHelper.dbDeleteData(thisClazz, field, value);
    }

    @Override
    public void dbInsertData(RealmObject realmObject) {
        mDbHelper.dbInsertData(realmObject);
    }

    /**
     * Returns a single RealmObject typed as the base class, so callers cast it to the type of
     * clazz.
     */
    @Override
    public RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String field, @NonNull String query) {
        return mDbHelper.dbQueryDataByField(clazz, field, query);
    }

}
