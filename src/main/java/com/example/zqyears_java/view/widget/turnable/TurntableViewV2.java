/*
 * Spins and draws exactly like TurntableView with its own colors. They are assigned after super
 * returns, replacing the base values before the first draw.
 */
package com.example.zqyears_java.view.widget.turnable;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 每日抽奖转盘：和 TurntableView 一样转动，换成金红配色
 */
public class TurntableViewV2 extends TurntableView {

    public TurntableViewV2(Context context) {
        this(context, null);
    }

    public TurntableViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        sectorColors = new int[]{0xFFFFF3E0, 0xFFFFCC80, 0xFFFFAB91};
        textColor = 0xFFB71C1C;
        pointerColor = 0xFFC62828;
    }
}
