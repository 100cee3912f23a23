/*
 * A builder-style DialogFragment: the setters store the binding class, size, corners, dim and
 * cancel rules, and the lifecycle callbacks apply them in order. onCreateDialog sets the cancel
 * behaviour, onCreateView inflates the binding, clips its corners and runs the action, and onStart
 * sizes, places and dims the window. bindDialog and bottomDialog build one and configure it in a
 * block.
 */
package com.pelbenor.uibase.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.pelbenor.uibase.base.inflateBinding
import com.pelbenor.uibase.utils.DisplayUtils

/**
 * A dialog showing a binding of [bindingClass]; [setAction] gets the binding and the dialog once
 * the view exists.
 */
open class CommonBindDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Without it onCreateView returns null and the dialog shows no content.
     */
    var bindingClass: Class<VB>? = null

    var dimAmount: Float = 0.5f

    /**
     * Share of the screen width: 0.8 on a 1080 px wide screen gives an 864 px dialog.
     */
    private var widthScale = 0.8f
    private var radiusDp = 0f
    private var gravity = Gravity.CENTER
    private var canceledOnTouchOutside = true
    private var canceledOnBackPressed = true
    private var action: ((VB, Dialog?) -> Unit)? = null

    fun setBindingClass(bindingClass: Class<VB>): CommonBindDialog<VB> = apply { this.bindingClass = bindingClass }

    /** Dialog width as a share of the screen width. */
    fun setWidthScale(scale: Float): CommonBindDialog<VB> = apply { widthScale = scale }

    /** Corner radius in dp. */
    fun setRadius(radius: Float): CommonBindDialog<VB> = apply { radiusDp = radius }

    fun setDimAmount(amount: Float): CommonBindDialog<VB> = apply { dimAmount = amount }

    fun setCanceledOnTouchOutside(cancel: Boolean): CommonBindDialog<VB> =
        apply { canceledOnTouchOutside = cancel }

    fun setCanceledOnBackPressed(cancel: Boolean): CommonBindDialog<VB> =
        apply { canceledOnBackPressed = cancel }

    fun setAction(action: (binding: VB, dialog: Dialog?) -> Unit): CommonBindDialog<VB> =
        apply { this.action = action }

    internal fun setBottom() {
        gravity = Gravity.BOTTOM
        widthScale = 1f
    }

    fun show(activity: FragmentActivity) {
        // Tagged with the class's simple name in the activity's fragment manager.
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (!canceledOnBackPressed) {
            // Returning true for the back key consumes it, so back does not dismiss the dialog;
            // other keys pass through.
            dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val cls = bindingClass ?: return null
        val binding = inflateBinding(cls, inflater, container, false)
        // With a lifecycle owner, LiveData used in a data binding layout updates the views.
        if (binding is ViewDataBinding) binding.lifecycleOwner = viewLifecycleOwner
        val radius = DisplayUtils.dpToPx(radiusDp).toFloat()
        // Radius 0 leaves the root unclipped; a positive radius, e.g. 8 dp, clips the content to a
        // rounded rectangle the size of the view.
        if (radius > 0) {
            binding.root.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            binding.root.clipToOutline = true
        }
        // Runs before the view is returned; the dialog already exists because DialogFragment
        // creates it before the view.
        action?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Without a radius the layout's own background shows alone.
        window.setBackgroundDrawable(
            if (radiusDp > 0) GradientDrawable().apply {
                // A white fill with the same radius shows behind the clipped content.
                setColor(Color.WHITE)
                cornerRadius = DisplayUtils.dpToPx(radiusDp).toFloat()
            } else ColorDrawable(Color.TRANSPARENT)
        )
        // Width is a share of the screen width; height follows the content.
        window.setLayout(
            (DisplayUtils.getScreenWidth(requireContext()) * widthScale).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(gravity)
        window.setDimAmount(dimAmount)
    }
}

/** A [CommonBindDialog] set up by [block]; show it with `show(activity)`. */
fun <VB : ViewBinding> bindDialog(block: CommonBindDialog<VB>.() -> Unit): CommonBindDialog<VB> =
    CommonBindDialog<VB>().apply(block)

/** A [CommonBindDialog] at the bottom of the screen, full width; set up by [block]. */
fun <VB : ViewBinding> bottomDialog(
    block: CommonBindDialog<VB>.(CommonBindDialog<VB>) -> Unit
): CommonBindDialog<VB> = CommonBindDialog<VB>().apply {
    // Applied before block, so block can still set another width scale.
    setBottom()
    block(this)
}
