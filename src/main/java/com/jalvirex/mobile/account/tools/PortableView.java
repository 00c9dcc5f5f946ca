/*
 * An empty class whose only trait is being Serializable; it declares no members.
 */
package com.jalvirex.mobile.account.tools;

import java.io.Serializable;

public class PortableView implements Serializable {

}
