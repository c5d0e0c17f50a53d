// Stand-in for florent37 ExpansionPanel's ExpansionLayout: a container that starts collapsed and
// shows its content (GONE while collapsed) when expanded.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionLayout extends FrameLayout {
    private boolean expanded;

    public ExpansionLayout(Context context) {
        super(context);
    }

    /**
     * Layout attributes are ignored, so this stub always starts collapsed; the library can start
     * expanded from its XML attribute.
     */
    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent(expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle(boolean animated) {
        if (animated && getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) getParent());
        }
        expanded = !expanded;
        showContent(expanded);
    }

    private void showContent(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : GONE);
        }
    }
}
