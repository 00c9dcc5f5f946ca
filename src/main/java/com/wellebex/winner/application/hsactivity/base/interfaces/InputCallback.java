package com.wellebex.winner.application.hsactivity.base.interfaces;

/**
 * The callback of a limited input: the same as a ValidationListener (its text as it changes and
 * the text past the limit).
 */
public interface InputCallback extends ValidationListener {
}
