/*
 * Adapts the app's IReportData reporting interface to the Umeng analytics SDK. Each event overload
 * and each lifecycle call is passed straight to MobclickAgent, and init configures the SDK for a
 * phone device type.
 */
package com.calletor.library.libmobclickagent;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.common.interfaces.IReportData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class UmengReportData implements IReportData {
  @Override
  public void init(Context context){
      UMConfigure.init(context, "YOUR_UMENG_APP_KEY",  "Channel ID",
              UMConfigure.DEVICE_TYPE_PHONE, "");
  }

  @Override
  public void onEvent(Context context, String eventId, String label, Map map){
      // The caller's map is copied before the label is added, so the map passed in stays
      // unchanged. A "label" key already in it is overwritten by the label argument.
      Map<String, String> values = new HashMap<>(map);
      values.put("label", label);
      MobclickAgent.onEvent(context, eventId, values);
  }

  @Override
  public void onEvent(Context context, String eventId, String label){
        MobclickAgent.onEvent(context,eventId,label);
  }

  @Override
  public void onEvent(Context context, String eventId, Map map){
      MobclickAgent.onEvent(context,eventId,map);
  }

  @Override
  public void onEvent(Context context, String eventId){
      MobclickAgent.onEvent(context,eventId);
  }

  @Override
  public void onPause(Activity activity){
      MobclickAgent.onPause(activity);
  }

  @Override
  public void onResume(Activity activity){
      MobclickAgent.onResume(activity);
  }
}
