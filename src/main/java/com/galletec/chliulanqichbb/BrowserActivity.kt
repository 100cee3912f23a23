/*
 * The activity holds no code of its own; callers use start, which passes the context and URL on
 * unchanged.
 */
package com.galletec.chliulanqichbb

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.galletec.chliulanqichbb.fragment.HomeMainFragment

/**
 * 浏览器页。网页与完整的底部栏（前进后退、功能菜单、历史、收藏、卡片）就是 HomeMainFragment 的
 * 单网址模式，start 打开的正是它，这里不再另写一遍。
 */
class BrowserActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, url: String) {
            HomeMainFragment.start(context, url)
        }
    }
}
