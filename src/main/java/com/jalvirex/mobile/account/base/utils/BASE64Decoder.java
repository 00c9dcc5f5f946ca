package com.jalvirex.mobile.account.base.utils;

/**
 * BASE64解码器
 */
public class BASE64Decoder extends CharacterDecoder {
}
