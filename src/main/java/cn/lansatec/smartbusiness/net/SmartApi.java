/*
 * Retrofit service interface for the app's backend, where each method describes one POST request
 * to a relative path under "smart/api/", resolved against the base URL of the Retrofit instance
 * that creates the implementation. Every method sends its first argument, named timestamp, as the
 * query parameter "lang". All but three methods also send a caller-built RequestBody as the
 * request body; getUser, getUserOrgStore and queryUserOrgStore take no body. Calling a method only
 * builds a Call, so nothing goes over the network until the caller executes or enqueues it. Each
 * Call can run once.
 */
package cn.lansatec.smartbusiness.net;

import cn.lansatec.smartbusiness.model.net.response.application.AddNewEvaluationResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.AgeAndSexBean;
import cn.lansatec.smartbusiness.model.net.response.application.DeviceListResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationChildTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.EvaluationTemplateResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.FlowStatisticsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.FrequentStatisticsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.NewsResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.NewsStaticsResponseInfo;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelsOfJovisionRespBean;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonAgeAndSexResponse;
import cn.lansatec.smartbusiness.model.net.response.application.StorePersonResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.StoreRankVipBean;
import cn.lansatec.smartbusiness.model.net.response.application.UploadScreenShotResponseBean;
import cn.lansatec.smartbusiness.model.net.response.application.VideoPlayerResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.home.PersonFlowResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.StoreBean;
import cn.lansatec.smartbusiness.model.net.response.home.StoreListResponseBean;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.home.VideoStoreListResponseBean;
import cn.lansatec.smartbusiness.model.net.response.login.LoginBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeStepTypeBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArrivePageResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.CrossPageResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.FrequentImageUpdateBean;
import cn.lansatec.smartbusiness.model.net.response.push.FrequentToFilterResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.LatentBean;
import cn.lansatec.smartbusiness.model.net.response.push.LatentDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushIdNetBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushLatentBean;
import cn.lansatec.smartbusiness.model.net.response.push.QueryPushBean;
import cn.lansatec.smartbusiness.model.net.response.push.SnapPictureBean;
import cn.lansatec.smartbusiness.model.net.response.push.VipRegisterBean;
import cn.lansatec.smartbusiness.model.net.response.push.VipSearchBean;
import cn.lansatec.smartbusiness.model.net.response.user.AppVersionBean;
import cn.lansatec.smartbusiness.model.net.response.user.UpdateUserResponseBean;
import cn.lansatec.smartbusiness.model.net.response.user.UserListBean;
import cn.lansatec.smartbusiness.model.net.response.user.UserOrgBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods with a bean return type hand their body to the Retrofit instance's converter for that
 * type, while those returning Call<ResponseBody> give the caller the raw, unconverted body, which
 * it must read and close. The interface keeps no state and fixes no order between calls, so a
 * multi-step flow such as getRegisterStep, sendRegisterCode, checkRegisterCode and then
 * updateRegisterPassword relies on the caller to run the steps in sequence. pageEvaluationItems
 * and getEvaluationItem share a description but use different paths and response types.
 */
public interface SmartApi {

