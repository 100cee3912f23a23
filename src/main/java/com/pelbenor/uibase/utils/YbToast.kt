package com.pelbenor.uibase.utils

import android.app.Application
import android.widget.Toast

object YbToast {

    /** The running application, so callers need no context. */
    private val app: Application
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application

    /**
     * The application is looked up on every call, so callers need no context.
     */
    fun show(msg: String) {
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
    }
}
