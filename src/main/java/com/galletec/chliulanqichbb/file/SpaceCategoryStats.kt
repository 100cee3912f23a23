/*
 * Holds an immutable byte total and item count for one SpaceCategory.
 */
package com.galletec.chliulanqichbb.file

data class SpaceCategoryStats(
    val category: SpaceCategory,
    val totalBytes: Long,
    val count: Int,
)
