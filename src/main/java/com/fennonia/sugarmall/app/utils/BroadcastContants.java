package com.fennonia.sugarmall.app.utils;

/**
 * 类描述：广播常量
 */
public class BroadcastContants {

    //发送消息对象
    public static String sendAllObjectMessage = getPack() + "SENDALLOBJECTMESSAGE";
    //发送User消息
    public static String sendUserMessage = getPack() + "SENDUSERMESSAGE";
    //发送登录广播
    public static String sendLoginMessage = getPack() + "SEND_SERVICE_MESSAGE";
    //发送支付成功广播
    public static String sendPaymentSuccessMessage = getPack() + "SENDPAYMENTSUCCESSMESSAGE";

    /**
     * Every action string is this prefix joined to its suffix, e.g. "com.fennonia.sugarmall" +
     * "SENDUSERMESSAGE" gives "com.fennonia.sugarmallSENDUSERMESSAGE".
     */
    public static String getPack() {
        return "com.fennonia.sugarmall";
    }
}
