package com.pelbenor.uibase.ybkj

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

open class YbApplication : Application() {

    /** Koin 模块，子类提供 */
    open fun koinModules(): List<Module> = emptyList()

    override fun onCreate() {
        super.onCreate()
        // A host that creates the application again in one process (Robolectric) finds Koin
        // still started; the old instance goes first.
        stopKoin()
        startKoin {
            androidContext(this@YbApplication)
            // The base class contributes no modules; the whole list comes from the subclass.
            modules(koinModules())
        }
    }
}
