/*
 * Uses the same pattern as the browser bar, but with three buttons: back, add and home. Each tap
 * goes to a nullable callback property. The back state passes through a setter that toggles the
 * enabled flag and resets the icon. initButtons must create the buttons before that setter first
 * runs, and here back starts enabled.
 */
package com.galletec.chliulanqichbb.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.galletec.chliulanqichbb.R

class ListBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var backButton: ImageButton
    private lateinit var addButton: ImageButton
    private lateinit var homeButton: ImageButton

    /**
     * Read at tap time; a null callback turns its tap into a no-op.
     */
    var onBackClickListener: (() -> Unit)? = null
    var onAddClickListener: (() -> Unit)? = null
    var onHomeClickListener: (() -> Unit)? = null

    // 按钮状态
    // 设置后退按钮状态
    var isBackEnabled = false
        set(enabled) {
            // False disables the button, so taps stop reaching onBackClickListener.
            field = enabled
            backButton.isEnabled = enabled
            backButton.setImageResource(
                if (enabled) R.drawable.webcontrollbottombar1s
                else R.drawable.webcontrollbottombar1s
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

            // Three weight-1 buttons on a 1080 px bar get 360 px each; the 170 px side padding
            // below leaves 20 px for the icon, and the 10 px bottom padding raises it slightly.
            layoutParams = LayoutParams(
                0, // 宽度设为0，由权重控制
                LayoutParams.MATCH_PARENT, // 高度占满
                1f // 每个按钮权重为1，平分可用空间
            ).apply {
                gravity = Gravity.CENTER
            }

            // 设置内边距，确保图标不会过大
            setPadding(170, 0, 170, 10)
        }
    }

    /**
     * Buttons are assigned before isBackEnabled = true runs the setter that needs backButton;
     * addView order gives back, add, home from left to right.
     */
    private fun initButtons() {
        // 创建按钮
        backButton = createButton(R.drawable.webcontrollbottombar1s, "后退")
        addButton = createButton(R.drawable.webcontrollbottombar4, "添加")
        homeButton = createButton(R.drawable.webcontrollbottombar6, "主页")

        // 设置点击监听器
        backButton.setOnClickListener { onBackClickListener?.invoke() }
        addButton.setOnClickListener { onAddClickListener?.invoke() }
        homeButton.setOnClickListener { onHomeClickListener?.invoke() }

        // 初始状态
        isBackEnabled = true

        // 添加按钮到布局
        addView(backButton)
        addView(addButton)
        addView(homeButton)
    }

    // 更新按钮状态
    fun updateNavigationBackState(canGoBack: Boolean) {
        // The bar owner calls this to disable or re-enable back; true lets taps reach
        // onBackClickListener again.
        isBackEnabled = canGoBack
    }

}
