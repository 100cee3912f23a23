/*
 * Launch screen that gives its base class a blue progress color and, once userDiDAgree is called,
 * starts MainActivity and finishes itself so Back does not return here.
 */
package com.galletec.chliulanqichbb

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.galletec.chliulanqichbb.databinding.ActivityLauchBinding
import com.pelbenor.uibaseads.YbAdLauchActivity

/**
 * 应用启动页Activity
 *
 * 在用户同意后跳转到主页面
 */
class AppLauchActivity : YbAdLauchActivity<ActivityLauchBinding>() {

    /** 启动进度条颜色 */
    override var launchProgressColor: Int = Color.parseColor("#226FE4")

    /**
     * Activity创建完成时的回调
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Only delegates to the base class, so its creation logic still runs unchanged.
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * 用户同意后的回调
     * 跳转到主页面并结束当前启动页
     */
    override fun userDiDAgree() {
        // 启动主页面
        startActivity(Intent(this, MainActivity::class.java))
        // 结束启动页，防止用户返回到启动页
        finish()
    }
}
