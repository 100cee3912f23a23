/*
 * Builds a horizontal white bar of five equally wide image buttons (back, forward, home, bookmark,
 * menu) and hands each tap to a nullable callback property set by the owner. The owner pushes the
 * back and forward states in through the update methods. Those methods go through property setters
 * that toggle the button's enabled flag and set its icon. Buttons are created into lateinit fields
 * during construction, so the setters work only after initButtons has assigned them.
 */
package com.galletec.chliulanqichbb.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.galletec.chliulanqichbb.R

class BrowserBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var backButton: ImageButton
    private lateinit var forwardButton: ImageButton
    private lateinit var homeButton: ImageButton
    private lateinit var bookmarkButton: ImageButton
    private lateinit var menuButton: ImageButton

    /**
     * Callbacks are read at tap time, so they can be assigned or replaced after construction;
     * while one is null its tap does nothing.
     */
    var onBackClickListener: (() -> Unit)? = null
    var onForwardClickListener: (() -> Unit)? = null
    var onHomeClickListener: (() -> Unit)? = null
    var onBookmarkClickListener: (() -> Unit)? = null
    var onMenuClickListener: (() -> Unit)? = null

    // 按钮状态
    // 设置后退按钮状态
    var isBackEnabled = false
        set(enabled) {
            // The initializer false writes the backing field without running this setter, so
            // declaration never touches the lateinit backButton; the setter first runs inside
            // initButtons, after the button exists.
            field = enabled
            backButton.isEnabled = enabled
            backButton.setImageResource(
                if (enabled) R.drawable.webcontrollbottombar1s
                else R.drawable.webcontrollbottombar1s
            )
        }

    // 设置前进按钮状态
    var isForwardEnabled = false
        set(enabled) {
            // A disabled button ignores taps, so onForwardClickListener is not called while this
            // is false; the icon is the 2s drawable when enabled and the plain 2 drawable when
            // disabled.
            field = enabled
            forwardButton.isEnabled = enabled
            forwardButton.setImageResource(
                if (enabled) R.drawable.webcontrollbottombar2s
                else R.drawable.webcontrollbottombar2
            )
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 设置背景色
        setBackgroundColor(context.getColor(android.R.color.white))

        // 增加底部栏的阴影效果
        elevation = 8f

        // 初始化按钮
        initButtons()
    }

    private fun createButton(iconRes: Int, contentDescription: String): ImageButton {
        return ImageButton(context).apply {
            setImageResource(iconRes)
            // 确保按钮完全扁平化，没有阴影
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            // 使用CENTER_INSIDE确保图标在按钮内完整显示
            scaleType = ImageView.ScaleType.CENTER_INSIDE

            // Zero width with weight 1 on each of five buttons splits the bar evenly: a 1080 px
            // bar gives 216 px per button, and the 80 px side padding set below leaves 56 px for
            // the icon, which CENTER_INSIDE scales down to fit.
            layoutParams = LayoutParams(
                0, // 宽度设为0，由权重控制
                LayoutParams.MATCH_PARENT, // 高度占满
                1f // 每个按钮权重为1，平分可用空间
            ).apply {
                gravity = Gravity.CENTER
            }

            // 设置内边距，确保图标不会过大
            setPadding(80, 0, 80, 0)
        }
    }

    private fun initButtons() {
        // 创建按钮
        backButton = createButton(R.drawable.webcontrollbottombar1s, "后退")
        forwardButton = createButton(R.drawable.webcontrollbottombar2, "前进")
        homeButton = createButton(R.drawable.webcontrollbottombar3, "主页")
        bookmarkButton = createButton(R.drawable.webcontrollbottombar4, "书签")
        menuButton = createButton(R.drawable.webcontrollbottombar5, "菜单")

        // 设置点击监听器
        backButton.setOnClickListener { onBackClickListener?.invoke() }
        forwardButton.setOnClickListener { onForwardClickListener?.invoke() }
        homeButton.setOnClickListener { onHomeClickListener?.invoke() }
        bookmarkButton.setOnClickListener { onBookmarkClickListener?.invoke() }
        menuButton.setOnClickListener { onMenuClickListener?.invoke() }

        // 初始状态
        isBackEnabled = false
        // These assignments run the setters, so they must stay after the buttons are created
        // above; they start back and forward disabled.
        isForwardEnabled = false

        // 添加按钮到布局
        addView(backButton)
        // The order of addView calls sets the left-to-right order: back, forward, home, bookmark,
        // menu.
        addView(forwardButton)
        addView(homeButton)
        addView(bookmarkButton)
        addView(menuButton)
    }

    // 更新按钮状态
    fun updateNavigationBackState(canGoBack: Boolean) {
        // Passing the value it already holds simply reapplies the same enabled flag and icon.
        isBackEnabled = canGoBack
    }

    fun updateNavigationForwardState(canGoForward: Boolean) {
        isForwardEnabled = canGoForward
    }
}
