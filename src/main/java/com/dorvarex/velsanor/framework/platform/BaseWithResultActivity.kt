/*
 * Extends BaseActivity so every activity result, after the superclass handling, is posted as an
 * OnActivityResultData message through Sly.
 */
package com.dorvarex.velsanor.framework.platform

import android.content.Intent
import com.dorvarex.velsanor.framework.bean.OnActivityResultData
import tv.athena.core.sly.Sly

open class BaseWithResultActivity : BaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Sly.postMessage(OnActivityResultData(requestCode, resultCode, data))
    }
}
