package com.wellebex.winner;

/**
 * Holds the ID of one menu resource, main, which is 0x7F0D0000.
 */
public final class R$menu {
    public static final int main = 2131558400;
}
