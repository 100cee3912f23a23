package com.galletec.chliulanqichbb.file

/**
 * What SpaceFileRepository.loadSnapshot builds: the device's total and available bytes, the
 * stats of every category and its files, newest first.
 */
class SpaceSnapshot(
    val totalBytes: Long,
    val availableBytes: Long,
    val categoryStatsMap: Map<SpaceCategory, SpaceCategoryStats>,
    val filesByCategory: Map<SpaceCategory, List<SpaceFileEntry>>
)
