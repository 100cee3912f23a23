package com.pelbenor.uibase.dialog

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A material bottom sheet of the subclass's own view, opened fully expanded; the view's
 * background (e.g. rounded top corners) shows as it is.
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        // Outside a BottomSheetDialog nothing is changed.
        val dialog = dialog as? BottomSheetDialog ?: return
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dialog.behavior.apply {
            // With collapsed skipped, dragging down dismisses instead of stopping half way.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
