package com.pelbenor.uibase.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A tab bar whose tabs are fragments shown in a container outside it, used like FragmentTabHost
 * (setup, newTabSpec, addTab, tabWidget, currentTab). A tab being left is detached, or only
 * hidden after [needKeepTabFragmentWhenLeave], so its fragment keeps its view.
 *
 * It holds a TabWidget itself rather than extending TabHost, so the same code runs where TabHost
 * is replaced (Robolectric shadows TabHost).
 */
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class TabSpec internal constructor(val tag: String) {
        internal var indicator: View? = null

        fun setIndicator(view: View): TabSpec = apply { indicator = view }
    }

    private class TabInfo(val tag: String, val clss: Class<*>, val args: Bundle?) {
        var fragment: Fragment? = null
    }

    /**
     * Carries the platform tabs id that a TabHost layout expects. Clicks are wired per indicator
     * in addTab.
     */
    val tabWidget = TabWidget(context).apply { id = android.R.id.tabs }

    private val tabs = ArrayList<TabInfo>()
    private lateinit var hostContext: Context
    private lateinit var fragmentManager: FragmentManager
    /**
     * Stays 0 until setup, so setup must run before any tab is shown while attached.
     */
    private var containerId = 0
    private var onTabChangeListener: TabHost.OnTabChangeListener? = null
    /**
     * The tab whose fragment was last shown; doTabChanged makes it leave when another tab is
     * picked.
     */
    private var lastTab: TabInfo? = null
    private var attached = false
    private var keepFragmentWhenLeave = false

    /** The selected tab, -1 before the first tab is added; setting it shows that tab's fragment. */
    var currentTab = -1
        set(index) {
            // Out-of-range and repeated indexes are ignored, so tapping the current tab again does
            // nothing.
            if (index < 0 || index >= tabs.size || index == field) return
            field = index
            tabWidget.setCurrentTab(index)
            onTabChanged(tabs[index].tag)
        }

    init {
        addView(tabWidget, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The fragments of the tabs go into [containerId], managed by [manager]. */
    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        hostContext = context
        fragmentManager = manager
        this.containerId = containerId
    }

    /** From now on a tab being left is hidden instead of detached. */
    fun needKeepTabFragmentWhenLeave() {
        keepFragmentWhenLeave = true
    }

    fun newTabSpec(tag: String) = TabSpec(tag)

    fun setOnTabChangedListener(l: TabHost.OnTabChangeListener?) {
        onTabChangeListener = l
    }

    /** Adds a tab showing a [clss] fragment with [args]; the first tab added becomes current. */
    fun addTab(tabSpec: TabSpec, clss: Class<*>, args: Bundle?) {
        val info = TabInfo(tabSpec.tag, clss, args)
        // Before attachment, onAttachedToWindow collects restored fragments; after it, each new
        // tab does so here.
        if (attached) {
            // A fragment restored for this tag is taken over; it must not show unless it's current.
            info.fragment = fragmentManager.findFragmentByTag(info.tag)
            info.fragment?.let {
                if (!it.isDetached) fragmentManager.beginTransaction().detach(it).commit()
            }
        }
        tabs.add(info)
        val index = tabs.size - 1
        val indicator = tabSpec.indicator ?: View(context)
        tabWidget.addView(indicator)
        // The index is captured when the tab is added. Tabs are never removed, so it stays valid.
        indicator.setOnClickListener { currentTab = index }
        // The first tab added selects itself. Without a window yet, its fragment is only created
        // on attach.
        if (currentTab == -1) currentTab = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null when no tab was added, and doTabChanged then does nothing.
        val currentTag = tabs.getOrNull(currentTab)?.tag
        var ft: FragmentTransaction? = null
        // Fragments restored by the fragment manager are taken over; all but the current one leave.
        for (tab in tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag)
            val f = tab.fragment ?: continue
            if (tab.tag == currentTag) {
                lastTab = tab
            } else if (!f.isDetached && !f.isHidden) {
                if (ft == null) ft = fragmentManager.beginTransaction()
                leave(ft, f)
            }
        }
        // Set before doTabChanged so that later tab changes commit their own transactions.
        attached = true
        ft = doTabChanged(currentTag, ft)
        if (ft != null) {
            ft.commit()
            // Runs the commit now, so the current fragment exists by the time attachment returns.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    private fun onTabChanged(tabId: String) {
        if (attached) {
            // While detached only the listener hears of the change; the fragment follows on the
            // next attach.
            doTabChanged(tabId, null)?.commit()
        }
        onTabChangeListener?.onTabChanged(tabId)
    }

    private fun leave(ft: FragmentTransaction, fragment: Fragment) {
        // Hiding keeps the fragment's view, while detaching destroys the view but keeps the
        // fragment.
        if (keepFragmentWhenLeave) ft.hide(fragment) else ft.detach(fragment)
    }

    private fun doTabChanged(tabId: String?, transaction: FragmentTransaction?): FragmentTransaction? {
        val newTab = tabs.firstOrNull { it.tag == tabId } ?: return transaction
        // Picking the same tab again changes nothing, and the passed transaction is returned
        // untouched.
        if (lastTab === newTab) return transaction
        val ft = transaction ?: fragmentManager.beginTransaction()
        lastTab?.fragment?.let { leave(ft, it) }
        val fragment = newTab.fragment
        if (fragment == null) {
            // Created through the manager's fragment factory, with the arguments set before it is
            // added.
            val created = fragmentManager.fragmentFactory.instantiate(hostContext.classLoader, newTab.clss.name)
            created.arguments = newTab.args
            newTab.fragment = created
            ft.add(containerId, created, newTab.tag)
        } else {
            // Whichever way the fragment left, detached or hidden, is undone here.
            if (fragment.isDetached) ft.attach(fragment)
            if (fragment.isHidden) ft.show(fragment)
        }
        lastTab = newTab
        return ft
    }
}
