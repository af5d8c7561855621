// Stand-in for the Hummer IM SDK completion callback (com.syroren HMR core, not served).
package com.syroren.im.model.completion;

import com.syroren.im.Error;

public interface OnFailure {
    void onFailure(Error error);
}
