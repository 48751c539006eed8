/*
 * Turns each server operation the app uses into one method that fills an ApiRequestParams with
 * form keys, calls build on it, and hands it to the inherited request method. Along with it goes a
 * fastjson TypeReference that names the ApiResult payload type, so the reply can be parsed into
 * that generic type. Replies come back through an anonymous ApiCallback whose onResult is left
 * empty, while onFail and onSuccess are forwarded to the caller's Callback, which gets only the
 * unwrapped payload. Some methods read shared state rather than arguments: the session user from
 * UserSession, the user map id from UserInfoManager and the context from MyApp. Three methods take
 * other routes: searchMap returns its result from execute, fetchUpdate uses requestString for raw
 * text, and exportExcelOfCompanySearchTrace hands an OriginalCallback to requestOriginal.
 */
package com.solradex.tuoke.api;

import app.base.user.UserSession;
import app.common.base.util.ToastUtil;
import lib.core.network.api.callback.ApiCallback;
import lib.core.network.api.callback.BaseApi;
import lib.core.network.api.callback.StringCallback;
import lib.core.network.request.ApiRequestParams;
import lib.core.network.request.OriginalCallback;
import lib.core.network.request.ParamBody;
import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blulioncn.network.api.smart.ApiResult;
import com.solradex.tuoke.app.MyApp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own, and every call creates its own ApiRequestParams, so calls do not
 * share request state through this class. Keys must match the server's spelling exactly. They mix
 * snake_case such as user_map_id, camelCase such as mobileBegin and mixed casing such as reg_No
 * and case_No, so copy existing keys character for character rather than normalising them. Every
 * method returns at once and reports later through its Callback, except searchMap, which returns a
 * value.
 */
public class Api extends BaseApi {
    
