// Stand-in for the Hummer IM SDK completion callback (com.syroren HMR core, not served).
package com.syroren.im.model.completion;

public interface OnSuccess {
    void onSuccess();
}
