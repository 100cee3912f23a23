package com.galletec.chliulanqichbb

import android.os.Bundle

import com.galletec.chliulanqichbb.databinding.ActivityMainBinding
import com.pelbenor.uibase.base.TYMainActivity
import com.pelbenor.uibase.utils.ScreenAdapterUtils

/**
 * 主页面Activity
 *
 * 应用的主界面，包含底部导航栏和多个Tab页面：
 * - 首页
 * - 空间
 * - 我的
 *
 * 使用ViewBinding进行视图绑定，采用Tab切换的方式管理不同功能页面
 */
class MainActivity : TYMainActivity<ActivityMainBinding>() {

    /**
     * Activity创建完成时的初始化方法
     *
     * 负责：
     * 1. 设置状态栏透明效果
     * 2. 构建和配置底部导航栏
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 设置状态栏为透明效果
        ScreenAdapterUtils.transparentDark(this)

        // 初始化封装的Tab导航栏构建器
        MainTabBuilder(
            mViewBinding.tabHost,      // Tab宿主容器
            supportFragmentManager,    // Fragment管理器
            this,                     // 上下文
            R.id.content_layout       // 内容布局容器ID
        ).buildTab() // 构建Tab导航栏
    }
}
