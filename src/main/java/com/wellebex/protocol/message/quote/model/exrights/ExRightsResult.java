package com.wellebex.protocol.message.quote.model.exrights;

import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The ex-rights events of one security, oldest first.
 */
public class ExRightsResult {
	public SecurityKey key;
	public List<ExRightsEntry> entries = new ArrayList<ExRightsEntry>();
}
