package com.dorvarex.velsanor.personal.settings

import android.widget.CompoundButton
import com.dorvarex.velsanor.framework.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import tv.athena.util.pref.PrefManager

object HiidoTestServerSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PrefManager.instance()?.putBoolean("HIIDO_ENV_SETTINGS_USE_TEST_SERVER", isChecked)
        ToastUtil.showToast("准备退出")
        // The preference is written before the delay; exit runs one second later on the main
        // thread, and errors go to dropTestServerSwitchError.
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ exitAfterTestServerSwitch() }, { dropTestServerSwitchError(it) })
    }
}
