/*
 * Defines the host side that a JS API module receives as its webApi argument in
 * IJsApiModule.invoke: the Activity hosting the page, actions requested by page scripts, read-only
 * host data, and operations on the surrounding WebView UI. Methods taking an IJSCallback let an
 * implementation answer the page later through invokeCallback, in addition to any String they
 * return directly. JsSupportWebApiAdapter supplies default bodies for everything except
 * getActivity and getUrl.
 */
package com.dorvarex.velsanor.webview.api;

import android.app.Activity;

import com.dorvarex.velsanor.webview.api.IJsApiModule.IJSCallback;

public interface IJsSupportWebApi {

    Activity getActivity();

    //----------------------------------funciton for jsapi-------------------------------------
    /**
     * 打开活动详情
     */
    String openActDetail(String param);

    /**
     * Both return a String at once and also receive a callback, so an implementation can deliver
     * data to the page after the call has returned.
     */
    String fetchActEntryData(String param, IJSCallback callback);
    String subscribeActEntryData(String param, IJSCallback callback);
    String closeActWebView(String param);

    //----------------------------------funciton for geterdata----------------------------------
    String getUrl();
    /**
     * In the adapter, the numeric ids default to 0 and getOwnerName defaults to an empty string,
     * while the entry, PK, broadcast and extend-info strings default to null, so callers must
     * handle null here.
     */
    int getGameId();
    long getSid();
    long getChannelId();
    long getOwnerUid();
    String getOwnerName();
    int getMyRole();
    String getEntryData();
    String getPKData();
    String getBroadcastData();
    String getExtendInfo();

    //----------------------------------funciton for view-------------------------------------
    /**
     * 更新标题
     */
    void setNavigationBarTitle(String title);

    /**
     * 设置导航栏
     */
    void setNavigationBar(String params, IJSCallback jsCallback);

    void setNavigationBarAppearance(String params, IJSCallback jsCallback);

    /**
     * 导航栏标题和返回键
     */
    void setTitleWithBackground(String params, IJSCallback jsCallback);

    /**
     * These show and hide calls take no arguments and report nothing back to the page.
     */
    void showNobleRightButtonMore();
    void hideNobleRightButtonMore();

    /**
     * 根据参数显示相应的 NavigationRightButton
     */
    void setNavigationRightButton(String sid, IJSCallback jsCallback);

    void showBackBtn();
    void hideBackBtn();

    /**
     * 显示正在加载dialog.
     */
    void showProgressDialog(String id, boolean cancelable, int type);

    void hideProgressDialog();

    void onShortCutPayDialog(String param, IJSCallback jsCallback);

    void closeWebViewDialog();

    /***
     * 关闭打开的PK webview
     */
    void closePKWebView();


    void enablePullRefresh(boolean isEnable);

    void closePopupWebViewWindow();
    void showPopupWebViewWindow(String url, boolean needRefresh);

    /**
     * 发送道具
     */
    void sendGift(int giftId, int giftNum, final long userId, String extension, JsSupportWebApiAdapter.ICallback<String> callback);

    /**
     * 显示或者隐藏排行榜
     */
    void showPKRank(String isShow);
}
