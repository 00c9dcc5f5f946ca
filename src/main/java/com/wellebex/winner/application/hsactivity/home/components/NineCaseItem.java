/*
 * Carries what one sub-button needs: jump id, title, trade type and index. The index stays 0 when
 * the four-argument constructor is used. NineCaseCheckListener turns each item into a button
 * through createIndexedButton.
 */
package com.wellebex.winner.application.hsactivity.home.components;

/**
 * 需要二/三级交易菜单时用到
 *
 */
final class NineCaseItem {
    final HomeNineCaseSection owner;

    /**
     * 点击后跳转
     */
    public String jumpId;

    /**
     * 按钮显示名称
     */
    public String title;

    /**
     * 点击后需要加载的交易权限
     */
    public int tradeType = 0;

    /**
     * 点击后需要的index
     */
    public int index;

    public NineCaseItem(HomeNineCaseSection section, String jumpId, String title, int tradeType) {
        this.owner = section;
        this.jumpId = jumpId;
        this.title = title;
        this.tradeType = tradeType;
    }

    public NineCaseItem(HomeNineCaseSection section, String jumpId, String title, int tradeType, int index) {
        this.owner = section;
        this.jumpId = jumpId;
        this.title = title;
        this.tradeType = tradeType;
        this.index = index;
    }

}
