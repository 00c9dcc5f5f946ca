package com.wellebex.protocol.message.quote.model.exrights;

public class ExRightsEntry {
}
