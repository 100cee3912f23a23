/*
 * An empty view model that gives HomeNewFragment a BaseViewModel to bind as vm.
 */
package com.galletec.chliulanqichbb.fragment

import android.app.Application
import com.pelbenor.uibase.base.BaseViewModel

class MyViewModel(application: Application) : BaseViewModel(application) {

}
