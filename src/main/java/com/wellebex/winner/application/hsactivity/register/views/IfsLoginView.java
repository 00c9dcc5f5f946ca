/*
 * Login variant of IfsRegisterView that keeps its listeners and requests but changes which
 * controls are visible. initViews is called from the IfsRegisterView constructors, so this
 * override runs during superclass construction. There, super.initViews() wires the controls first;
 * the activation view is then shown, and the register button and verification-code controls are
 * hidden.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;

public class IfsLoginView extends IfsRegisterView {

    public IfsLoginView(Context context) {
        super(context);
    }

    public IfsLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        findViewById(R.id.activation).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_register).setVisibility(View.GONE);
        findViewById(R.id.register_get_verify).setVisibility(View.GONE);
        findViewById(R.id.verify_tv).setVisibility(View.GONE);
        findViewById(R.id.register_verify).setVisibility(View.GONE);
    }
    
}
