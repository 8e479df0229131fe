/*
 * Handles two push broadcasts. An opened notification brings MainActivity to the front with a
 * request to show the push page. A received message, while the app is logged in, is treated as an
 * alarm id: loadAlarm fetches that alarm over the network, toPushInfo converts it into the local
 * PushInfoBean, and the bean is stored unless already present. It is then posted on the EventBus
 * as an EntityHolder and afterwards as a CountHolder keyed by its info type.
 */
package cn.lansatec.smartbusiness.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.event.CountHolder;
import cn.lansatec.smartbusiness.event.EntityHolder;
import cn.lansatec.smartbusiness.model.net.response.push.PushIdNetBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declared in the manifest for the push service. A message carries the id of a recognition alarm:
 * while logged in, the alarm is fetched, kept for the push lists and announced (EntityHolder, then
 * CountHolder for its tab badge). An opened notification brings the push list to the front.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK is required because this starts an activity from a receiver
        // context, not from an activity. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity
        // instead of stacking a new one. JUMP names the page to open.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            context.startActivity(new Intent(context, MainActivity.class).putExtra("JUMP", "PushFragment")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && AppConstants.loggedIn) {
            // The message payload itself is the alarm id; a missing extra passes null through into
            // the request body.
            loadAlarm(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        }
    }

    /**
     * Runs asynchronously, and onReceive returns before the response arrives.
     */
    private void loadAlarm(String alarmId) {
        Map<String, String> map = new HashMap<>();
        map.put("alarmId", alarmId);
        // The request body is a JSON object with one member, alarmId. The app language is sent
        // with each request, and the manager's long-timeout client is used for the call.
        LongTimeoutRetrofitManager.getInstance().getApiService().getAlarmPushes(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(map))).enqueue(new Callback<PushIdNetBean>() {
            @Override
            public void onResponse(Call<PushIdNetBean> call, Response<PushIdNetBean> response) {
                PushIdNetBean body = response.body();
                // Any of the three cases ends the handling with a log line: no body gives the HTTP
                // code, and an unsuccessful body or one with no data gives the server message.
                // Nothing is stored or posted in those cases.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    Logger.log("PushReceiver", "no alarm " + (body == null ? response.code() : body.getMessage()));
                    return;
                }
                PushInfoBean info = toPushInfo(body.getData());
                // Deduplicates on the pair (libType, alarmId), so a repeated push for the same
                // alarm is stored only once. The two events below are still posted each time, so
                // lists and the badge count are notified again.
                if (PushInfoManager.getInstance().findByAlarmId(info.getLibType(), info.getAlarmId()) == null) {
                    PushInfoManager.getInstance().insertPushInfo(info);
                }
                EventBus.getDefault().post(new EntityHolder(info));
                // Posted after the EntityHolder, so subscribers see the new entry before the count
                // change for its info type.
                EventBus.getDefault().post(new CountHolder(info.getInfoType()));
            }

            @Override
            public void onFailure(Call<PushIdNetBean> call, Throwable t) {
                Logger.log("PushReceiver", "loadAlarm " + t.getMessage());
            }
        });
    }

    /**
     * Copies the network alarm into a storable PushInfoBean field by field. isSelf is kept twice,
     * as the raw integer and as a boolean that is true only when it equals 1. pushType is filled
     * from libType, so the two always match for pushed alarms.
     */
    private static PushInfoBean toPushInfo(PushIdNetBean.DataBean data) {
        PushInfoBean info = new PushInfoBean();
        info.setIsSelf(data.getIsSelf());
        info.setSelf(data.getIsSelf() == 1);
        info.setName(data.getName());
        info.setDeviceName(data.getDeviceName());
        info.setLibType(data.getLibType());
        info.setPushType(data.getLibType());
        info.setAlarmTime(data.getAlarmTime());
        info.setCaptureUrl(data.getCaptureUrl());
        info.setFaceUrl(data.getFaceUrl());
        info.setFaceId(data.getFaceId());
        info.setPersonId(data.getPersonId());
        info.setAlarmId(data.getAlarmId());
        info.setRecgId(data.getRecgId());
        info.setLabel(data.getLabel());
        return info;
    }
}
