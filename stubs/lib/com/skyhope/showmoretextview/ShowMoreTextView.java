// Stand-in for ShowMoreText's ShowMoreTextView: a TextView that cuts its text to the set number
// of lines and adds a tappable "more" / "less" toggle in the set colours.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ShowMoreTextView extends TextView {
    // Set from setText, which TextView's constructor calls before field initialisers run, so no
    // field here has an initialiser that setText relies on.
    private CharSequence fullText;
    private boolean expanded;
    private boolean updating;
    private boolean pending;
    private int showingLine;
    private String moreText;
    private String lessText;
    private int moreColor = Color.BLUE;
    private int lessColor = Color.BLUE;

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
        refresh();
    }

    public void addShowMoreText(String text) {
        moreText = text;
        refresh();
    }

    public void addShowLessText(String text) {
        lessText = text;
        refresh();
    }

    public void setShowMoreColor(int color) {
        moreColor = color;
        refresh();
    }

    public void setShowLessTextColor(int color) {
        lessColor = color;
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text == null ? "" : text;
            expanded = false;
            refresh();
        }
        super.setText(text, type);
    }

    private void refresh() {
        pending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending) {
            pending = false;
            post(this::apply);
        }
    }

    private void apply() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || showingLine <= 0 || fullText == null) {
            return;
        }
        StaticLayout full = layout(fullText, width);
        SpannableStringBuilder shown;
        if (full.getLineCount() <= showingLine) {
            return;
        }
        if (expanded) {
            shown = new SpannableStringBuilder(fullText).append(' ');
            appendToggle(shown, lessText == null ? "less" : lessText, lessColor);
        } else {
            String more = moreText == null ? "more" : moreText;
            int end = full.getLineEnd(showingLine - 1);
            while (true) {
                while (end > 0 && Character.isWhitespace(fullText.charAt(end - 1))) {
                    end--;
                }
                shown = new SpannableStringBuilder(fullText, 0, end).append("... ");
                appendToggle(shown, more, moreColor);
                if (end == 0 || layout(shown, width).getLineCount() <= showingLine) {
                    break;
                }
                end--;
            }
        }
        updating = true;
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(shown);
        updating = false;
    }

    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void appendToggle(SpannableStringBuilder builder, String label, int color) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                apply();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
