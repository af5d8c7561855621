/*
 * Gives every IJsSupportWebApi method except getActivity and getUrl a do-nothing default, so a
 * host subclass overrides only the calls it supports; the class stays abstract because those two
 * are left to the subclass. Defaults differ by kind: String actions return an empty string,
 * numeric getters return 0, getOwnerName returns an empty string, the four data getters return
 * null, and every void method, sendGift included, does nothing and invokes no callback.
 */
package com.dorvarex.velsanor.webview.api;

import com.dorvarex.velsanor.webview.api.IJsApiModule.IJSCallback;

public abstract class JsSupportWebApiAdapter implements IJsSupportWebApi{
    @Override
    public String openActDetail(String param) {
        return "";
    }

    @Override
    public String fetchActEntryData(String param,IJSCallback callback) {
        return "";
    }

    @Override
    public String subscribeActEntryData(String param, IJSCallback callback) {
        return "";
    }

    @Override
    public String closeActWebView(String param) {
        return "";
    }

    @Override
    public int getGameId() {
        return 0;
    }

    @Override
    public long getSid() {
        return 0;
    }

    @Override
    public long getChannelId() {
        return 0;
    }

    @Override
    public long getOwnerUid() {
        return 0;
    }

    @Override
    public String getOwnerName() {
        return "";
    }

    @Override
    public int getMyRole() {
        return 0;
    }

    /**
     * This returns null rather than an empty string, so a caller passing the value on to the page
     * must handle a missing value; the three getters below behave the same way.
     */
    @Override
    public String getEntryData() {
        return null;
    }

    @Override
    public String getPKData() {
        return null;
    }

    @Override
    public String getBroadcastData() {
        return null;
    }

    @Override
    public String getExtendInfo() {
        return null;
    }


    @Override
    public void setNavigationBarTitle(String title) {

    }

    @Override
    public void setNavigationBar(String params, IJSCallback jsCallback) {

    }

    @Override
    public void setNavigationBarAppearance(String param, IJSCallback jsCallback) {

    }

    @Override
    public void setTitleWithBackground(String param, IJSCallback jsCallback) {

    }

    @Override
    public void showNobleRightButtonMore() {
    }

    @Override
    public void hideNobleRightButtonMore() {
    }



    @Override
    public void showBackBtn() {

    }

    @Override
    public void hideBackBtn() {

    }

    @Override
    public void showProgressDialog(String message, boolean cancelable, int style) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onShortCutPayDialog(String param, IJSCallback jsCallback) {

    }

    @Override
    public void closeWebViewDialog() {

    }

    @Override
    public void closePKWebView() {

    }

    @Override
    public void enablePullRefresh(boolean isEnable) {

    }

    @Override
    public void setNavigationRightButton(String sid, IJSCallback jsCallback) {

    }

    @Override
    public void closePopupWebViewWindow() {

    }

    @Override
    public void showPopupWebViewWindow(String url, boolean needRefresh) {

    }

    /**
     * The default never calls onSuccess or onFail, so a caller waiting on the callback gets no
     * answer unless a subclass overrides this method.
     */
    @Override
    public void sendGift(int giftId, int giftNum, long userId, String extension, ICallback<String> callback) {

    }

    @Override
    public void showPKRank(String isShow) {

    }

    /**
     * Result callback used by sendGift: onSuccess carries a typed result, and onFail carries an
     * error code and message.
     */
    public static interface ICallback<T> {
        void onSuccess(T t);
        void onFail(int errorCode, String errorMessage);
    }
}
