/*
 * Process-wide singleton that pairs broadcast action strings with receivers. It holds the context
 * from the first getInstance call and a map from action to BroadcastReceiver. It offers overloads
 * to send, register (addAction) and unregister (destroy) by action.
 */
package com.fennonia.sugarmall.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {

    private static volatile BroadcastManager instance;
    private Map<String,BroadcastReceiver> receiverMap;
    private Context mContext;


    private BroadcastManager(Context context){
        this.mContext = context;
        this.receiverMap = new HashMap<>();
    }

    /**
     * Double-checked locking on the class, with the volatile field, creates one instance. A
     * context passed on any later call is ignored, so the first caller's context stays for the
     * life of the process.
     */
    public static BroadcastManager getInstance(Context context) {
        if (instance == null) {
            synchronized(BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager(context);
                }
            }
        }
        return instance;
    }


    public void sendBroadcast(String action ,Intent data){

    }

    public void sendBroadcast(String action ,Object data){

    }

    public void sendBroadcast(String action ){
        sendBroadcast(action,"");
    }


    public void sendBroadcast(String action , Serializable obj){

    }


    public void addAction(String[] action ,BroadcastReceiver receiver){

    }


    public void addAction(String action ,BroadcastReceiver receiver){

    }


    public void destroy(){
    }

    public void destroy(String... action){

    }


}
