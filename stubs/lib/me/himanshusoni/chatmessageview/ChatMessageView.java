// Stand-in for ChatMessageView: the chat bubble container of the chat rows (a plain RelativeLayout;
// the layout gives it its background).
package me.himanshusoni.chatmessageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChatMessageView extends RelativeLayout {

    public ChatMessageView(Context context) {
        super(context);
    }

    /**
     * The bubble attributes in the layout are ignored here, whereas the library draws the bubble
     * and its arrow from them.
     */
    public ChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
