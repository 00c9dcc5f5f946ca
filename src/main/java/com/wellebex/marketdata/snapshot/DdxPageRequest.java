package com.wellebex.marketdata.snapshot;

public class DdxPageRequest {
}
