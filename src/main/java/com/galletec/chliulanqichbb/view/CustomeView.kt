/*
 * Inflates the ViewCustomeBinding layout straight into this FrameLayout and sets its viewtitle
 * text to a fixed string.
 */
package com.galletec.chliulanqichbb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galletec.chliulanqichbb.databinding.ViewCustomeBinding

class CustomeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr){

    val vB: ViewCustomeBinding =
        ViewCustomeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // vB is declared above init, so the binding already exists here.
        vB.viewtitle.text = "测试"
    }

}