    /**
     * 登录
     */
    @POST("smart/api/app/login")
    Call<LoginBean> login(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 获取注册短信验证码的阶段和类型
     */
    @POST("smart/api/register/step")
    Call<SmsCodeStepTypeBean> getRegisterStep(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 找回密码的阶段
     */
    @POST("smart/api/retrieve/step")
    Call<SmsCodeStepTypeBean> getRetrieveStep(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 发送短信验证码
     */
    @POST("smart/api/register/sendcode")
    Call<BaseBean> sendRegisterCode(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 验证短信验证码
     */
    @POST("smart/api/register/checkcode")
    Call<ResponseBody> checkRegisterCode(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 注册
     */
    @POST("smart/api/register/updatepassword")
    Call<ResponseBody> updateRegisterPassword(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 获取找回密码短信验证码
     */
    @POST("smart/api/retrieve/sendcode")
    Call<BaseBean> sendRetrieveCode(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 验证找回密码短信验证码
     */
    @POST("smart/api/retrieve/checkcode")
    Call<ResponseBody> checkRetrieveCode(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 找回密码
     */
    @POST("smart/api/retrieve/updatepassword")
    Call<ResponseBody> updateRetrievePassword(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 修改密码
     */
    @POST("smart/api/user/updatepassword")
    Call<BaseBean> updatePassword(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 获取用户信息
     */
    @POST("smart/api/app/user/gets")
    Call<UserInfoBean> getUser(@Query("lang") String timestamp);

    /**
     * 获取用户所在的店铺信息
     */
    @POST("smart/api/app/user/orgstore")
    Call<UserOrgBean> getUserOrgStore(@Query("lang") String timestamp);

    /**
     * 更新个人信息
     */
    @POST("smart/api/app/user/edit")
    Call<UpdateUserResponseBean> editUser(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 获取所有店铺的信息
     */
    @POST("smart/api/app/user/orgstore/query")
    Call<StoreListResponseBean> queryUserOrgStore(@Query("lang") String timestamp);

    /**
     * 获取子组织列表信息
     */
    @POST("smart/api/app/stores/page")
    Call<VideoStoreListResponseBean> pageStores(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 查询告警消息
     */
    @POST("smart/api/app/push/alarm/gets")
    Call<PushIdNetBean> getAlarmPushes(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 陌生人识别图像查询
     */
    @POST("smart/api/person/repeator/bus/queryrecogimg")
    Call<SnapPictureBean> queryRepeatorRecogImage(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 软件版本查询
     */
    @POST("smart/api/app/version/query")
    Call<AppVersionBean> queryAppVersion(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 陌生人详情查询
     */
    @POST("smart/api/person/repeator/bus/get")
    Call<PushDetailNetBean> getRepeatorBus(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 查询实时视频地址
     */
    @POST("smart/api/jovision/video/live/address")
    Call<VideoPlayerResponseBean> getLiveVideoAddress(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 摄像头列表查询
     */
    @POST("smart/api/device/page")
    Call<DeviceListResponseBean> pageDevices(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 标签检索
     */
    @POST("smart/api/label/query")
    Call<LabelBean> queryLabel(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 查询兴趣点标签
     */
    @POST("smart/api/person/interest/query")
    Call<LabelDetailBean> queryInterest(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 添加兴趣点商品
     */
    @POST("smart/api/person/interest/addgoods")
    Call<BaseBean> addInterestGoods(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 编辑兴趣点商品
     */
    @POST("smart/api/person/interest/editgoods")
    Call<BaseBean> editInterestGoods(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 删除兴趣点标签
     */
    @POST("smart/api/person/interest/delete")
    Call<BaseBean> deleteInterest(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 添加兴趣点标签
     */
    @POST("smart/api/person/interest/addlabel")
    Call<BaseBean> addInterestLabel(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 接待详情查询接口
     */
    @POST("smart/api/person/vip/bus/get")
    Call<PushDetailNetBean> getVipBus(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 删除接待
     */
    @POST("smart/api/person/vip/delete")
    Call<BaseBean> deleteVip(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 接待体感图像查询
     */
    @POST("smart/api/person/vip/bus/queryrecogimg")
    Call<SnapPictureBean> queryVipRecogImage(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 队列详情查询接口
     */
    @POST("smart/api/app/push/cross/gets")
    Call<PushLatentBean> getCrossPushes(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 统计信息查询
     */
    @POST("smart/api/cross/statis/gets")
    Call<LatentDetailBean> getCrossStatis(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 队列详情分页查询接口
     */
    @POST("smart/api/person/app/crossarrival/page")
    Call<CrossPageResponseBean> pageCrossArrival(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 识别到店分页查询
     */
    @POST("smart/api/person/app/recogarrival/page")
    Call<ArrivePageResponseBean> pageRecogArrival(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 流量概览查询
     */
    @POST("smart/api/report/index/stats/diff")
    Call<PersonFlowResponseBean> getStatsDiff(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 店铺排序查询
     */
    @POST("smart/api/report/index/day/storesort")
    Call<StoreBean> getStoreSort(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 更新平台消息状态
     */
    @POST("smart/api/user/message/status/update")
    Call<BaseBean> updateMessageStatus(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 当日年龄性别分布
     */
    @POST("smart/api/report/index/day/agesexcolumnrt")
    Call<AgeAndSexBean> getAgeSexColumnRt(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 平台消息总条数
     */
    @POST("smart/api/user/message/counts/query")
    Call<NewsStaticsResponseInfo> queryMessageCounts(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 按小时查询日流量统计
     */
    @POST("smart/api/report/index/hourflow/list")
    Call<FlowStatisticsResponseBean> listHourFlow(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * vip客户流量趋势
     */
    @POST("smart/api/report/vip/statics")
    Call<ResponseBody> getVipStatics(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 平台消息分页查询
     */
    @POST("smart/api/user/message/page")
    Call<NewsResponseBean> pageMessages(@Query("lang") String timestamp, @Body RequestBody info);


    /**
     * 接待列表分页查询接口
     */
    @POST("smart/api/person/vip/bus/page")
    Call<VipSearchBean> pageVipBus(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 接待记录更新
     */
    @POST("smart/api/person/vip/update")
    Call<VipRegisterBean> updateVip(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 查询设备通道列表
     */
    @POST("smart/api/jovision/device/channel/list")
    Call<NvrChannelsOfJovisionRespBean> listJovisionChannels(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 查询主机列表
     */
    @POST("smart/api/bodhi/box/query")
    Call<NvrChannelResponseBean> queryBodhiBox(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 自定义区域流量查询
     */
    @POST("smart/api/report/custom/flowrt/list")
    Call<FlowStatisticsResponseBean> listCustomFlow(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 陌生人查询接口
     */
    @POST("smart/api/app/push/repeator/page")
    Call<QueryPushBean> pageRepeatorPush(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 队列列表分页查询接口
     */
    @POST("smart/api/app/push/cross/page")
    Call<LatentBean> pageCrossPush(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 店铺销售嘉宾排行查询
     */
    @POST("smart/api/report/vip/reception/top")
    Call<StoreRankVipBean> getVipReceptionTop(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 店铺访问嘉宾排行查询
     */
    @POST("smart/api/report/vip/register/top")
    Call<StoreRankVipBean> getVipRegisterTop(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 删除平台消息状态信息
     */
    @POST("smart/api/user/message/status/delete")
    Call<BaseBean> deleteMessageStatus(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 业绩接待
     */
    @POST("smart/api/person/vip/vipreceive")
    Call<BaseBean> receiveVip(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 删除陌生人信息
     */
    @POST("smart/api/person/repeator/delete")
    Call<BaseBean> deleteRepeator(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 白名单客户查询
     */
    @POST("smart/api/app/push/vip/page")
    Call<QueryPushBean> pageVipPush(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 黑名单控人查询
     */
    @POST("smart/api/app/push/black/page")
    Call<QueryPushBean> pageBlackPush(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 陌生人进行转化
     */
    @POST("smart/api/person/filter/trans")
    Call<FrequentToFilterResponseBean> transFilter(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 更新陌生人信息
     */
    @POST("smart/api/person/repeator/update")
    Call<FrequentImageUpdateBean> updateRepeator(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 查询用户信息
     */
    @POST("smart/api/app/user/page")
    Call<UserListBean> pageUsers(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 查询到访人数
     */
    @POST("smart/api/person/app/arrival/count")
    Call<ArriveAndCrossResponseBean> countArrival(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 进店人群查询
     */
    @POST("smart/api/report/pre/query")
    Call<StorePersonResponseBean> queryPrePerson(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 获取查询评价所需的被查询调查项数据
     */
    @POST("smart/api/evaluation/item/page")
    Call<EvaluationTemplateResponseBean> pageEvaluationItems(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 获取查询评价所需的被查询调查项数据
     */
    @POST("smart/api/evaluation/item/get")
    Call<EvaluationChildTemplateResponseBean> getEvaluationItem(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 新增评价记录
     */
    @POST("smart/api/evaluation/record/add")
    Call<AddNewEvaluationResponseBean> addEvaluationRecord(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 评价上传图片接口
     */
    @POST("smart/api/evaluation/record/image/upload")
    Call<UploadScreenShotResponseBean> uploadEvaluationImage(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 进店人群属性统计信息
     */
    @POST("smart/api/report/pre/attr/total")
    Call<StorePersonAgeAndSexResponse> getPreAttrTotal(@Query("lang") String timestamp, @Body RequestBody info);

    /**
     * 常客统计信息
     */
    @POST("smart/api/report/frequent/stats")
    Call<FrequentStatisticsResponseBean> getFrequentStats(@Query("lang") String timestamp, @Body RequestBody info);

}
