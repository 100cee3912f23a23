/*
 * Inflates its layout into itself, finds its parts once and applies the custom* attributes in
 * init; the public setters then change the same views at run time. The back button finishes the
 * activity reached from the context, if any. On the right, the text, the image and any added views
 * each keep their own visibility.
 */
package com.pelbenor.uibase.base

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.pelbenor.uibase.R
import com.pelbenor.uibase.utils.findActivity

/**
 * A page's title bar: back button (closes the page), title, and a right text, image or custom
 * view. Set up from the `custom*` attributes or the setters.
 */
class BaseTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivBack: ImageView
    private val tvBack: TextView
    private val tvTitle: TextView
    private val tvRight: TextView
    private val ivRight: ImageView
    private val customRightFl: FrameLayout

    init {
        // attachToRoot true adds the layout's views under this FrameLayout, so findViewById below
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.base_view_title, this, true)
        ivBack = findViewById(R.id.iv_back)
        tvBack = findViewById(R.id.tvBack)
        tvTitle = findViewById(R.id.tvTitle)
        tvRight = findViewById(R.id.tvRight)
        ivRight = findViewById(R.id.ivRight)
        customRightFl = findViewById(R.id.customRightFl)
        val back = findViewById<View>(R.id.bt_back)
        back.setOnClickListener { context.findActivity()?.finish() }

        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleLayout)
        a.getDrawable(R.styleable.BaseTitleLayout_customBackImg)?.let { ivBack.setImageDrawable(it) }
        // Set even when the attribute is absent, which leaves the back text empty; the title is
        // handled the same way.
        tvBack.text = a.getString(R.styleable.BaseTitleLayout_customBackText)
        // Colours and sizes apply only when given, so the layout's own styling stays otherwise and
        // the 0 defaults are never used.
        if (a.hasValue(R.styleable.BaseTitleLayout_customBackTextColor)) {
            tvBack.setTextColor(a.getColor(R.styleable.BaseTitleLayout_customBackTextColor, 0))
        }
        if (a.hasValue(R.styleable.BaseTitleLayout_customBackTextSize)) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX; an sp unit would scale
            // the value again.
            tvBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BaseTitleLayout_customBackTextSize, 0f))
        }
        // Hides bt_back, the view carrying the finish click, rather than the icon or text alone.
        if (!a.getBoolean(R.styleable.BaseTitleLayout_customBackVisible, true)) back.visibility = View.GONE
        a.getDrawable(R.styleable.BaseTitleLayout_customRightImg)?.let {
            ivRight.setImageDrawable(it)
            ivRight.visibility = View.VISIBLE
        }
        a.getString(R.styleable.BaseTitleLayout_customRightText)?.let { setRightText(it) }
        if (a.hasValue(R.styleable.BaseTitleLayout_customRightTextColor)) {
            tvRight.setTextColor(a.getColor(R.styleable.BaseTitleLayout_customRightTextColor, 0))
        }
        if (a.hasValue(R.styleable.BaseTitleLayout_customRightTextSize)) {
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.BaseTitleLayout_customRightTextSize, 0f))
        }
        // Applied after the image and text were shown, so false hides both; customRightFl is
        // untouched.
        if (!a.getBoolean(R.styleable.BaseTitleLayout_customRightVisible, true)) {
            tvRight.visibility = View.GONE
            ivRight.visibility = View.GONE
        }
        tvTitle.text = a.getString(R.styleable.BaseTitleLayout_customTitle)
        if (a.hasValue(R.styleable.BaseTitleLayout_customTitleColor)) {
            tvTitle.setTextColor(a.getColor(R.styleable.BaseTitleLayout_customTitleColor, 0))
        }
        // The TypedArray must be recycled once read.
        a.recycle()
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setBackRes(@DrawableRes res: Int) {
        ivBack.setImageResource(res)
    }

    fun setRightText(text: String) {
        tvRight.text = text
        // Shows the text even if customRightVisible had hidden it.
        tvRight.visibility = View.VISIBLE
    }

    fun setRightTextColor(@ColorInt color: Int) {
        tvRight.setTextColor(color)
    }

    /** Called on a tap on the right text or image. */
    fun setRightClick(click: (View) -> Unit) {
        // One listener serves both views; it can tell them apart only by the View argument.
        tvRight.setOnClickListener(click)
        ivRight.setOnClickListener(click)
    }

    /** Adds [view] to the right slot, a FrameLayout. */
    fun addCustomRightView(view: View) {
        // Added views stack in the FrameLayout and are never removed here.
        customRightFl.addView(view)
    }
}
