package com.galletec.chliulanqichbb.padding;

/**
 * 空类占位3
 */
public class EmptyHolderThree {
    // 空类占位
}
