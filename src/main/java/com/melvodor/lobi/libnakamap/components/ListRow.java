package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.sdk.ranking.R;

/**
 * A list row: the clickable lobi_list_row_area holding the contents, 0 the left slot and 1 the
 * text (a {@link OneLine}).
 */
public class ListRow extends FrameLayout {

    public ListRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflates lobi_list_row into this frame, so the row area becomes a child of this view.
        inflate(context, R.layout.lobi_list_row, this);
    }

    /**
     * index counts the children of lobi_list_row_area. getChildAt gives null outside that range.
     */
    public View getContent(final int index) {
        return ((ViewGroup) findViewById(R.id.lobi_list_row_area)).getChildAt(index);
    }

    /** Row content of one line of text. */
    public static class OneLine extends LinearLayout {

        public OneLine(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * The child at index must be a TextView, or the cast throws.
         */
        public void setText(final int index, final CharSequence text) {
            ((TextView) getChildAt(index)).setText(text);
        }
    }
}
