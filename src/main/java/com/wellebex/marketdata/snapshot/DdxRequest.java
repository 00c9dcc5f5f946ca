package com.wellebex.marketdata.snapshot;

public class DdxRequest {
}
