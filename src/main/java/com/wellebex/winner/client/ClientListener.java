package com.wellebex.winner.client;

/**
 * A screen told of the client's messages by the app's broadcast receiver.
 */
public interface ClientListener {
}
