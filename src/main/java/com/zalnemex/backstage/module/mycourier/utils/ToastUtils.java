/*
 * Thin static wrappers that build a Toast from either a String or a string resource id and show it
 * at once, with short or long duration; both show overloads behave the same as showShortToast.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

    /**
     * In the int overloads, msg is a string resource id, not text.
     */
    public static void showShortToast(Context context, int msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
    public static void show(Context context,int msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
    public static void show(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int msg) {
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }
}
