package com.galletec.chliulanqichbb.file

/**
 * Colours of the move screen's title bar, dialogs and breadcrumbs, in Color.parseColor form.
 */
object FileUiConfig {
    /**
     * These are strings, not colour ints, so parse each one before use.
     */
    const val TitleColor = "#333333"
    const val DialogCancelColor = "#999999"
    const val DialogConfirmColor = "#3A7BFF"
    const val ActionTextColor = "#3A7BFF"
    const val BreadcrumbSeparatorColor = "#999999"
}