	/**
     * 增加员工VIP
     * @param userId
     * @param userMapId
     * @param employeePhone
     * @param callback
     */
    public void addChildEmployeeVip(String userId, String userMapId, String employeePhone, String companyNickname, String companyTitle, final Callback<Object> callback) {
        // Every method here passes 2 as the second constructor argument except fetchUpdate and
        // phoneLocal, which pass 1. When copying a method for a new endpoint, keep the value the
        // neighbouring methods use. The URL is always routed through ToastUtil.getUrl before it is
        // stored in the params.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addChildEmployeeVip"), 2);
        prs.addParam("user_id", userId);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("employee_phone", employeePhone);
        // The two company fields are optional: TextUtils.isEmpty is true for both null and "", so
        // either value leaves the key out of the request entirely. The three ids above are sent on
        // every call without any check.
        if(!TextUtils.isEmpty(companyNickname)) prs.addParam("company_nickname", companyNickname);
        if(!TextUtils.isEmpty(companyTitle)) prs.addParam("company_title", companyTitle);
        // build runs after the last addParam and before request. Every method in this class keeps
        // that order, so a new key must be added above this call to end up in the request.
        prs.build();
        // The empty-bodied anonymous TypeReference subclass records ApiResult<Object> as its
        // generic supertype, which fastjson reads at runtime to parse the reply. A plain class
        // literal would lose the type argument to erasure.
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            // onResult receives the whole ApiResult but does nothing. The caller learns the
            // outcome only through onFail or onSuccess below, so any field of ApiResult other than
            // the payload is not passed on.
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                // A null Callback is accepted: the failure is then dropped. onFial is the exact
                // name declared by the Callback interface at the end of this class, so
                // implementations must override that spelling.
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                // Only the payload d reaches the caller, not the ApiResult that carried it. For
                // Object-typed endpoints like this one, callers usually only need to know that
                // success arrived.
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 新增客户
     */
    public void addCustomer(CustomerDO cdo,final Callback<Object> callback) {
        // A null customer ends the call here after a toast. Neither onSuccess nor onFial is ever
        // called in that case, so a caller that waits for one of them, for example to hide a
        // progress view, must check for null itself.
        if(cdo == null) {
            ToastUtil.showToast("参数错误");
            return;
        }
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomer"), 2);
        // user_map_id is always sent, turned into text with String.valueOf. Each of the five text
        // fields below is sent only when it is non-empty, so a customer with just a phone number
        // produces a request with user_map_id and phone only.
        prs.addParam("user_map_id", String.valueOf(cdo.user_map_id));
        if(!TextUtils.isEmpty(cdo.name)) prs.addParam("name", cdo.name);
        if(!TextUtils.isEmpty(cdo.address)) prs.addParam("address", cdo.address);
        if(!TextUtils.isEmpty(cdo.company)) prs.addParam("company", cdo.company);
        if(!TextUtils.isEmpty(cdo.email)) prs.addParam("email", cdo.email);
        if(!TextUtils.isEmpty(cdo.phone)) prs.addParam("phone", cdo.phone);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 客户跟踪记录(拨打电话操作)
     */
    public void addCustomerDialFollowRecord(String customerId, String followTime, String followComment,String dialRecord,String dialSeconds,String dialType,final Callback<Object> callback) {
        // Unlike addCustomer, these six keys are added with no emptiness check, so every key is
        // always present. What a null argument becomes on the wire is left to addParam.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomerDialFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time", followTime);
        prs.addParam("follow_comment", followComment);
        prs.addParam("dial_record", dialRecord);
        prs.addParam("dial_seconds", dialSeconds);
        prs.addParam("dial_type", dialType);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * Uses keys ending in _s (follow_time_s, dial_second_s, dial_type_s) instead of the singular
     * keys of addCustomerDialFollowRecord. It sends no comment and no recording. The three strings
     * are passed through exactly as given, with no parsing or joining here.
     */
    public void addCustomerDialsRecord(String customerId, String followTimeS, String dialSecondS, String dialTypeS, final Callback<Object> callback) {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomerDialsRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time_s", followTimeS);
        prs.addParam("dial_second_s", dialSecondS);
        prs.addParam("dial_type_s", dialTypeS);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
       
    /**
     * 客户跟踪记录(发送短信操作)
     */
    public void addCustomerSmsFollowRecord(String customerId, String followTime, String followComment,String smsContent, final Callback<Object> callback) {
        // Sends the customer_id, follow_time and follow_comment trio shared by the typed
        // follow-record methods, plus sms_content. The kind of follow-up is fixed by which
        // endpoint this method calls, not by a parameter; addFollowRecord is the one that sends it
        // as follow_type.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomerSmsFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time", followTime);
        prs.addParam("follow_comment", followComment);
        prs.addParam("sms_content", smsContent);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 客户跟踪记录(带看地址和照片)
     */
    public void addCustomerTakeSeeFollowRecord(String customerId, String followTime, String followComment,String takeSeeAddress,String takeSeePhotos, final Callback<Object> callback) {
        // take_see_photos is a single String sent untouched. If several photos are involved, the
        // caller must already have combined them into that one value, because this method neither
        // splits nor joins anything.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomerTakeSeeFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time", followTime);
        prs.addParam("follow_comment", followComment);
        prs.addParam("take_see_address", takeSeeAddress);
        prs.addParam("take_see_photos", takeSeePhotos);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 客户跟踪记录(上门操作)
     */
    public void addCustomerVisitFollowRecord(String customerId, String followTime, String followComment,String visitAddress,String visitPhotos, final Callback<Object> callback) {
        // visit_address and visit_photos carry the same shape of data as the take-see fields, but
        // under different keys on a different endpoint. Moving a call from one kind to the other
        // needs the method changed, not just the arguments.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomerVisitFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time", followTime);
        prs.addParam("follow_comment", followComment);
        prs.addParam("visit_address", visitAddress);
        prs.addParam("visit_photos", visitPhotos);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 客户跟踪记录(微信操作)
     */
    public void addCustomerWechatFollowRecord(String customerId, String followTime, String followComment,String wechatScreenshots, final Callback<Object> callback) {
        // wechat_screenshots is one String passed through as given. Like the other photo-carrying
        // follow records, any joining of several images is done by the caller before this call.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addCustomerWechatFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time", followTime);
        prs.addParam("follow_comment", followComment);
        prs.addParam("wechat_screenshots", wechatScreenshots);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 客户跟踪记录(通用，follow_type 指定跟进方式)
     */
    public void addFollowRecord(String customerId, String followTime, String followType, String followComment, final Callback<Object> callback) {
        // The generic variant: one endpoint for every kind, with the kind sent in follow_type. The
        // value is not checked against any list here, so an unknown follow_type reaches the server
        // unchanged.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("follow_time", followTime);
        prs.addParam("follow_type", followType);
        prs.addParam("follow_comment", followComment);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * All six fields, provider included, are added on every call with no emptiness check. Unlike
     * fetchTalks and its relatives, the reply is untyped, so the caller gets no data back beyond
     * the signal of success.
     */
    public void addTalk(String userMapId, String category, String question, String answer,String title, String provider, final Callback<Object> callback) {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addTalk"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("category", category);
        prs.addParam("question", question);
        prs.addParam("answer", answer);
        prs.addParam("title", title);
        prs.addParam("provider", provider);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 新增标签
     * @param userMapId
     * @param tagName
     * @param callback
     */
    public void addUserTag(String userMapId, String tagName ,final Callback<Object> callback) {
        // Creates a tag by name for one user map. No check for an empty or repeated name is made
        // here; whatever the server decides comes back through onFial or onSuccess.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/addUserTag"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("tag_name", tagName);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 申请提现
     *
     * @param callback
     */
    public void applyCash(String userId, final Callback<String> callback) {
        // The method is named applyCash but calls the requestCash endpoint. Only the user id is
        // sent, and the reply's data field is parsed as a String and handed on unchanged.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/requestCash"), 2);
        prs.addParam("user_id", userId);
        prs.build();
        request(prs, new TypeReference<ApiResult<String>>(){}, new ApiCallback<String>() {
            @Override
            public void onResult(ApiResult<String> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(String d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 批量新增客户
     * @param list
     * @param callback
     */
    public void batchAddCustomer(List<CustomerDO> list ,final Callback<Object> callback) {
        // A null list ends the call after a toast without any callback, the same rule as
        // addCustomer. An empty but non-null list is still sent: fastjson serialises it to [].
        if(list == null) {
            ToastUtil.showToast("参数错误");
            return;
        }
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/batchAddCustomer"), 2);
        // The whole list becomes one JSON array text, so N customers go out in a single request
        // rather than N calls to addCustomer. For two customers the text has the form
        // [{...},{...}].
        String jsonArray = JSON.toJSONString(list);
        // The body is filled directly through paramBody rather than through addParam and build.
        // The JSON therefore travels as one param keyed json, and bodyType is set by hand below.
        ParamBody body = prs.paramBody;
        if (!TextUtils.isEmpty("json")) {
            // A null serialisation result becomes an empty string, so the Param built below never
            // holds null.
            String value = jsonArray == null ? "" : jsonArray;
            // Map put replaces any earlier entry under the key json, so the body carries exactly
            // one copy of the list however often this runs on the same params object.
            body.params.put("json", new ParamBody.Param("json", value));
        }
        // bodyType is set after the param is in place. No other method in this class touches
        // bodyType, so keep this value if the method is changed.
        body.bodyType = 2;
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 批量删除客户 
     */
    public void batchDeleteCustomer(String customerIds, String userMapId,final Callback<Object> callback) {
        // customer_ids is one String, and the method neither splits nor joins it. The caller must
        // build it in whatever form the endpoint reads, and that same form is reused by
        // batchSaveCustomersTag.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/batchDeleteCustomer"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_ids", customerIds);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 批量设置标签
     */
    public void batchSaveCustomersTag(String userMapId, String customerIds, String tagId, final Callback<Object> callback) {
        // Applies one tag_id to every customer named in customer_ids in a single request. All
        // three values are passed through unchecked.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/batchSaveCustomersTag"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_ids", customerIds);
        prs.addParam("tag_id", tagId);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * @param userId
     * @param userPhone
     * @param callback
     */
    public void bindUserMapId(String userId, String userPhone,final Callback<UserMapDO> callback) {
        // Sends the account id and phone and parses the reply's data into a UserMapDO.
        // fetchUserMapInfo is the only other method here that returns this type, so both can feed
        // the same caller-side handling.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/bindUserMapId"), 2);
        prs.addParam("user_id", userId);
        prs.addParam("user_phone", userPhone);
        prs.build();
        request(prs, new TypeReference<ApiResult<UserMapDO>>(){}, new ApiCallback<UserMapDO>() {
            @Override
            public void onResult(ApiResult<UserMapDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(UserMapDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 删除员工
     * @param userId
     * @param userMapId
     * @param employeeMapId
     * @param callback
     */
    public void delChildEmployee(String userId, String userMapId, String employeeMapId,final Callback<Object> callback) {
        // The employee is named by employee_map_id, alongside the caller's own user_id and
        // user_map_id. None of the three ids is checked before sending, and the reply carries no
        // typed data.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/delChildEmployee"), 2);
        prs.addParam("user_id", userId);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("employee_map_id", employeeMapId);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     *  根据客户id删除客户
     */
    public void deleteCustomer(String customerId, String userMapId, final Callback<Object> callback) {

        // Neither id is checked for emptiness. batchDeleteCustomer is the multi-customer form of
        // this call, and it takes the ids as one joined string instead of a single id.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/deleteCustomer"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_id", customerId);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 删除标签(同时解除该标签与客户的关联)
     */
    public void deleteUserTag(String userMapId, String tagId, final Callback<Object> callback) {
        // Only the user map and tag id are sent; no customer id is needed to remove the tag from
        // every customer at once.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/deleteUserTag"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("tag_id", tagId);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     *  导出招聘数据到excel
     */
    public void excelCompanyRecruitments(String work, String recruiterCom, String city, final Callback<ExportExcelDO> callback){
        // This is the only method that targets the handkeyuan path. user_id is read from the
        // current session rather than taken as an argument, so UserSession.getCurrentUser() must
        // return a user when this runs.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/handkeyuan/excelCompanyRecruitments"), 2);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.addParam("work", work);
        prs.addParam("recruiter_com",recruiterCom);
        prs.addParam("city",city);
        prs.build();
        request(prs, new TypeReference<ApiResult<ExportExcelDO>>(){}, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                // Here, and in the success handler below, the callback is invoked with no null
                // check, so callers of this method must pass a non-null Callback.
                callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(ExportExcelDO d) {
                callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 导出搜索结果的excel
     * @param searchParam
     * @param callback
     */
    @Deprecated
    public void exportExcelOfCompanySearchTrace(String searchParam, final OriginalCallback callback) {

        // Skips ApiResult parsing: requestOriginal is given the OriginalCallback as it is, so the
        // caller receives the raw reply and parses it itself. No Callback wrapping or null
        // handling happens in this method.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/exportExcelOfCompanySearchTrace"), 2);
        prs.addParam("search_param", searchParam);
        prs.build();
        requestOriginal(prs, callback);
    }
    
    /**
     * 企业工商信息导出接口(ES中查询)
     */
    public void exportExcelOfESCompanyGongshang(String searchParam, final Callback<ExportExcelDO> callback) {

        // user_id, platform and user_phone are added ahead of the caller's search_param. platform
        // comes from ToastUtil.getPlatform applied to MyApp.appContext, so that context must
        // already be set when this is called.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/exportCompanyGongshangExcel"), 2);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        prs.addParam("user_phone", String.valueOf(UserSession.getCurrentUser().getPhone()));
        prs.addParam("search_param", searchParam);
        prs.build();
        request(prs, new TypeReference<ApiResult<ExportExcelDO>>(){}, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                // As in excelCompanyRecruitments, both handlers call the Callback without a null
                // check, so a non-null Callback is required here.
                callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(ExportExcelDO d) {
                callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 搜索结果导出到Excel
     */
    public void exportMobileSearch(String mobileBegin, String mobileMiddle, String cityCode, String provinceCode,String mobileEnd,String crop,
    		String mobileContains,final Callback<ExportExcelDO> callback) {

        // Session identity and platform go first, then the same filter keys that mobileSearch
        // sends, minus page_index. Passing the same arguments to both methods therefore sends the
        // same filters.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/exportMobilePhoneExcel"), 2);
        // Reads the id field directly, whereas other methods call getId(). Both forms come from
        // the same UserSession.getCurrentUser() call.
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().id));
        prs.addParam("user_phone", UserSession.getCurrentUser().getPhone() );
        prs.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        prs.addParam("crop", crop);
        prs.addParam("province_code", provinceCode);
        prs.addParam("city_code",cityCode);
        prs.addParam("mobileBegin",mobileBegin);
        prs.addParam("mobileContains",mobileContains);
        prs.addParam("mobileMiddle", mobileMiddle);
        // mobileEnd is the only filter left out when it is empty. The other filters, crop,
        // province_code, city_code, mobileBegin, mobileContains and mobileMiddle, are always
        // added.
        if (!TextUtils.isEmpty(mobileEnd))
        {
            prs.addParam("mobileEnd", mobileEnd);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<ExportExcelDO>>(){}, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(ExportExcelDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }


  
	/**
     * 询取vip价钱
     * @param vipType
     * @param callback
     */
    public void featchVipPrice(String vipType, final Callback<VipPriceDO> callback) {
        // Sends only vip_type, passed through unchecked, and parses the data field into a
        // VipPriceDO.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/featchVipPrice"), 2);
        prs.addParam("vip_type", vipType);
        prs.build();
        request(prs, new TypeReference<ApiResult<VipPriceDO>>(){}, new ApiCallback<VipPriceDO>() {
            @Override
            public void onResult(ApiResult<VipPriceDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(VipPriceDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 地图搜索分类
     * @param callback
     */
    public void fecthGaodeType(final Callback<List<GaodeTypeDO>> callback) {
        // No keys are added before build, so the request has no arguments of the caller's. The
        // reply is parsed as a List of GaodeTypeDO and handed on whole.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/fecthGaodeType"), 2);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<GaodeTypeDO>>>(){}, new ApiCallback<List<GaodeTypeDO>>() {
            @Override
            public void onResult(ApiResult<List<GaodeTypeDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<GaodeTypeDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 询取代理商代码用户信息列表
     * @param agentCode
     * @param callback
     */
    public void fetchAgentUser(String agentCode, final Callback<List<AgentInfoListDO>> callback) {
        // Combines the caller's agent_code with user_id from UserSession and user_map_id from
        // UserInfoManager. Two separate singletons must both be populated before this call.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchAgentUser"), 2);
        prs.addParam("agent_code", agentCode);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.addParam("user_map_id", String.valueOf(UserInfoManager.getInstance().getUserMapId()));
        prs.build();
        request(prs, new TypeReference<ApiResult<List<AgentInfoListDO>>>(){}, new ApiCallback<List<AgentInfoListDO>>() {
            @Override
            public void onResult(ApiResult<List<AgentInfoListDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<AgentInfoListDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 客户的高级过滤
     */
    public void fetchByUserMapIdAndCustomerTagId(String userMapId, String customerTagId,int pageIndex, final Callback<CustomerPageResultDO> callback) {

        // pageIndex is sent as its decimal text, so 3 becomes "3". No lower bound is checked, so 0
        // or a negative value goes to the server unchanged. customer_tag_id is also passed as
        // given.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchByUserMapIdAndCustomerTagId"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_tag_id", customerTagId);
        prs.addParam("page_index",String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<CustomerPageResultDO>>(){}, new ApiCallback<CustomerPageResultDO>() {
            @Override
            public void onResult(ApiResult<CustomerPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CustomerPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 手机号码预查询(搜索按钮之前的参数请求)
     *
     * @param callback
     */
    public void fetchCitysAndMobileParams(final Callback<List<CityAndMobileDO>> callback) {
        // Takes no arguments and calls the fetchMobilePhoneCitys endpoint on the basetuoke path.
        // The reply is a List of CityAndMobileDO, parsed from ApiResult's data.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/fetchMobilePhoneCitys"), 2);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<CityAndMobileDO>>>(){}, new ApiCallback<List<CityAndMobileDO>>() {
            @Override
            public void onResult(ApiResult<List<CityAndMobileDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<CityAndMobileDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 城市列表接口
     *
     * @param callback
     */
    public void fetchCompanyRecruitmentCitys(final Callback<List<ZhaopinCityDO>> callback) {
        // Takes no arguments. The reply is a List of ZhaopinCityDO, presumably for choosing the
        // city value later passed to fetchCompanyRecruitments.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCompanyRecruitmentCitys"), 2);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<ZhaopinCityDO>>>(){}, new ApiCallback<List<ZhaopinCityDO>>() {
            @Override
            public void onResult(ApiResult<List<ZhaopinCityDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<ZhaopinCityDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 招聘岗位
     * @param work
     * @param recruiterCom
     * @param city
     * @param page_index
     * @param callback
     */
    public void fetchCompanyRecruitments(String work, String recruiterCom,String city,int page_index, final Callback<ZhaopinPageResultDO> callback) {
        // Sends the same work, recruiter_com and city keys and the session user_id as
        // excelCompanyRecruitments, plus page_index. A list page and its export can therefore
        // share one set of filter values.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCompanyRecruitments"), 2);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.addParam("work", work);
        prs.addParam("recruiter_com", recruiterCom);
        prs.addParam("city", city);
        prs.addParam("page_index", String.valueOf(page_index));
        prs.build();
        request(prs, new TypeReference<ApiResult<ZhaopinPageResultDO>>(){}, new ApiCallback<ZhaopinPageResultDO>() {
        	@Override
        	public void onResult(ApiResult<ZhaopinPageResultDO> result) {}

        	@Override
        	public void onFail(int errorCode,String errorMessage) {
        		if(callback!=null) callback.onFial(errorCode,errorMessage);
        	}

        	@Override
        	public void onSuccess(ZhaopinPageResultDO d) {
        		if(callback!=null) callback.onSuccess(d);
        	}
        });
    }
 
    
    /**
     * 企业搜索过滤条件(ES中查询)
     */
    public void fetchConpanySearchParam(final Callback<FilterParamsDO> callback){
        // Needs no input and parses FilterParamsDO. The spelling Conpany appears in both the
        // method name and the endpoint path, so renaming the method does not change the endpoint.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/fetchConpanySearchParam"), 2);
        prs.build();
        request(prs, new TypeReference<ApiResult<FilterParamsDO>>(){}, new ApiCallback<FilterParamsDO>() {
            @Override
            public void onResult(ApiResult<FilterParamsDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(FilterParamsDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }

    /**
     *  根据客户id查客户详情
     */
    public void fetchCustomerById(String customerId,final Callback<CustomerDO> callback) {

        // Sends the single customer_id and parses a CustomerDO, the same type addCustomer and
        // writeCustomer read their fields from.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCustomerById"), 2);
        prs.addParam("customer_id", customerId);
        prs.build();
        request(prs, new TypeReference<ApiResult<CustomerDO>>(){}, new ApiCallback<CustomerDO>() {
            @Override
            public void onResult(ApiResult<CustomerDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CustomerDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取客户跟踪记录
     */
    public void fetchCustomerFollowRecord(String userMapId, String customerId,int pageIndex, final Callback<FollowRecordPageResultDO> callback) {

        // Adds customer_id, then user_map_id, then page_index as text. The order of addParam calls
        // does not change which keys are sent.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCustomerFollowRecord"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<FollowRecordPageResultDO>>(){}, new ApiCallback<FollowRecordPageResultDO>() {
            // Declared with the raw ApiResult type. This still overrides onResult(ApiResult<T>)
            // because the raw signature is the erasure of the generic one.
            @Override
            public void onResult(ApiResult result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(FollowRecordPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 根据跟踪类型获取客户跟踪记录
     */
    public void fetchCustomerFollowRecordByCustomerIdAndFollowType(String userMapId, String customerId,String follow_type, final Callback<List<FollowRecordDO>> callback) {

        // Unpaged: the reply is a plain List of FollowRecordDO for one customer and one
        // follow_type, with no page_index key sent.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCustomerFollowRecordByCustomerIdAndFollowType"), 2);
        prs.addParam("customer_id", customerId);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("follow_type", follow_type);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<FollowRecordDO>>>(){}, new ApiCallback<List<FollowRecordDO>>() {
            @Override
            public void onResult(ApiResult result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<FollowRecordDO> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 返回我的客户列表
     */
    public void fetchCustomers(String userMapId, int pageIndex, final Callback<CustomerPageResultDO> callback) {

        // Pages through a user map's customers; pageIndex is sent as text, so 1 becomes "1". The
        // reply type CustomerPageResultDO is the same one used by the keyword and tag variants
        // below and above.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCustomers"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<CustomerPageResultDO>>(){}, new ApiCallback<CustomerPageResultDO>() {
            @Override
            public void onResult(ApiResult<CustomerPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CustomerPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 根据关键字搜索我的客户
     */
    public void fetchCustomersByKeyWord(String userMapId, String keyWord,int pageIndex, final Callback<CustomerPageResultDO> callback) {

        // key_word is sent as given, with no trimming, so leading or trailing spaces reach the
        // server.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchCustomersByKeyWord"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("key_word", keyWord);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<CustomerPageResultDO>>(){}, new ApiCallback<CustomerPageResultDO>() {
            @Override
            public void onResult(ApiResult<CustomerPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CustomerPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 询取用户导出记录
     * @param callback
     */
    public void fetchExportRecord(String user_id, final Callback<List<ExportExcelDO>> callback) {
        // Unlike the export methods, user_id is an argument here rather than being read from
        // UserSession.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/fetchExportRecord"), 2);
        prs.addParam("user_id", user_id);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<ExportExcelDO>>>(){}, new ApiCallback<List<ExportExcelDO>>() {
            @Override
            public void onResult(ApiResult<List<ExportExcelDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<ExportExcelDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 获取Ffh外呼所需数据
     * @param account
     * @param callback
     */
    public void fetchFfhWebDial(String account, final Callback<FfhWebDialDO> callback) {
        // account is the only key. The reply is parsed into FfhWebDialDO and passed on whole.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchFfhWebDial"), 2);
        prs.addParam("account", account);
        prs.build();
        request(prs, new TypeReference<ApiResult<FfhWebDialDO>>(){}, new ApiCallback<FfhWebDialDO>() {
            @Override
            public void onResult(ApiResult<FfhWebDialDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(FfhWebDialDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }

  

	/**
     * 高德地图的地址区域参数
     * @param callback
     */
    public void fetchGaoDeCity(final Callback<List<ProvinceGaodeDO>> callback) {
        // Calls an endpoint spelled feachGaodeCity, which differs from the method name. The reply
        // is a List of ProvinceGaodeDO.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/feachGaodeCity"), 2);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<ProvinceGaodeDO>>>(){}, new ApiCallback<List<ProvinceGaodeDO>>() {
            @Override
            public void onResult(ApiResult<List<ProvinceGaodeDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<ProvinceGaodeDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 询取手机号码开头
     * @param cityCode
     * @param corp
     * @param provinceCode
     * @param callback
     */
    public void fetchMobilePhoneBeginNumberParams(String cityCode,String corp,String provinceCode, final Callback<MobileBeginDO> callback) {
        // The key here is corp, whereas mobileSearch and exportMobileSearch send the same kind of
        // choice under crop. Keep each spelling with its own endpoint.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/fetchMobilePhoneBegin"), 2);
        prs.addParam("corp", corp);
        prs.addParam("city_code", cityCode);
        prs.addParam("province_code",provinceCode);
        prs.build();
        request(prs, new TypeReference<ApiResult<MobileBeginDO>>(){}, new ApiCallback<MobileBeginDO>() {
            @Override
            public void onResult(ApiResult<MobileBeginDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(MobileBeginDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 询取手机号码中间号段
     * @param mobileStart
     * @param cityCode
     * @param corp
     * @param provinceCode
     * @param callback
     */
    public void fetchMobilePhoneEndNumberParams(String mobileStart, String cityCode, String corp, String provinceCode, final Callback<MobileMidDO> callback) {
        // Despite the method name, this calls the fetchMobilePhoneMiddle endpoint and parses a
        // MobileMidDO. mobile_start is sent along with the carrier and region codes.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/fetchMobilePhoneMiddle"), 2);
        prs.addParam("mobile_start", mobileStart);
        prs.addParam("corp", corp);
        prs.addParam("city_code",cityCode);
        prs.addParam("province_code",provinceCode);
        prs.build();
        request(prs, new TypeReference<ApiResult<MobileMidDO>>(){}, new ApiCallback<MobileMidDO>() {
            @Override
            public void onResult(ApiResult<MobileMidDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(MobileMidDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取Talk分类
     * @param callback
     */
    public void fetchTalkCategorys(String user_map_id ,final Callback<List<TalkCategoryDO>> callback) {
        // The reply is a List of TalkCategoryDO. onResult below uses the raw ApiResult type, which
        // still overrides the generic method.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchTalkCategorys"), 2);
        prs.addParam("user_map_id", user_map_id);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<TalkCategoryDO>>>(){}, new ApiCallback<List<TalkCategoryDO>>() {
            @Override
            public void onResult(ApiResult result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<TalkCategoryDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 询取全部话术
     */
    public void fetchTalks(int pageIndex,String user_map_id, final Callback<TalkPageResultDO> callback) {
        // page_index is added before user_map_id. The key order does not affect which keys are
        // sent, and pageIndex is converted with String.valueOf.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchTalks"), 2);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.addParam("user_map_id", user_map_id);
        prs.build();
        request(prs, new TypeReference<ApiResult<TalkPageResultDO>>(){}, new ApiCallback<TalkPageResultDO>() {
            @Override
            public void onResult(ApiResult<TalkPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(TalkPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 根据话术分类返回该分类的话术
     * @param pageIndex
     * @param user_map_id
     * @param category
     * @param callback
     */
    public void fetchTalksByCategory(int pageIndex,String user_map_id,String category, final Callback<TalkPageResultDO> callback) {
        // Same paging and owner keys as fetchTalks plus category, passed through unchecked. The
        // reply shares the TalkPageResultDO type with fetchTalks and fetchTalksByKeyWord.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchTalksByCategory"), 2);
        prs.addParam("user_map_id", user_map_id);
        prs.addParam("category", category);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<TalkPageResultDO>>(){}, new ApiCallback<TalkPageResultDO>() {
            @Override
            public void onResult(ApiResult<TalkPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(TalkPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 根据关键字搜索话术
     * @param pageIndex
     * @param user_map_id
     * @param keyWord
     * @param callback
     */
    public void fetchTalksByKeyWord(int pageIndex,String user_map_id,String keyWord, final Callback<TalkPageResultDO> callback) {
        // key_word is sent untouched; the three talk list methods differ only by endpoint and by
        // this extra filter key.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchTalksByKeyWord"), 2);
        prs.addParam("user_map_id", user_map_id);
        prs.addParam("key_word", keyWord);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<TalkPageResultDO>>(){}, new ApiCallback<TalkPageResultDO>() {
            @Override
            public void onResult(ApiResult<TalkPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(TalkPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 询取更新
     * @param callback
     */
    public void fetchUpdate(final Callback<String> callback) {
        // Reads a static update.json from a download host. It passes 1 as the second constructor
        // argument, where most methods pass 2.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://download.example/apk/wukongtuoke/update.json"), 1);
        prs.build();
        // requestString skips ApiResult parsing: the whole body arrives as text in onResult and is
        // handed to onSuccess unparsed, so the caller decodes the JSON itself.
        requestString(prs, new StringCallback() {
            @Override
            public void onResult(String json) {
                callback.onSuccess(json);
            }

            @Override
            public void onFail(String errorMessage) {
                // StringCallback supplies no error code, so every failure from this method is
                // reported as -1. Both handlers here call the Callback without a null check, so a
                // non-null Callback is required.
                callback.onFial(-1,errorMessage);
            }
        });
    }
    
    /**
     * Sends only user_map_id. Unlike fetchUserTags, the reply items are parsed as
     * CustomerTagCountDO.
     */
    public void fetchUserDefaultTags(String userMapId, final Callback<List<CustomerTagCountDO>> callback) {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserDefaultTags"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<CustomerTagCountDO>>>(){}, new ApiCallback<List<CustomerTagCountDO>>() {
            @Override
            public void onResult(ApiResult<List<CustomerTagCountDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<CustomerTagCountDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * The single key is bind_user_id, not user_id. The reply is the same UserMapDO type that
     * bindUserMapId returns.
     */
    public void fetchUserMapInfo(String bindUserId, final Callback<UserMapDO> callback) {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserMapInfo"), 2);
        prs.addParam("bind_user_id", bindUserId);
        prs.build();
        request(prs, new TypeReference<ApiResult<UserMapDO>>(){}, new ApiCallback<UserMapDO>() {
            @Override
            public void onResult(ApiResult<UserMapDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(UserMapDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * Sends user_map_id and parses a UserMapTreeDO, handing it on whole.
     */
    public void fetchUserMapTreeInfo(String userMapId, final Callback<UserMapTreeDO> callback) {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserMapTreeInfo"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.build();
        request(prs, new TypeReference<ApiResult<UserMapTreeDO>>(){}, new ApiCallback<UserMapTreeDO>() {
            @Override
            public void onResult(ApiResult<UserMapTreeDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(UserMapTreeDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取用户标签
     * @param userMapId
     * @param callback
     */
    public void fetchUserTags(String userMapId, final Callback<List<CustomerTagDO>> callback) {
        // Returns the user map's own tags as CustomerTagDO items. This is the list from which tag
        // ids for saveCustomerTag and batchSaveCustomersTag would be chosen.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserTags"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<CustomerTagDO>>>(){}, new ApiCallback<List<CustomerTagDO>>() {
            @Override
            public void onResult(ApiResult<List<CustomerTagDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<CustomerTagDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * (传入UserId)
     * @param userId
     * @param callback
     */
    public void fetchUserVipInfo(String userId, final Callback<UserVipDO> callback) {
        // user_id is an argument here, not read from UserSession, so the caller decides whose VIP
        // state is fetched.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserVipInfo"), 2);
        prs.addParam("user_id", userId);
        prs.build();
        request(prs, new TypeReference<ApiResult<UserVipDO>>(){}, new ApiCallback<UserVipDO>() {
            @Override
            public void onResult(ApiResult<UserVipDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(UserVipDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * ffh绑定
     * @param username
     * @param callee
     * @param callback
     */
    public void ffhBind(String username, String callee, final Callback<FfhBindDO> callback) {
        // Sends username and callee and parses the reply into FfhBindDO. ffhUnBind takes a bind
        // id, which the caller has to keep from this call's result.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/ffhBind"), 2);
        prs.addParam("username", username);
        prs.addParam("callee", callee);
        prs.build();
        request(prs, new TypeReference<ApiResult<FfhBindDO>>(){}, new ApiCallback<FfhBindDO>() {
            @Override
            public void onResult(ApiResult<FfhBindDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(FfhBindDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * ffh解绑
     * @param bindId
     * @param provider
     * @param callback
     */
    public void ffhUnBind(String bindId, String provider, final Callback<Object> callback) {
        // Both bind_id and provider are sent unchecked. The reply is untyped, so only success or
        // failure comes back.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/ffhUnBind"), 2);
        prs.addParam("bind_id", bindId);
        prs.addParam("provider", provider);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取ffh用户信息
     * @param username
     * @param callback
     */
    public void ffhUserInfo(String username, final Callback<FfhUserInfoDO> callback) {
        // username is the only key; the reply is parsed into FfhUserInfoDO.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/ffhUserInfo"), 2);
        prs.addParam("username", username);
        prs.build();
        request(prs, new TypeReference<ApiResult<FfhUserInfoDO>>(){}, new ApiCallback<FfhUserInfoDO>() {
            @Override
            public void onResult(ApiResult<FfhUserInfoDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(FfhUserInfoDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取邀请码
     * @param callback
     */
    public void getAgentCode(final Callback<InputCodeResultDO> callback) {
        // Calls fetchAgentCode with user_id from the session. The reply type InputCodeResultDO is
        // shared with inputDiscountCode.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchAgentCode"), 2);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.build();
        request(prs, new TypeReference<ApiResult<InputCodeResultDO>>(){}, new ApiCallback<InputCodeResultDO>() {
            @Override
            public void onResult(ApiResult<InputCodeResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(InputCodeResultDO list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 询取代理商代码用户信息
     * @param callback
     */
    public void getAgentInfo(final Callback<AgentInfoDO> callback) {
        // Calls fetchAgentInfo with the session user's id and parses a single AgentInfoDO.
        // fetchAgentUser returns the list form for a given code.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchAgentInfo"), 2);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.build();
        request(prs, new TypeReference<ApiResult<AgentInfoDO>>(){}, new ApiCallback<AgentInfoDO>() {
            @Override
            public void onResult(ApiResult<AgentInfoDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(AgentInfoDO list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }

    /**
     * 首页的拓客平台服务项请求
     *
     * @param callback
     */
    public void getHomeFetchList(final Callback<List<TuokeSupportServicesDO>> callback) {
        // Takes no arguments and parses a List of TuokeSupportServicesDO from the
        // fetchTuokeSupportServices endpoint.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/fetchTuokeSupportServices"), 2);
        prs.build();
        request(prs, new TypeReference<ApiResult<List<TuokeSupportServicesDO>>>() {
        }, new ApiCallback<List<TuokeSupportServicesDO>>() {
            @Override
            public void onResult(ApiResult<List<TuokeSupportServicesDO>> result) {
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (callback != null) callback.onFial(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(List<TuokeSupportServicesDO> list) {
                if (callback != null) callback.onSuccess(list);
            }
        });
    }

    
    /**
     * 输入邀请码
     * @param agentCode
     * @param callback
     */
    public void inputDiscountCode(String agentCode, final Callback<InputCodeResultDO> callback) {
        // Calls setAgentCode with the entered code plus phone and id from the current session
        // user. The session must hold a user before this runs.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/setAgentCode"), 2);
        prs.addParam("agent_code", agentCode);
        prs.addParam("user_phone", UserSession.getCurrentUser().getPhone());
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.build();
        request(prs, new TypeReference<ApiResult<InputCodeResultDO>>(){}, new ApiCallback<InputCodeResultDO>() {
            @Override
            public void onResult(ApiResult<InputCodeResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(InputCodeResultDO list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 手机号码搜索
     */
    public void mobileSearch(String mobileBegin, String mobileMiddle, String cityCode, String provinceCode,String mobileEnd,String crop,
    		String mobileContains,int pageIndex,final Callback<MobileSearchPageResult> callback) {
        // Sends the filters in a fixed order, with province and city codes first and crop as the
        // carrier key. Only mobileEnd is optional.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/mobileSearchNew"), 2);
        prs.addParam("province_code",provinceCode);
        prs.addParam("city_code",cityCode);
        prs.addParam("crop", crop);
        prs.addParam("mobileBegin",mobileBegin);
        prs.addParam("mobileMiddle", mobileMiddle);
        prs.addParam("mobileContains",mobileContains);
        // pageIndex travels as text under page_index, for example 2 becomes "2".
        // exportMobileSearch sends the same filters without this key.
        prs.addParam("page_index",String.valueOf(pageIndex));

        if (!TextUtils.isEmpty(mobileEnd))
        {
            prs.addParam("mobileEnd", mobileEnd);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<MobileSearchPageResult>>(){}, new ApiCallback<MobileSearchPageResult>() {
            @Override
            public void onResult(ApiResult<MobileSearchPageResult> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(MobileSearchPageResult d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 手机号码搜索
     * @param pageIndex 页码
     * @param callback
     */
    public void mobileSearchES(String mobileBegin, String mobileMiddle, String city, String corp,String provinceCode,String mobileEnd,String count,int pageIndex,final Callback<List<OperatorsDO>> callback) {
        // Sends the carrier under corp and the region under city. The province and page values are
        // handed to AccountUtils.putPageParams instead of addParam.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/mobileSearch"), 2);
        prs.addParam("mobileBegin",mobileBegin);
        prs.addParam("mobileMiddle", mobileMiddle);
        prs.addParam("corp", corp);
        prs.addParam("city",city);
        // The page key name passed here is pageIndex, while the company-detail list methods pass
        // page_index. The name must match what this endpoint reads.
        AccountUtils.putPageParams(prs, "province_code", provinceCode, pageIndex, "pageIndex");
        // count is sent only when it is neither null nor empty, the same rule TextUtils.isEmpty
        // applies to mobileEnd just below.
        if (count != null && count.length() != 0)
        {
            prs.addParam("count",count);
        }
        if (!TextUtils.isEmpty(mobileEnd))
        {
            prs.addParam("mobileEnd", mobileEnd);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<List<OperatorsDO>>>(){}, new ApiCallback<List<OperatorsDO>>() {
            @Override
            public void onResult(ApiResult<List<OperatorsDO>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(List<OperatorsDO> list) {
                if(callback!=null) callback.onSuccess(list);
            }
        });
    }
    
    /**
     * 修改员工昵称和称呼
     * @param userId
     * @param userMapId
     * @param employeeMapId
     * @param parentMapId
     * @param company
     * @param companyNickname
     * @param companyTitle
     * @param callback
     */
    public void modChildEmployeeInfo(String userId, String userMapId, String employeeMapId, String parentMapId, 
    		String company, String companyNickname, String companyTitle,final Callback<Object>  callback) {

        // All seven keys are always sent, with no emptiness check. Unlike addChildEmployeeVip, an
        // empty company_nickname or company_title is not left out here.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/modChildEmployeeInfo"), 2);
        prs.addParam("user_id", userId);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("employee_map_id", employeeMapId);
        prs.addParam("parent_map_id", parentMapId);
        prs.addParam("company", company);
        prs.addParam("company_nickname", companyNickname);
        prs.addParam("company_title",companyTitle);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 代理商开通VIP
     * @param vipType 开通VIP类型
     * @param vipYear
     * @param childVipNum
     * @param phone
     * @param callback
     */
    public void openVip(String vipType, String vipYear, String childVipNum, String phone,final Callback<String> callback) {

        // Calls agentOpenVip. The four caller values are sent as given, and the agent's own id is
        // read from the session below.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/agentOpenVip"), 2);
        prs.addParam("vip_type", vipType);
        prs.addParam("vip_year", vipYear);
        prs.addParam("child_vip_num", childVipNum);
        prs.addParam("phone", phone);
        // agent_user_id comes from UserSession, so the acting agent is always the logged-in user
        // rather than a caller-chosen id.
        prs.addParam("agent_user_id",String.valueOf(UserSession.getCurrentUser().getId()));
        prs.build();
        request(prs, new TypeReference<ApiResult<String>>(){}, new ApiCallback<String>() {
            @Override
            public void onResult(ApiResult<String> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(String  d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 手机号码归属地查询
     */
    public void phoneLocal(String phone,final Callback<PhoneLocalDO> callback) {
        // Passes 1 as the second constructor argument, one of only two methods here that do,
        // alongside fetchUpdate. The reply is still parsed through ApiResult.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/phoneLocal"), 1);
        prs.addParam("phone", phone);
        prs.build();
        request(prs, new TypeReference<ApiResult<PhoneLocalDO>>(){}, new ApiCallback<PhoneLocalDO>() {
            @Override
            public void onResult(ApiResult<PhoneLocalDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PhoneLocalDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 删除标签
     * @param userMapId
     * @param customerId
     * @param customerTagId
     * @param callback
     */
    public void removeCustomerTagRelation(String userMapId, String customerId, String customerTagId, final Callback<Object> callback) {
        // Removes one tag from one customer, using customer_tag_id. deleteUserTag is the call that
        // removes the tag itself.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/removeCustomerTagRelation"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_id", customerId);
        prs.addParam("customer_tag_id", customerTagId);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 设置默认标签
     * @param userMapId
     * @param customerId
     * @param customerTagType
     * @param callback
     */
    public void saveCustomerDefaultTag(String userMapId, String customerId, String customerTagType,final Callback<Object> callback) {

        // The tag is named by customer_tag_type rather than an id, so default tags are chosen by
        // type.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/saveCustomerDefaultTag"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_id", customerId);
        prs.addParam("customer_tag_type", customerTagType);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 更新跟踪记录的备注
     */
    public void saveCustomerFollowRecordComment(String followRecordId, String followComment,final Callback<Object> callback) {

        // Only follow_record_id and the new follow_comment are sent; the record's other fields are
        // not touched by this request.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/saveCustomerFollowRecordComment"), 2);
        prs.addParam("follow_record_id", followRecordId);
        prs.addParam("follow_comment", followComment);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 为客户增加标签
     * @param userMapId
     * @param customerId
     * @param customerTagIds
     * @param callback
     */
    public void saveCustomerTag(String userMapId, String customerId, String customerTagIds, final Callback<Object> callback) {

        // customer_tag_ids is a single String holding however many ids the caller joined. No
        // splitting or validation happens here.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/saveCustomerTag"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_id", customerId);
        prs.addParam("customer_tag_ids", customerTagIds);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 客户详情中设置标签
     * @param userMapId
     * @param customerId
     * @param tagName
     * @param callback
     */
    public void saveNewCustomerTag(String userMapId, String customerId, String tagName, final Callback<Object> callback) {

        // Creates a tag by name and links it to one customer in one request, combining what
        // addUserTag and saveCustomerTag do separately.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/saveNewCustomerTag"), 2);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("customer_id", customerId);
        prs.addParam("tag_name", tagName);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
        
    /**
     * 已上架的APP信息列表
     */
    public void searchAppList(String companyName, String provideCode, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>> callback) {

        // The company-detail list methods share one shape. When company_name is empty, neither it
        // nor the province and page values are added, and the request is still sent with no keys
        // of the caller's. The payload is a PageCompanyChildDetailDO whose item type comes from
        // the TypeReference.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchAppList"), 2);
        if(!TextUtils.isEmpty(companyName)) {
            prs.addParam("company_name", companyName);
            // Province and page go through AccountUtils.putPageParams with the key names
            // province_code and page_index. The argument named provideCode holds the province
            // value.
            AccountUtils.putPageParams(prs, "province_code", provideCode, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 法拍信息列表
     */
    public void searchAuctionList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>> callback) {

        // Same empty-name rule as searchAppList. The type argument Auction in the TypeReference
        // must match the Callback's type, because fastjson parses the items from it.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchAuctionList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取商标详细信息
     */
    public void searchBrandDetail(String company_name, String trademarkNo, String regNo, final Callback<PageCompanyChildDetailDO.Brand> callback) {

        // trademarkNo is sent under global_type, and regNo under reg_No with a capital N. Unlike
        // the list methods, these keys are added even when company_name is empty.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchBrandDetails"), 2);
        prs.addParam("company_name", company_name);
        prs.addParam("global_type", trademarkNo);
        prs.addParam("reg_No", regNo);
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.Brand>>(){},
                new ApiCallback<PageCompanyChildDetailDO.Brand>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.Brand> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.Brand d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 商标信息列表
     */
    public void searchBrandList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>> callback) {

        // Items are PageCompanyChildDetailDO.Brand, the same type searchBrandDetail returns for a
        // single entry, so list rows and the detail reply share one model.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchBrandList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 单个公司信息
     */
    public void searchCompanyDetail(String companyName, String provinceCode, final Callback<CompanyDetailDO.CompanySaletraceV2p> callback) {

        // Sends province_code and company_name unconditionally. The reply is parsed into the
        // nested type CompanyDetailDO.CompanySaletraceV2p.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/searchCompanyDetail"), 2);
        prs.addParam("province_code", provinceCode);
        prs.addParam("company_name", companyName);
        prs.build();
        request(prs, new TypeReference<ApiResult<CompanyDetailDO.CompanySaletraceV2p>>(){}, new ApiCallback<CompanyDetailDO.CompanySaletraceV2p>() {
            @Override
            public void onResult(ApiResult<CompanyDetailDO.CompanySaletraceV2p> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CompanyDetailDO.CompanySaletraceV2p d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 企业搜索
     */
    @Deprecated
    public void searchCompanyTrace(String searchParam, int pageIndex,final Callback<CompanyPageResultDO> callback) {

        // Sends search_param and page_index on the wukongtuoke path. searchESCompanyGongshang
        // returns the same CompanyPageResultDO from the basetuoke path and also adds the session
        // user.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/searchCompanyTrace"), 2);
        prs.addParam("search_param", searchParam);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<CompanyPageResultDO>>(){}, new ApiCallback<CompanyPageResultDO>() {
            @Override
            public void onResult(ApiResult<CompanyPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CompanyPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 质押信息列表  
     */
    public void searchCopyrightPledgeList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>> callback) {

        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchCopyrightPledgeList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 法院公告信息列表
     */
    public void searchCourtNoticeList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>> callback) {

        // Items are CourtNotice; the request follows the shared list rule of sending name,
        // province and page only when a name is present.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchCourtNoticeList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }


    
    /**
     * 法院开庭信息列表
     */
    public void searchCourtOpenNoticeList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>> callback) {

        // Items are CourtOpenNotice. If this type argument and the Callback's type disagree, the
        // code will not compile, so change both together.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchCourtOpenNoticeList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 失信人详细信息
     */
    public void searchDistrustPersonDetail(String company_name, String verdictCaseNumber, final Callback<PageCompanyChildDetailDO.DistrustPerson> callback) {

        // Both keys depend on a non-empty company_name; with an empty name, not even
        // verdictCaseNumber is sent. That key is camelCase, unlike the snake_case keys of the
        // other detail methods.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchDistrustPersonDetails"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            prs.addParam("verdictCaseNumber", verdictCaseNumber);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.DistrustPerson>>(){},
                new ApiCallback<PageCompanyChildDetailDO.DistrustPerson>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.DistrustPerson> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.DistrustPerson d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 失信人信息列表
     */
    public void searchDistrustPersonList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>> callback) {

        // Items are DistrustPerson, the same type the detail call above returns for one case.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchDistrustPersonList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }

 
    /**
     *  企业搜索(ES中查询)
     */
    public void searchESCompanyGongshang(String searchParam, int pageIndex,final Callback<CompanyPageResultDO> callback) {

        // Adds the session user's id and phone before search_param and page_index, so
        // UserSession.getCurrentUser() must return a user. The pageIndex is sent as text, so 4
        // becomes "4".
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/searchCompanyGongshang"), 2);
        prs.addParam("user_id", String.valueOf(UserSession.getCurrentUser().getId()));
        prs.addParam("user_phone", String.valueOf(UserSession.getCurrentUser().getPhone()));
        prs.addParam("search_param", searchParam);
        prs.addParam("page_index", String.valueOf(pageIndex));
        prs.build();
        request(prs, new TypeReference<ApiResult<CompanyPageResultDO>>(){}, new ApiCallback<CompanyPageResultDO>() {
            @Override
            public void onResult(ApiResult<CompanyPageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CompanyPageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 被执行人详细信息
     */
    public void searchExecutePersonDetail(String company_name, String caseNo, final Callback<PageCompanyChildDetailDO.ExecutePerson> callback) {

        // case_No is sent only together with a non-empty company_name, with a capital N.
        // searchLimitHighPayDetail uses the same key.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchExecutePersonDetails"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            prs.addParam("case_No", caseNo);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.ExecutePerson>>(){},
                new ApiCallback<PageCompanyChildDetailDO.ExecutePerson>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.ExecutePerson> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.ExecutePerson d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 被执行人信息列表
     */
    public void searchExecutePersonList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>> callback) {

        // Items are ExecutePerson, matching the single-entry type of searchExecutePersonDetail.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchExecutePersonList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 融资列表信息
     */
    public void searchFinancemList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>> callback) {

        // Calls the searchFinancemList endpoint, a spelling shared with the method name. Items are
        // Finance.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchFinancemList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * ICP网站信息列表
     */
    public void searchIcpList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>> callback) {

        // Items are ICP. Follows the shared rule that an empty company_name sends no filter or
        // paging keys at all.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchIcpList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 非法集资信息列表
     */
    public void searchIllegalPayList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>> callback) {

        // Items are Illegal, parsed from the page's item list by way of the TypeReference's type
        // argument.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchIllegalPayList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 行政许可信息列表
     */
    public void searchLicenseList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>> callback) {

        // Items are License; paging goes through putPageParams with page_index.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchLicenseList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.License> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 限制高消费信息详情
     */
    public void searchLimitHighPayDetail(String company_name, String caseNo, String setDate, final Callback<PageCompanyChildDetailDO.LimitHighPay> callback) {

        // All three keys depend on company_name being non-empty. set_date is passed through as
        // given, with no date parsing here.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchLimitHighPayDetails"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            prs.addParam("case_No", caseNo);
            prs.addParam("set_date", setDate);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.LimitHighPay>>(){},
                new ApiCallback<PageCompanyChildDetailDO.LimitHighPay>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.LimitHighPay> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.LimitHighPay d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 限制高消费信息列表
     */
    public void searchLimitHighPayList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>> callback) {

        // Items are LimitHighPay, the same type searchLimitHighPayDetail returns for one case.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchLimitHighPayList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 地图搜索
     */
    public GaodePageResultDO searchMap(String keywords, String types, String city, int page_index) {

        // The one synchronous method here: it returns a filled GaodePageResultDO instead of taking
        // a Callback, so it should run off the main thread if execute blocks on the network.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/seachMap"), 2);
        prs.addParam("keywords", keywords);
        prs.addParam("types", types);
        prs.addParam("city", city);
        // The page key here is page, while searchMapTrace sends pageNumber. page_index is sent as
        // text.
        prs.addParam("page", String.valueOf(page_index));
        prs.build();
        // execute returns the parsed ApiResult directly. The third argument is null, and any
        // failure shows up below only as a null result or null data.
        ApiResult<MapInfoPageDO> result = execute(prs, new TypeReference<ApiResult<MapInfoPageDO>>(){}, null);
        // A result object is created before any check, so this method never returns null. On
        // failure or an empty page, the caller gets a GaodePageResultDO with its fields left at
        // their initial values.
        GaodePageResultDO gprdo = new GaodePageResultDO();
        if(result != null && result.data != null) {
            // A non-empty list is required before anything is copied. Page 8 of a 135-hit search
            // that comes back with an empty list therefore leaves totalSize unset, even though the
            // server reported a count.
            if(result.data.list != null && result.data.list.size() > 0) {
                // page maps to currentPageIndex and count to totalSize. A reply with page 2, count
                // 135 and 20 items gives currentPageIndex 2, totalSize 135 and a list of 20
                // GaodeDO.
                gprdo.currentPageIndex = result.data.page;
                gprdo.totalSize = result.data.count;
                List<GaodeDO> list = new ArrayList<GaodeDO>();
                // Copies the same ten fields from each MapInfoDO into a new GaodeDO, so the order
                // of the server list is kept in the returned list.
                for (MapInfoPageDO.MapInfoDO data : result.data.list) {
                    GaodeDO gdo = new GaodeDO();
                    gdo.id = data.id;
                    gdo.name = data.name;
                    gdo.address = data.address;
                    gdo.type = data.type;
                    gdo.adname = data.adname;
                    gdo.cityname = data.cityname;
                    gdo.pname = data.pname;
                    gdo.urls = data.urls;
                    gdo.location = data.location;
                    gdo.tel = data.tel;
                    list.add(gdo);
                }
                // list is replaced only on this path, so the caller sees either the converted page
                // or whatever GaodePageResultDO starts with.
                gprdo.list = list;
            }
        }
        return gprdo;
    }
    
    /**
     * 地图搜索结果查询
     */
    public void searchMapTrace(String province_code, String city_code, String adname, String keywords, String type, int page_index,final Callback<GaodePageResultDO> callback) {

        // The caller's names differ from the keys: province_code goes out as pname, city_code as
        // cityname and keywords as name. Each of these is sent only when non-empty.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/searchMapTrace"), 2);
        if(!TextUtils.isEmpty(province_code)) {
            prs.addParam("pname", province_code);
        }
        if(!TextUtils.isEmpty(city_code)) {
            prs.addParam("cityname", city_code);
        }
        if(!TextUtils.isEmpty(adname)) {
            prs.addParam("adname", adname);
        }
        if(!TextUtils.isEmpty(keywords)) {
            prs.addParam("name", keywords);
        }
        // type and pageNumber are always sent. An empty type still produces the key, unlike the
        // four filters above.
        prs.addParam("type", type);
        prs.addParam("pageNumber", String.valueOf(page_index));
        prs.build();
        request(prs, new TypeReference<ApiResult<GaodePageResultDO>>(){}, new ApiCallback<GaodePageResultDO>() {
            @Override
            public void onResult(ApiResult<GaodePageResultDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(GaodePageResultDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 动产抵押信息列表
     */
    public void searchMoveablePledgeList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>> callback) {

        // Items are MoveablePledge; same empty-name rule and putPageParams call as the other list
        // methods.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchMoveablePledgeList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 经营异常信息列表
     */
    public void searchOperationAbnormalList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>> callback) {

        // Items are OperationAbnormal. The province value arrives in the parameter named
        // provide_code.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchOperationAbnormalList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 获取专利详细信息
     */
    public void searchPatentDetail(String applyNo, String patentNo, final Callback<PageCompanyChildDetailDO.Patent> callback) {

        // Both numbers must be non-empty for either key to be sent. If only one is given, the
        // request goes out without them. No company_name is sent.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchPatentDetails"), 2);
        if(!TextUtils.isEmpty(patentNo) && !TextUtils.isEmpty(applyNo)) {
            prs.addParam("apply_No", applyNo);
            prs.addParam("patent_No", patentNo);
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.Patent>>(){},
                new ApiCallback<PageCompanyChildDetailDO.Patent>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.Patent> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.Patent d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 专利信息列表
     */
    public void searchPatentList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>> callback) {

        // Items are Patent, matching the single entry returned by searchPatentDetail.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchPatentList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 行政处罚信息列表
     */
    public void searchPenaltyList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>> callback) {

        // Items are Penalty; follows the shared list rule.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchPenaltyList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 作品详细信息
     */
    public void searchProductDetail(String reg_No, final Callback<PageCompanyChildDetailDO.ProductCopyright> callback) {

        // Sends only reg_No, with a capital N, and no company name. It calls the
        // searchProductCopyrightDetails endpoint.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchProductCopyrightDetails"), 2);
        prs.addParam("reg_No", reg_No);
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.ProductCopyright>>(){},
                new ApiCallback<PageCompanyChildDetailDO.ProductCopyright>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.ProductCopyright> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.ProductCopyright d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 作品信息列表
     */
    public void searchProductList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>> callback) {

        // Calls searchProductCopyrightList; items are ProductCopyright, the type
        // searchProductDetail returns singly.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchProductCopyrightList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 案件信息列表
     */
    public void searchSetCaseInfoList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>> callback) {

        // Items are SetCaseInfo; an empty company_name sends no filter or paging keys.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchSetCaseInfoList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 软件著作权详细信息
     */
    public void searchSoftwareDetail(String company_name, String regNo, final Callback<PageCompanyChildDetailDO.SoftwareCopyright> callback) {

        // Both keys are sent unconditionally. The key is reg_no in lower case here, while
        // searchBrandDetail and searchProductDetail send reg_No.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchSoftwareCopyrightDetails"), 2);
        prs.addParam("company_name", company_name);
        prs.addParam("reg_no", regNo);
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO.SoftwareCopyright>>(){},
                new ApiCallback<PageCompanyChildDetailDO.SoftwareCopyright>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.SoftwareCopyright> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.SoftwareCopyright d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 软件信息列表
     */
    public void searchSoftwareList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>> callback) {

        // Calls searchSoftwareCopyrightList; items are SoftwareCopyright, matching
        // searchSoftwareDetail.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchSoftwareCopyrightList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 股权冻结信息列表
     */
    public void searchStockFreezeList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>> callback) {

        // Items are StockFreeze; same shared empty-name and paging rule.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchStockFreezeList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 股权质押信息列表
     */
    public void searchStockPledgeList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>> callback) {

        // Items are StockPledge, parsed through the nested type argument in the TypeReference.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchStockPledgeList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 纳税违法信息列表
     */
    public void searchTaxIllegalList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>> callback) {

        // Items are TaxIllegal; province and page go through putPageParams only when a name is
        // given.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchTaxIllegalList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 微信公众号信息列表
     */
    public void searchWechatList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>> callback) {

        // Items are Wechat; same shared pattern as the other company-detail lists.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchWechatList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat> d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 微博信息列表
     */
    public void searchWeiboList(String company_name, String provide_code, int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>> callback) {

        // Items are Weibo, the last of the company-detail list methods that all share the same
        // request shape.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/huoyancha/searchWeiboList"), 2);
        if(!TextUtils.isEmpty(company_name)) {
            prs.addParam("company_name", company_name);
            AccountUtils.putPageParams(prs, "province_code", provide_code, pageIndex, "page_index");
        }
        prs.build();
        request(prs, new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>>(){},
                new ApiCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> d) {
                if(callback!=null) callback.onSuccess(d);
            }

        });
    }

	
	/**
     * 员工转移
     */
    public void takeOverChildEmployee(String userId, String userMapId, String employeeUserId, String employeeUserPhone, final Callback<Object> callback) {

        // The employeeUserId argument is sent under the key employee_user_map_id, alongside the
        // employee's phone and the caller's own ids.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/takeOverChildEmployee"), 2);
        prs.addParam("user_id", userId);
        prs.addParam("user_map_id", userMapId);
        prs.addParam("employee_user_map_id", employeeUserId);
        prs.addParam("employee_user_phone", employeeUserPhone);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 导出excel到服务器
     */
    public void uploadExportExcel(String user_id, String user_phone, String filename, String platform, String describe, File file,final Callback<ExportExcelDO> callback){
        // The file's name is URL-encoded with UTF-8 before upload. For example, report 1.xls
        // becomes report+1.xls, and non-ASCII characters become %XX sequences. A null file fails
        // at getName before any request is made.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/basetuoke/uploadExportExcel"), 2);
        String mFileName = null;
        try {
            mFileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is a charset every Java platform must support, so this fallback name is not
            // expected to be used in practice.
            mFileName = "EXCEL文件";
        }
        // The file part is added before the text keys and is named file, with the encoded name as
        // its file name.
        prs.addFile("file", file, mFileName);
        prs.addParam("user_id", user_id);
        prs.addParam("user_phone", user_phone);
        // The argument called filename is sent under export_num, not as the file's name; the
        // file's name comes from the File itself above.
        prs.addParam("export_num", filename);
        prs.addParam("platform", platform);
        prs.addParam("describe", describe);
        prs.build();
        request(prs, new TypeReference<ApiResult<ExportExcelDO>>(){}, new ApiCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(ExportExcelDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 上传跟踪拨号记录
     * @param userMapId
     * @param recordFile
     * @param fileName
     * @param callback
     */
    public void uploadFollowDialRecord(String userMapId, File recordFile, String fileName, final Callback<String> callback) {
        // Unlike uploadExportExcel, the caller supplies the name to encode. On the unexpected
        // encoding failure, fileName keeps its original value instead of being replaced.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/uploadFollowDialRecord"), 2);
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The part name is record_file. The reply's data is handed on as a String.
        prs.addFile("record_file", recordFile, fileName);
        prs.addParam("user_map_id", userMapId);
        prs.build();
        request(prs, new TypeReference<ApiResult<String>>(){}, new ApiCallback<String>() {
            @Override
            public void onResult(ApiResult<String> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(String d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 上传记录的图片
     * @param userMapId
     * @param imgFile
     * @param fileName
     * @param callback
     */
    public void uploadFollowRecordImg(String userMapId, File imgFile, String fileName, final Callback<String> callback) {
        // Same encode-then-upload steps as uploadFollowDialRecord, but the part is named img_file
        // and the endpoint is uploadFollowRecordImg.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/uploadFollowRecordImg"), 2);
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        prs.addFile("img_file", imgFile, fileName);
        prs.addParam("user_map_id", userMapId);
        prs.build();
        request(prs, new TypeReference<ApiResult<String>>(){}, new ApiCallback<String>() {
            @Override
            public void onResult(ApiResult<String> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(String d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 使用优惠券接口
     */
    public void useCouponV2(String code, String couponType, final Callback<CouponDO> callback) {
        // Sends the coupon kind under type and the coupon text under code, with no checks, and
        // parses the reply into CouponDO.
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/useCouponV2"), 2);
        prs.addParam("type", couponType);
        prs.addParam("code", code);
        prs.build();
        request(prs, new TypeReference<ApiResult<CouponDO>>(){}, new ApiCallback<CouponDO>() {
            @Override
            public void onResult(ApiResult<CouponDO> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(CouponDO d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
    
    /**
     * 维护客户
     */
    public void writeCustomer(CustomerDO cdo,final Callback<Object> callback) {
        // A null customer ends the call after a toast with no callback, as in addCustomer.
        if(cdo == null) {
            ToastUtil.showToast("参数错误");
            return;
        }
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example/wukongtuoke/writeCustomer"), 2);
        prs.addParam("user_map_id", String.valueOf(cdo.user_map_id));
        // customer_id is taken from cdo.id and always sent, together with user_map_id. The text
        // fields below follow the same skip-if-empty rule as addCustomer.
        prs.addParam("customer_id", String.valueOf(cdo.id));
        if(!TextUtils.isEmpty(cdo.name)) prs.addParam("name", cdo.name);
        if(!TextUtils.isEmpty(cdo.address)) prs.addParam("address", cdo.address);
        if(!TextUtils.isEmpty(cdo.company)) prs.addParam("company", cdo.company);
        if(!TextUtils.isEmpty(cdo.email)) prs.addParam("email", cdo.email);
        if(!TextUtils.isEmpty(cdo.phone)) prs.addParam("phone", cdo.phone);
        prs.build();
        request(prs, new TypeReference<ApiResult<Object>>(){}, new ApiCallback<Object>() {
            @Override
            public void onResult(ApiResult<Object> result) {}

            @Override
            public void onFail(int errorCode,String errorMessage) {
                if(callback!=null) callback.onFial(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(Object d) {
                if(callback!=null) callback.onSuccess(d);
            }
        });
    }
         
    /**
     * Every asynchronous method here reports through this interface with exactly one of its two
     * methods, except where the call returns early after a toast on null input.
     */
    public static interface Callback<T> {
        /**
         * Receives the payload parsed from ApiResult's data. For fetchUpdate it receives the raw
         * body text instead.
         */
        void onSuccess(T t);
        /**
         * Receives the error code and message from ApiCallback's onFail. For fetchUpdate the code
         * is always -1.
         */
        void onFial(int errorCode,String errorMessage);
    }
}
