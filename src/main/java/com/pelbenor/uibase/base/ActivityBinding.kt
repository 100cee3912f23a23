package com.pelbenor.uibase.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The binding an activity shows as its content, of the type given as the activity's VB.
 */
interface ActivityBinding<VB : ViewBinding> {

    val mViewBinding: VB

    /** Inflates the activity's binding type and sets its root as the content view. */
    fun setContentViewWithBinding(activity: Activity)
}

/**
 * The first ViewBinding class given as a type argument on the way up from [clazz], e.g.
 * ActivityMainBinding for `MainActivity : TYMainActivity<ActivityMainBinding>`.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> findBindingClass(clazz: Class<*>): Class<VB> {
    var type: Class<*>? = clazz
    while (type != null) {
        // Only superclass type arguments are searched, never interfaces. Type variables are not
        // Class objects, so the search continues upward.
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                    return it as Class<VB>
                }
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("No ViewBinding type argument on ${clazz.name}")
}

/**
 * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean); data-binding
 * classes bind through DataBindingUtil inside it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(
    bindingClass: Class<VB>, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean
): VB {
    // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean).
    // Otherwise getMethod throws NoSuchMethodException.
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    // The target is null because the method is static. Errors thrown inside arrive wrapped in
    // InvocationTargetException.
    return inflate.invoke(null, inflater, parent, attach) as VB
}
