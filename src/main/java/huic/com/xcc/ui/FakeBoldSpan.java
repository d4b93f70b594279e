/*
 * A character span that makes text look bold by both filling and thinly stroking each glyph
 * outline.
 */
package huic.com.xcc.ui;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setStyle(Paint.Style.FILL_AND_STROKE);//设置填充样式
        ds.setStrokeWidth(0.8f);//设置画笔宽度
    }
}
