// Stand-in for the QQ open SDK (com.tencent.tauth / connect, not served): a listener that ignores every outcome until overridden.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
