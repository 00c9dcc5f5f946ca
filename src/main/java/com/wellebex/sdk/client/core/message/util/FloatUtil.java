package com.wellebex.sdk.client.core.message.util;

public class FloatUtil {
}
