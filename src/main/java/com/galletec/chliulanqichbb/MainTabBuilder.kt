package com.galletec.chliulanqichbb

import android.content.Context
import android.graphics.Color

import androidx.fragment.app.FragmentManager

import com.galletec.chliulanqichbb.fragment.HomeItemMainFragment
import com.galletec.chliulanqichbb.fragment.MineFragment
import com.galletec.chliulanqichbb.fragment.SpaceManageFragment
import com.pelbenor.uibase.widget.AbstractTabBuild
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost

/**
 * 主页面底部导航栏构建器
 *
 * 负责构建和管理主页面的底部导航Tab，包含三个模块：
 * - 首页
 * - 空间
 * - 我的
 *
 * 每个Tab包含图标、文字标题以及对应的Fragment页面
 */
class MainTabBuilder(
    tabHost: StableFragmentTabHost,  // Tab宿主容器
    fragmentManager: FragmentManager,        // Fragment管理器
    context: Context,                         // 上下文
    private val layContentId: Int                      // Tab内容容器布局ID
) : AbstractTabBuild(
    tabHost,
    fragmentManager,
    context,
    0
) {
    // 私有变量：Tab页面对应的Fragment类数组
    private val fragmentClasses = arrayOf<Class<*>>(
        HomeItemMainFragment::class.java, // 首页Fragment
        SpaceManageFragment::class.java,           // 空间Fragment
        MineFragment::class.java                  // 我的Fragment
    )

    // 私有变量：Tab文字标题资源ID数组
    private val tabTextIds = arrayOf(
        R.string.tab_home,    // 首页标题
        R.string.tab_space,   // 空间标题
        R.string.tab_mine     // 我的标题
    )

    // 私有变量：Tab普通状态图标资源ID数组
    private val tabIconIds = arrayOf(
        R.drawable.tab_home,   // 首页普通图标
        R.drawable.tab_space,  // 空间普通图标
        R.drawable.tab_mine    // 我的普通图标
    )

    // 私有变量：Tab选中状态图标资源ID数组
    private val tabSelectIconIds = arrayOf(
        R.drawable.tab_home_sel,   // 首页选中图标
        R.drawable.tab_space_sel,  // 空间选中图标
        R.drawable.tab_mine_sel    // 我的选中图标
    )

    // 私有变量：Tab选中状态颜色（深灰色 #FF333333）
    private val tabSelectColor = Color.parseColor("#FF333333")

    /**
     * 获取Fragment类数组实现
     * @return 返回定义的Fragment类数组：[首页, 空间, 我的]
     */
    override fun getFragments() = fragmentClasses

    /**
     * 获取Tab内容器布局ID实现
     * @return 返回传入的布局容器ID
     */
    override fun getLayContentId() = layContentId

    /**
     * 获取Tab图标资源ID数组实现（普通状态）
     * @return 返回Tab图标资源ID数组
     */
    override fun getTabIcons() = tabIconIds

    /**
     * 获取Tab选中颜色实现
     * @return 返回Tab选中状态颜色
     */
    override fun getTabSelectColor() = tabSelectColor

    /**
     * 获取Tab选中状态图标资源ID数组实现
     * @return 返回Tab选中状态图标资源ID数组
     */
    override fun getTabSelectIcons() = tabSelectIconIds

    /**
     * 获取Tab文字资源ID数组实现
     * @return 返回Tab文字标题资源ID数组
     */
    override fun getTabTexts() = tabTextIds
}
