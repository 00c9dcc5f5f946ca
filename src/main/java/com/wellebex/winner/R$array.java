/*
 * Holds the IDs of two array resources, type byte 0x09.
 */
package com.wellebex.winner;

public final class R$array {
    public static final int cp_idtype = 2131296256;
    public static final int crh_img_source = 2131296257;
}
