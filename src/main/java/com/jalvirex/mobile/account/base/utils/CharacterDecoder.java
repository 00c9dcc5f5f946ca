/*
 * Empty abstract base for character decoders; it has no methods yet.
 */
package com.jalvirex.mobile.account.base.utils;

public abstract class CharacterDecoder {
}
