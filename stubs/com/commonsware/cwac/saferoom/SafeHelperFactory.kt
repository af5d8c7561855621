// Stand-in for CWAC-SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom, not served):
// SQLCipher is not available, so databases open through the platform's SQLite helper.
package com.commonsware.cwac.saferoom

import android.text.Editable
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SafeHelperFactory private constructor() : SupportSQLiteOpenHelper.Factory {

    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)

    companion object {
        @JvmStatic
        fun fromUser(passphrase: Editable): SafeHelperFactory = SafeHelperFactory()
    }
}
