package com.galletec.chliulanqichbb.padding;

/**
 * 空类占位2
 */
public class EmptyHolderTwo {
    // 空类占位
}
