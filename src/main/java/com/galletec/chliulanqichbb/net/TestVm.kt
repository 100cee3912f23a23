package com.galletec.chliulanqichbb.net

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelbenor.uibase.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The result of api.getTodayHistory is discarded and failures are swallowed, so this call only
 * exercises the request.
 */
class TestVm(application: Application, private val api: TYApi) : BaseViewModel(application) {
    fun testCall(context: Context) {
        viewModelScope.launch {
            runCatching {
                api.getTodayHistory("05-06")
            }.onFailure {
            }

        }
    }
}
