/*
 * Builds the tab bar of a StableFragmentTabHost from parallel arrays that a subclass supplies: one
 * tab per fragment class, each with a text, an optional icon and an optional selected icon.
 * buildTab must run first: it sets up the host, adds one tab per fragment with its index as tag,
 * installs the internal change listener, selects the initial tab and highlights it. On every tab
 * change the listener swaps drawables when selected icons exist and otherwise tints the icon. It
 * then clears the previous tab, forwards the event to the caller's listener and records the new
 * index in mPreTabIndex.
 */
package com.pelbenor.uibase.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import com.pelbenor.uibase.R
import com.pelbenor.uibase.utils.YbLog
import com.pelbenor.uibase.widget.tab.SimpleMenuItem
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost

/**
 * mInitTabIndex must be a valid tab index, because it is both the first selected tab and the first
 * value of mPreTabIndex.
 */
abstract class AbstractTabBuild(
    private val mTabHost: StableFragmentTabHost,
    private val mFragmentManager: FragmentManager,
    private val mContext: Context,
    private val mInitTabIndex: Int = 0
) {

    @IdRes
    abstract fun getLayContentId(): Int

    @StringRes
    abstract fun getTabTexts(): Array<Int>

    @DrawableRes
    abstract fun getTabIcons(): Array<Int>

    abstract fun getFragments(): Array<Class<*>>

    //如果写了选择图标的ID,就直接显示完整的图片
    @DrawableRes
    abstract fun getTabSelectIcons(): Array<Int>

    //如果没写选择图片，就用此颜色给图标着色
    @ColorInt
    abstract fun getTabSelectColor(): Int

    /**
     * When this returns true, buildTab calls needKeepTabFragmentWhenLeave on the host after all
     * tabs are added.
     */
    open fun isNeedKeepTabFragmentWhenLeave(): Boolean = false

    /**
     * Both backing fields start at 0 and nothing shown assigns them, so by default this and
     * getTabTextNormalColor return 0, which selects the resource fallback.
     */
    open fun getTabTextSelectColor(): Int {
        return tabTextSelectColor
    }

    open fun getTabTextNormalColor(): Int {
        return tabTextNormalColor
    }

    //都为0时优先使用color中tab_text_color
    private var tabTextNormalColor = 0
    private var tabTextSelectColor = 0


    private var mOnTabChangeListener: TabHost.OnTabChangeListener? = null
    /**
     * The order matters: mPreTabIndex is updated only after the old tab is restored. For example,
     * switching from 0 to 2 tints tab 2, clears tab 0 and then stores 2; storing it earlier would
     * make both indices equal and leave tab 0 highlighted.
     */
    private var mDefTabChangeListener: TabHost.OnTabChangeListener = TabHost.OnTabChangeListener { tabId ->
        if (getTabSelectIcons().isEmpty()) {
            if (getTabIcons().isNotEmpty())
                changeTabColor(getTabIndex(), mPreTabIndex)
        } else {
            changeTabDrawable(getTabIndex(), mPreTabIndex)
        }
        mOnTabChangeListener?.onTabChanged(tabId)
        mPreTabIndex = getTabIndex()
    }

    /**
     * When both indices are equal, as at startup, only the select step runs, so the tab just
     * highlighted is not cleared again.
     */
    private fun changeTabColor(currentIndex: Int, preIndex: Int) {
        changeTabColorImpl(currentIndex, true)
        if (preIndex != currentIndex)
            changeTabColorImpl(preIndex, false)
    }

    private fun changeTabColorImpl(index: Int, select: Boolean) {
        val tabItem = mTabHost.tabWidget.getChildTabViewAt(index)
        val imageView = tabItem.findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        // Index 0 is the left compound drawable; mutate gives it its own state, so tinting one tab
        // does not tint other users of the same drawable.
        val drawable = imageView.compoundDrawables[0]
        val wrapped = drawable.mutate()
        if (select) {
            DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(getTabSelectColor()))
        } else {
            // A null tint list removes the tint and shows the icon's own colors again.
            DrawableCompat.setTintList(wrapped, null)
        }
    }

    private fun changeTabDrawable(currentIndex: Int, preIndex: Int) {
        YbLog.info(    "$currentIndex   $preIndex")
        changeTabDrawableImpl(currentIndex, true)
        if (preIndex != currentIndex)
            changeTabDrawableImpl(preIndex, false)
    }

    private fun changeTabDrawableImpl(index: Int, select: Boolean) {
        val tabItem = mTabHost.tabWidget.getChildTabViewAt(index)
        val imageView = tabItem.findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        // getTabSelectIcons is indexed like getTabIcons, so it needs an entry for every tab.
        val drawId = if (select) {
            getTabSelectIcons()[index]
        } else {
            getTabIcons()[index]
        }
        ContextCompat.getDrawable(mContext, drawId)?.let {
            imageView.setIcon(it)
        }
    }

    private fun getTabTextColorStateList(): ColorStateList? {
        // Only when both colors are 0 does this look up a color resource named tab_text_color; if
        // it is missing or fails to load, the text keeps its layout color.
        if (getTabTextSelectColor() == 0 && getTabTextNormalColor() == 0) {
            //如果getTabTextSelectColor()返回0,就看color文件中有没有tab_text_color,有就使用
            val resId =
                mContext.resources.getIdentifier("tab_text_color", "color", mContext.packageName)
            if (resId != 0) {
                return try {
                    ContextCompat.getColorStateList(mContext, resId)
                } catch (e: Exception) {
                    null
                }
            }
            return null
        }
        // The first matching state wins, so a selected or pressed tab gets the select color and
        // the empty state set is the default.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                getTabTextSelectColor(),
                getTabTextSelectColor(),
                getTabTextNormalColor()
            )
        )
    }

    open fun getTabItemLayoutId(): Int = R.layout.base_layout_tab_item


    private var mPreTabIndex = mInitTabIndex
    fun buildTab() {
        // setup must run before addTab, since it binds the host to the fragment manager and the
        // content container.
        mTabHost.setup(mContext, mFragmentManager, getLayContentId())
        var index = 0
        // getTabTexts and getTabIcons are indexed in step with getFragments, so each needs at
        // least as many entries as there are fragments, unless getTabIcons is empty (tabs without
        // icons); the tab tag is the index as a string.
        getFragments().forEach {
            val view = getTabView(getTabTexts()[index], if (getTabIcons().isEmpty()) 0 else getTabIcons()[index])
            val tabSpec = mTabHost.newTabSpec(index.toString()).setIndicator(view)
            mTabHost.addTab(tabSpec, it, null)
            index++
        }
        mTabHost.tabWidget.showDividers = TabWidget.SHOW_DIVIDER_NONE
        mTabHost.setOnTabChangedListener(mDefTabChangeListener)
        // If mInitTabIndex is 0, the first added tab is already current and no change event fires,
        // so the highlight is applied explicitly below.
        mTabHost.currentTab = mInitTabIndex
        if (getTabSelectIcons().isEmpty()) {
            if (getTabIcons().isNotEmpty())
                changeTabColor(mInitTabIndex, mInitTabIndex)
        } else {
            changeTabDrawable(mInitTabIndex, mInitTabIndex)
        }
        if (isNeedKeepTabFragmentWhenLeave()) {
            mTabHost.needKeepTabFragmentWhenLeave()
        }
    }

    fun getTabIndex() = mTabHost.currentTab

    fun setTabIndex(tabIndex: Int) {
        // The host fires the installed listener when the tab actually changes, which updates icons
        // and mPreTabIndex.
        mTabHost.currentTab = tabIndex
    }

    private fun getTabView(textRes: Int, iconRes: Int): View {
        // Inflated without a parent, because setIndicator attaches the view to the tab widget.
        val view = LayoutInflater.from(mContext).inflate(getTabItemLayoutId(), null)
        val item = view.findViewById<SimpleMenuItem>(R.id.ivTabIcon)
        val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
        // A text resource id of 0 hides the label entirely.
        if (textRes > 0)
            tvTabText.setText(textRes)
        tvTabText.visibility = if (textRes > 0) View.VISIBLE else View.GONE
        getTabTextColorStateList()?.let {
            tvTabText.setTextColor(it)
        }
        // An icon resource id of 0 leaves the tab without an icon.
        if (iconRes != 0) ContextCompat.getDrawable(mContext, iconRes)?.let {
            item.setIcon(it)
        }
        return view
    }

    fun setOnTabChangeListener(onTabChangeListener: TabHost.OnTabChangeListener) {
        mOnTabChangeListener = onTabChangeListener
    }

    fun getTabCount(): Int {
        return mTabHost.tabWidget.tabCount
    }
}
