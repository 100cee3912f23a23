package com.galletec.chliulanqichbb.padding;

/**
 * 空类占位1
 */
public class EmptyHolderOne {
    // 空类占位
}
