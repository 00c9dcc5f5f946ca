package com.wellebex.winner.application.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 页面基类。
 * <p/>
 * 子类实现initViews方法创建该Page的视图层次。
 */
public abstract class BasePage implements View.OnClickListener {

    /** 上下文，应该是当前的Activity */
    public Context context;

    /** 页面标题 */
    public String title;

    /** 参数 */
    public Bundle arguments;

    /** 内容View */
    public ViewGroup contentView;

    /** 用于从xml生成View对象 */
    protected LayoutInflater inflater;

    /**
     * 构造函数。
     *
     * @param context   上下文
     * @param title     标题
     * @param arguments 参数
     */
    public BasePage(Context context, String title, Bundle arguments) {
        this.context = context;
        this.title = title;
        this.arguments = arguments;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 子类实现该方法来初始化该Page的视图层次。
     */
    protected abstract void initViews();

    /**
     * 获取标题。
     *
     * @return 标题
     */
    public final String getTitle() {
        return title;
    }

    /**
     * 获取该页面关联的View。
     *
     * @return 页面关联的View
     */
    public final View getView() {
        if (contentView.getLayoutParams() == null) {
            contentView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.FILL_PARENT));
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 获取页面参数。
     *
     * @return 页面参数
     */
    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * 设置页面参数。
     */
    public final void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * 页面重新可见时的回调方法。
     */
    public void onResume() {

    }

    /**
     * 页面不可见时的回调方法。
     */
    public void onPause() {

    }

    /**
     * 响应按键事件
     *
     * @param keyCode 键值
     * @return 是否已处理
     */
    public boolean onKey(int keyCode) {
        return false;
    }

    /**
     * 从视图层次中查找View
     *
     * @param id id
     * @return view 如果存在，否则为null
     */
    public final View findView(int id) {
        return contentView.findViewById(id);
    }
}
