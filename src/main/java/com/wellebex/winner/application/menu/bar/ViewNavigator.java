/*
 * Singleton that swaps page views inside one container. showView resolves a menu id through
 * MenuRegistry2 to a BasePage class, reuses a cached instance keyed by the class's simple name or
 * builds one reflectively, then pauses the old page. It next notifies observers with the new
 * page's getTitle() value, resumes the new page and attaches its view. setContainer must be called
 * before showView. The class also owns the two back stacks and id sets that TitleBarManager fills
 * on update and that goBack consumes.
 */
package com.wellebex.winner.application.menu.bar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.SoftValueMap;
import com.wellebex.winner.application.menu.MenuEntry;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.crash.Logger2;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.Stack;

public class ViewNavigator extends Observable {
    /**
     * Keyed by the page class's simple name, so every menu id that targets the same class shares
     * one cached page. The map type is chosen once, in the constructor.
     */
    private static Map<String, BasePage> viewCache = null;

    private static ViewNavigator instance = new ViewNavigator();

    private ViewNavigator() {
        {
            // Measures free space on the data partition as block size times available blocks. At
            // 30 MiB (31,457,280 bytes) or more, pages go in a HashMap; below that, in a
            // SoftValueMap. Example: 4096-byte blocks × 5,000 free blocks = 20,480,000 bytes,
            // which selects SoftValueMap.
            File f = Environment.getDataDirectory();
            StatFs statFs = new StatFs(f.getPath());
            // 每个块的字节长度
            long blockSize = statFs.getBlockSize();
            // 可使用的块数
            long availableBlocks = statFs.getAvailableBlocks();
            long availMem = (blockSize * availableBlocks);
            Logger2.log("MemoryManager",
                    String.valueOf((availMem)));
            // 可用空间不足30M时改用软引用缓存
            if (availMem >= 30 * (1 << 20)) {
                viewCache = new HashMap<String, BasePage>();
            } else {
                viewCache = new SoftValueMap<String, BasePage>();
            }
        }
        // The field initialisers below run before this constructor body, whatever their position
        // in the file, so these sets already exist. Ids added here are tracked on pageStack.
        pushPageIds.add(MenuRegistry2.regionMenuId);
        pushPageIds.add(MenuRegistry2.quoteListMenuId);
        pushPageIds.add(MenuRegistry2.hkMenuId);
        pushPageIds.add(MenuRegistry2.paimingMenuId);
        pushPageIds.add(MenuRegistry2.dapanMenuId);
        pushPageIds.add("1-27");
        pushPageIds.add("1-17");
        pushPageIds.add("1-48");
        pushPageIds.add("1-14");
        pushPageIds.add("1-14-1");
        pushPageIds.add("1-35");
        pushPageIds.add("1-13-1");
        pushPageIds.add("1-13");
        pushPageIds.add("1-35-1");

        // Ids tracked on tabStack instead.
        tabPageIds.add("1-21-4");
        tabPageIds.add("1-21-11");
    }

    public static ViewNavigator getInstance() {
        return instance;
    }

    /**
     * Back history. TitleBarManager.pushPage writes these stacks, and goBack pops them.
     */
    private Stack<String> pageStack = new Stack<String>();
    private Stack<String> tabStack = new Stack<String>();
    private Set<String> pushPageIds = new HashSet<String>();
    private Set<String> tabPageIds = new HashSet<String>();

    private Context context;
    private LinearLayout container;
    private Class<? extends BasePage> currentViewClass;
    /**
     * The page currently attached to the container; it is paused when another page replaces it.
     */
    private BasePage currentView;

    public final void setContext(Activity activity) {
        this.context = activity;
    }

    public final void setContainer(LinearLayout container) {
        this.container = container;
    }


