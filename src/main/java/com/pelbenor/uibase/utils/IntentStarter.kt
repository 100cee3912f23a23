/*
 * Builds an intent for FragmentContainActivity carrying the extras and the fragment's class name,
 * then starts it one of three ways: for a result through the activity's result registry, as a
 * plain start from the activity, or as a new task from a non-activity context. The callback must
 * be set before startFragment is called.
 */
package com.pelbenor.uibase.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pelbenor.uibase.base.FragmentContainActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts a fragment in [FragmentContainActivity] from an Activity, a Fragment or a Context,
 * with extras and an optional activity result callback.
 */
class IntentStarter private constructor(private val context: Context) {

    private val extras = Bundle()
    private var resultCallback: ActivityResultCallback<ActivityResult>? = null

    companion object {
        /**
         * Gives each registration its own key, so launches pending at the same time do not share
         * an entry.
         */
        private val nextKey = AtomicInteger()

        /**
         * A Fragment resolves to its activity, failing if it is detached; an Activity is itself a
         * Context.
         */
        fun create(any: Any): IntentStarter = IntentStarter(
            when (any) {
                is Fragment -> any.requireActivity()
                is Context -> any
                else -> throw IllegalArgumentException("IntentStarter needs an Activity, Fragment or Context, not $any")
            }
        )
    }

    fun withData(key: String, value: String): IntentStarter = apply { extras.putString(key, value) }

    fun withActivityResultCallback(callback: ActivityResultCallback<ActivityResult>): IntentStarter =
        apply { resultCallback = callback }

    /** Opens [cls] in [FragmentContainActivity]; the extras become the fragment's arguments. */
    fun startFragment(cls: Class<*>) {
        val intent = Intent(context, FragmentContainActivity::class.java)
            .putExtras(extras)
            .putExtra("intent_fragment_name", cls.name)
        val activity = context.findActivity()
        val callback = resultCallback
        when {
            // A callback needs a ComponentActivity; otherwise the result is not delivered and the
            // activity is simply started.
            callback != null && activity is ComponentActivity -> {
                // The registry hands the result back once; the entry is dropped after it.
                lateinit var launcher: ActivityResultLauncher<Intent>
                // Registered without a lifecycle owner, so it can be called at any point, but it
                // must be unregistered by hand.
                launcher = activity.activityResultRegistry.register(
                    "IntentStarter#${nextKey.getAndIncrement()}",
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    launcher.unregister()
                    callback.onActivityResult(result)
                }
                launcher.launch(intent)
            }
            // A context with no activity behind it, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK in the next branch.
            activity != null -> activity.startActivity(intent)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** The activity this context is or wraps, if any. */
internal fun Context.findActivity(): Activity? {
    var ctx: Context? = this
    // Unwraps ContextWrapper layers until an Activity appears; a chain ending in a plain Context
    // gives null.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
