/*
 * Sends info and error messages either to Logcat or, once any delegate has been added, to every
 * registered IRLogDelegate instead, so a message never goes to both. All calls read one shared
 * static list, and delegates are called in the order they were added.
 */
package com.platform.riskcontrol.sdk.core.common;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 风控日志，未注册代理时输出到 Logcat
 */
public class RiskLog {


    /**添加代理
     * @param listener
     */
    public static void addDelegate(IRLogDelegate listener){
        // There is no duplicate check, so adding the same delegate twice makes it receive every
        // message twice. No method shown here removes a delegate.
        listeners.add(listener);
    }
    /**
     * Only the Logcat path formats the text here; delegates get the raw format string and args.
     * The tag's toString() becomes the Logcat tag.
     */
    public static void infoFormatted(Object tag, String format, Object... args){
        if(listeners.isEmpty()){
            Log.i(tag.toString(),String.format(format,args));
        } else {
            for(IRLogDelegate listener : listeners){
                listener.info(tag,format,args);
            }
        }
    }
    public static void info(Object tag,String message){
        if(listeners.isEmpty()){
            Log.i(tag.toString(),message);
        } else {
            for(IRLogDelegate listener : listeners){
                listener.info(tag,message);
            }
        }
    }

    public static void errorFormatted(Object tag, String format,Object... args){
        if(listeners.isEmpty()){
            Log.e(tag.toString(),String.format(format,args));
        } else {
            for(IRLogDelegate listener : listeners){
                listener.error(tag,format,args);
            }
        }
    }

    public static void error(Object tag,String message,Throwable error){
        if(listeners.isEmpty()){
            Log.e(tag.toString(),message,error);
        } else {
            for(IRLogDelegate listener : listeners){
                listener.error(tag,message,error);
            }
        }
    }
    /**
     * A copy-on-write list lets addDelegate run on one thread while another iterates in a logging
     * call, without a ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<IRLogDelegate> listeners = new CopyOnWriteArrayList<>();
}