    /**
     * 显示界面,底层动态载入,采用临时内存的策略
     * 存储空间不足时采用软引用缓存策略
     *
     * @param menuName
     * @param param 如果需要用到传进去,希望activity统一写成string类型,不然不好统筹管理
     * @return 总是返回true
     */
    public final boolean showView(String menuName, Bundle param) {
        // menuName must be in MenuRegistry2's map. For a fresh page to be built, the entry's
        // target class needs a public (Context, String, Bundle) constructor.
        BasePage basePage = null;
        //这里获得注册准出类
        MenuEntry menuEntry = MenuRegistry2.getInstance().getMenuMap().get(menuName);
        currentViewClass = menuEntry.getTargetClass();
        Logger2.logFor(String.class, "目标类是" + currentViewClass.toString());

        // A cached page is reused only if its view is detached; if the view still has a parent, a
        // new instance is built and replaces the cache entry. A reused page keeps its old
        // arguments when param is null.
        if (viewCache.containsKey(currentViewClass.getSimpleName()) && viewCache.get(currentViewClass.getSimpleName()).getView().getParent() == null) {
            basePage = viewCache.get(currentViewClass.getSimpleName());
            //动态参数更新机制
            if (param != null) {
                basePage.setArguments(param);
            }
        } else {
            try {
                Logger2.logFor(currentViewClass, currentViewClass + "before construct");
                Constructor<? extends BasePage> constructor = currentViewClass.getConstructor(Context.class, String.class, Bundle.class);
                Logger2.logFor(currentViewClass, currentViewClass + "home has started");
                // A null param becomes an empty Bundle for new pages.
                basePage = constructor.newInstance(container.getContext(), menuName, param != null ? param : new Bundle());
                Logger2.logFor(currentViewClass, "home has created");
                assert basePage != null;
                viewCache.put(currentViewClass.getSimpleName(), basePage);
            } catch (NullPointerException e) {
                Logger2.error("view construct has error");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any construction failure is caught and logged and leaves basePage null, so the method
        // returns true without changing the screen.
        if (basePage == null) {
            return true;
        }
        // The previous page is paused before its view is removed.
        if (currentView != null) {
            currentView.onPause();
        }

        container.removeAllViews();
        assert basePage!=null;
        Logger2.log("UiManager1", basePage.toString());
        View someview = basePage.getView();
        Logger2.log("UiManager1", someview.toString());
        String pageTitle = basePage.getTitle();
        // setChanged is required for notifyObservers to deliver anything. Observers receive the
        // page's getTitle() value before the page resumes and its view is added.
        setChanged();
        notifyObservers(pageTitle);
        currentView = basePage;
        basePage.onResume();
        container.addView(someview);

        return true;
    }

    public final Set<String> getPushPageIds() {
        return pushPageIds;
    }


    /**
     * 重新加载界面，当前界面为同一类时将其缓存释放。
     */
    public final boolean reloadView(String menuId, Bundle param) {
        //这里获得注册准出类
        MenuEntry menuEntry = MenuRegistry2.getInstance().getMenuMap().get(menuId);
        currentViewClass = menuEntry.getTargetClass();
        Logger2.logFor(String.class, "目标类是" + currentViewClass.toString());
        // The cache entry is dropped only when the page on screen is of the target class, which
        // forces showView to build a new instance; otherwise a cached page of that class can still
        // be reused.
        if (currentView != null && currentView.getClass() == currentViewClass) {
            if (viewCache.containsKey(currentViewClass.getSimpleName())) {
                viewCache.remove(currentViewClass.getSimpleName());
            }
        }
        return showView(menuId, param);
    }

    public final Set<String> getTabPageIds() {
        return tabPageIds;
    }

    public final Context getContext() {
        return context;
    }

    public final Stack<String> getPageStack() {
        return pageStack;
    }

    public final Stack<String> getTabStack() {
        return tabStack;
    }

    public final boolean goBack() {
        // An empty pageStack only prints a stack trace, and the method carries on.
        if (pageStack.isEmpty()) {
            try {
                throw new Exception("没返回元素了，竟然有返回键");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Treats the current page's getTitle() as its id. A push page pops pageStack and targets
        // the new top, and a tab page does the same with tabStack. Example: pageStack [D, "1-27",
        // "1-17"] while on "1-17" leads to showing "1-27".
        String currentId = ViewNavigator.getInstance().currentView.getTitle();
        String targetId = null;
        if (pushPageIds.contains(currentId)) {
            pageStack.pop();
            targetId = pageStack.peek();
        } else if (tabPageIds.contains(currentId)) {
            tabStack.pop();
            targetId = tabStack.peek();
        }
        // Ids in neither set leave targetId null, and the method returns true without navigating.
        if (targetId == null) {
            try {
                throw new Exception("返回的跳转id竟然是空");
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        // Returns false after showing the target. When the resulting notification reaches
        // TitleBarManager.update, pushPage finds the target already on top and pushes nothing.
        ViewNavigator.getInstance().showView(targetId, null);
        return false;
    }

    public final BasePage getCurrentView() {
        return currentView;
    }
}
