/*
 * A bottom sheet that collects a web address and a label name and passes both on. Cancel only
 * closes it. Confirm reads and trims the URL first and requires an http or https address. It then
 * requires a non-empty name. On either failure it shows a toast and stays open; on success it
 * calls onBqAddListener and dismisses.
 */
package com.galletec.chliulanqichbb.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import com.galletec.chliulanqichbb.R
import com.pelbenor.uibase.dialog.BaseBottomSheetDialog
import com.pelbenor.uibase.utils.YbToast

class HomeBqAddBottomDialog: BaseBottomSheetDialog() {

    /**
     * Receives the name first and the URL second; when null, confirm still dismisses without
     * passing the values anywhere.
     */
    var onBqAddListener: ((String, String) ->Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_homeadd_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
            dismiss()
        }

        val btnSure = view.findViewById<Button>(R.id.btn_sure)
        btnSure.setOnClickListener {
            val etUrl = view.findViewById<EditText>(R.id.url)
            val url = etUrl.text.toString().trim()


            // The URL is checked before the name, so when both fields are wrong only the URL toast
            // appears.
            if(!isWebUrl(url)){
                YbToast.show("请输入完整网址")
                return@setOnClickListener
            }

            val etName = view.findViewById<EditText>(R.id.name)
            val name = etName.text.toString().trim()

            if(name.isEmpty()){
                YbToast.show("请输入标签名称")
                return@setOnClickListener
            }

            onBqAddListener?.invoke(name,url)
            dismiss()
        }
    }


    fun isWebUrl(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }

        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)
    }
}
