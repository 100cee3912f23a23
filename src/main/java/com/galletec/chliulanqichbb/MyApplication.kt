package com.galletec.chliulanqichbb

import com.galletec.chliulanqichbb.di.AppModule
import com.galletec.chliulanqichbb.sqlit.AppCollectDatabase
import com.galletec.chliulanqichbb.sqlit.AppHistoryDatabase
import com.galletec.chliulanqichbb.sqlit.AppLinkDatabase
import com.galletec.chliulanqichbb.sqlit.AppUrlsSaveDatabase
import com.pelbenor.uibaseads.YbAdApplication

import org.koin.core.module.Module

/**
 * 应用程序入口类
 *
 * 继承自 YbAdApplication，负责应用的初始化工作，包括：
 * - 注册 Koin 依赖注入模块
 * - 初始化数据库
 */
class MyApplication : YbAdApplication() {

    /**
     * 配置 Koin 依赖注入模块
     *
     * 注入两个模块：
     * - viewModule
     * - netModule
     *
     * @return 模块列表，供 Koin 框架加载
     */
    override fun koinModules(): List<Module> {
        // run makes the AppModule members readable without a qualifier. Only these two modules go
        // to Koin, so any definition kept elsewhere in AppModule is not loaded.
        return AppModule.run {
            listOf(viewModule, netModule)  // 注册视图模块和网络模块
        }
    }

    /**
     * 应用创建时的初始化回调
     *
     * 负责应用启动时的初始化工作：
     * 1. 调用父类初始化方法
     * 2. 初始化数据库实例
     */
    override fun onCreate() {
        // The base application setup runs first, before any database instance is created.
        super.onCreate()

        // 初始化各个数据库实例
        AppLinkDatabase.getInstance(this)      // 链接数据库
        // Each getInstance call creates that database with the application context when the app
        // starts, so later calls from screens return the already-created instance.
        AppHistoryDatabase.getInstance(this)  // 历史数据库
        AppCollectDatabase.getInstance(this)   // 收藏数据库
        AppUrlsSaveDatabase.getInstance(this)  // 网址存档数据库
    }
}
