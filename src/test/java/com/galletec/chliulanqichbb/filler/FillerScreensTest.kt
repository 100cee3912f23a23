/*
 * Checks that FirstBlankActivity inflates its layout with a text view under R.id.tv_text_cfuqe,
 * and that the generated FirstBlankActivityBinding, bound to that view's parent, exposes the same
 * view as messageText.
 */
package com.galletec.chliulanqichbb.filler

import android.app.Application
import android.widget.TextView
import com.galletec.chliulanqichbb.R
import com.galletec.chliulanqichbb.databinding.FirstBlankActivityBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the app's own start-up out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FillerScreensTest {

    @Test
    fun blankActivityShowsItsLayoutWithTheCommittedId() {
        val activity = Robolectric.buildActivity(FirstBlankActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.tv_text_cfuqe)
        assertNotNull(text)
        val binding = FirstBlankActivityBinding.bind(text.parent as android.view.View)
        assertSame(text, binding.messageText)
    }
}
