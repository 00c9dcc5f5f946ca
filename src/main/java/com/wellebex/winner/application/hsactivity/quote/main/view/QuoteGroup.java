/*
 * Holds a group's name, code and list of market items. Setters store the given references as they
 * are and getters return them, with no checks or defaults.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.List;

public final class QuoteGroup {

    /**
     * 分组名称
     */
    private String name;

    private List<MarketItem> items;
    public final String getName() {
        return name;
    }
    public final void setName(String name) {
        this.name = name;
    }

    private String code;
    public final void setItems(List<MarketItem> items) {
        this.items = items;
    }
    public final String getCode() {
        return code;
    }
    public final void setCode(String code) {
        this.code = code;
    }
    public final List<MarketItem> getItems() {
        return items;
    }
}
