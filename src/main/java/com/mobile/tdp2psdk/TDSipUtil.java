/*
 * Saves the server list as one Gson JSON string in a private preferences file and reads it back.
 * Reads return new objects, never the instances held in memory.
 */
package com.mobile.tdp2psdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TDSipUtil {
    /**
     * A null or empty list, or a null context, writes nothing. So an empty reply never wipes a
     * previously saved list.
     */
    public static void setSipConfigs(Context context,List<TDSipInfo> list){
        if (list != null && list.size() > 0 && context!=null){
            String strLog = GsonUtils.getGson().toJson(list);
            Context acontext = context;
            acontext.getSharedPreferences("TD_SIP_SERVER_LIST", Context.MODE_PRIVATE)
                    .edit().putString("TD_SIP_SERVER_LIST", strLog).apply();

        }
    }

    /**
     * The context must not be null here, unlike in setSipConfigs. Returns null when nothing has
     * been saved yet.
     */
    public static List<TDSipInfo> getSipList(Context context){
        Context acontext = context;
        SharedPreferences preferences = acontext.getSharedPreferences("TD_SIP_SERVER_LIST", Context.MODE_PRIVATE);
        String strLog = preferences.getString("TD_SIP_SERVER_LIST", "");
        List<TDSipInfo> list ;
        if(!"".equals(strLog)) {
            Type type = new TypeToken<List<TDSipInfo>>() {
            }.getType();
            list = GsonUtils.getGson().fromJson(strLog, type);
            return list;
        }
        return null;
    }


}
